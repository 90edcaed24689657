/*
 * Shows one registration's details. initData injects both presenters through a Dagger component
 * and attaches this view to them. syncData asks the registration presenter for the appointment
 * named by appointmentId and appointmentType. onGetRegistrationDetailsFinish stores the returned
 * model and adds each section to the inherited adapter list. supportPayment and getModel read the
 * stored model, which stays null until the first result arrives.
 */
package com.health.patient.appointmentdetail;

import android.os.Bundle;

import com.evtario.appbase.common.ActivityContextModule;
import com.health.patient.appointmentdetail.detail.DaggerRegistrationDetailsComponent;
import com.health.patient.appointmentdetail.detail.RegistrationDetailsContract;
import com.health.patient.appointmentdetail.detail.RegistrationDetailsPresenter;
import com.health.patient.appointmentdetail.detail.RegistrationModel;

import javax.inject.Inject;

/**
 * Shows the details of a registration (same-day or paid) and fills its sections from the fetched
 * RegistrationModel.
 */
public class RegistrationDetailsFragment extends RegistrationDetailsBaseFragment implements
        RegistrationDetailsContract.View {

    /**
     * Set only in onGetRegistrationDetailsFinish; supportPayment dereferences it, so that method
     * needs a result to have come in first.
     */
    private RegistrationModel registrationModel;

    @Inject
    RegistrationDetailsPresenter registrationDetailsPresenter;

    /**
     * args goes to the fragment unchanged, so it must carry the id and type under the keys
     * returned below.
     */
    public static RegistrationDetailsFragment newInstance(Bundle args) {
        RegistrationDetailsFragment fragment = new RegistrationDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Injection fills both presenter fields and must run before the attach calls below, which
        // would otherwise hit null fields.
        DaggerRegistrationDetailsComponent.builder()
                .activityContextModule(new ActivityContextModule(getActivity()))
                .build()
                .inject(this);

        registrationDetailsPresenter.attachViewToPresenter(this);
        // cancelAppointmentRegPresenter is not declared here; the fragment inherits it, and the
        // members injector fills it too.
        cancelAppointmentRegPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean isInitData) {
        // Every sync, initial or not, fetches the registration again.
        registrationDetailsPresenter.getRegistrationDetails(true, appointmentId, appointmentType);
    }

    @Override
    public void detachViewFromPresenter() {
        super.detachViewFromPresenter();
        // The presenter is null if detach runs before initData has injected it.
        if (registrationDetailsPresenter != null) {
            registrationDetailsPresenter.detachViewFromPresenter();
        }
    }

    @Override
    public void onGetRegistrationDetailsFinish(RegistrationModel data) {
        registrationModel = data;

        // Sections are added in display order, and the collected adapters go to delegateAdapter
        // only after all of them are added.
        addRegistrationInfoUI(data.getRegistrationInfo());
        addTreatPeopleInfoUI(data.getTreatPeopleInfo());
        addOrderInfoUI(data.getOrderInfo());
        addOrderDescriptionUI(data.getPrompt());
        addFloatButtonsUI(data);
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected boolean supportPayment() {
        return registrationModel.supportPayment();
    }

    @Override
    protected RegistrationModel getModel() {
        return registrationModel;
    }

    /**
     * Uses the key from CurrentAppointmentDetailActivity, so a Bundle built for that screen also
     * works here.
     */
    @Override
    protected String getIntentParamsAppointmentIdKey() {
        return CurrentAppointmentDetailActivity.INTENT_PARAM_KEY_APPOINTMENT_ID;
    }

    @Override
    protected String getIntentParamsAppointmentType() {
        return CurrentAppointmentDetailActivity.INTENT_PARAM_KEY_APPOINTMENT_TYPE;
    }
}
