/*
 * Shows the details of one appointment registration inside the base detail fragment. initData
 * injects both presenters through the Dagger component and attaches this view to them. syncData
 * requests the details for appointmentId, and the result callback stores the model, then builds
 * the registration, patient, order, prompt and button sections before handing the collected
 * adapters to delegateAdapter. getModel and supportPayment read the stored model, so they depend
 * on a finished detail request.
 */
package com.health.patient.appointmentdetail;

import android.os.Bundle;

import com.health.patient.appointmentdetail.detail.AppointmentRegDetailsContract;
import com.health.patient.appointmentdetail.detail.AppointmentRegDetailsPresenter;
import com.health.patient.appointmentdetail.detail.DaggerAppointmentRegDetailsComponent;
import com.health.patient.appointmentdetail.detail.RegistrationModel;
import com.evtario.appbase.common.ActivityContextModule;

import javax.inject.Inject;

public class AppointmentRegDetailsFragment extends RegistrationDetailsBaseFragment implements
        AppointmentRegDetailsContract.View {

    private RegistrationModel appointmentRegistrationModel;

    /**
     * The arguments bundle should carry the appointment id and type under the keys returned by the
     * two key methods below.
     */
    public static AppointmentRegDetailsFragment newInstance(Bundle args) {
        AppointmentRegDetailsFragment fragment = new AppointmentRegDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    AppointmentRegDetailsPresenter appointmentRegDetailsPresenter;

    @Override
    protected void initData() {
        // Fills appointmentRegDetailsPresenter and the inherited cancelAppointmentRegPresenter.
        // The attach calls must come after this, because both fields are null until injection.
        DaggerAppointmentRegDetailsComponent.builder()
                .activityContextModule(new ActivityContextModule(getActivity()))
                .build()
                .inject(this);

        appointmentRegDetailsPresenter.attachViewToPresenter(this);
        cancelAppointmentRegPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean isInitData) {
        // isInitData is ignored, and true is always passed.
        appointmentRegDetailsPresenter.getAppointmentRegDetails(true, appointmentId);
    }

    @Override
    public void detachViewFromPresenter() {
        super.detachViewFromPresenter();
        appointmentRegDetailsPresenter.detachViewFromPresenter();
    }

    @Override
    public void onGetAppointmentRegDetailsFinish(RegistrationModel data) {
        appointmentRegistrationModel = data;

        addRegistrationInfoUI(data.getRegistrationInfo());
        addTreatPeopleInfoUI(data.getTreatPeopleInfo());
        addOrderInfoUI(data.getOrderInfo());
        addOrderDescriptionUI(data.getPrompt());
        addFloatButtonsUI(data);
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected boolean supportPayment() {
        // Needs a finished detail request, because the model is null until the first result
        // arrives.
        return appointmentRegistrationModel.permitAppointmentTranslateToday();
    }

    @Override
    protected RegistrationModel getModel() {
        return appointmentRegistrationModel;
    }

    @Override
    protected String getIntentParamsAppointmentIdKey() {
        // Must match the key that CurrentAppointmentDetailActivity.start uses for the id in its
        // extras bundle.
        return "appointment_id";
    }

    @Override
    protected String getIntentParamsAppointmentType() {
        // Must match the key that CurrentAppointmentDetailActivity.start uses for the type.
        return "appointment_type";
    }

}
