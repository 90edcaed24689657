/*
 * Loads the current patient's family doctors and star doctors and turns the reply into two cards
 * on the view. getStarAndFamilyDoctors sends the current user id to
 * FamilyAndStarDoctorInteractorImpl, with this presenter as the listener. onSuccess parses the
 * reply's data object into a FamilyAndStarDoctorModel and builds or removes each card, while
 * onFailure shows the error. The presenter also converts doctor beans into DoctorItemViewData rows
 * for the view, and a row back into a DoctorInfo.
 */
package com.health.patient.tabsummary;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.health.patient.mydoctor.DoctorItemViewData;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.FamilyDoctorInfo;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FamilyAndStarDoctorPresenterImpl implements FamilyAndStarDoctorContract.Presenter, NetworkRequestListener {

    private final String TAG = getClass().getSimpleName();

    private final Context context;
    private final FamilyAndStarDoctorContract.View familyAndStarDoctorView;
    private final FamilyAndStarDoctorContract.Interactor familyAndStarDoctorInteractor;

    @Inject
    public FamilyAndStarDoctorPresenterImpl(FamilyAndStarDoctorContract.View familyAndStarDoctorView, @Named("activityContext") Context context) {
        this.context = context;
        this.familyAndStarDoctorView = familyAndStarDoctorView;
        // The interactor is created here rather than injected, and it shares the activity context.
        familyAndStarDoctorInteractor = new FamilyAndStarDoctorInteractorImpl(context);
    }

    @Override
    public void getStarAndFamilyDoctors(boolean showProgress) {
        // Progress is optional, so a refresh can reload without a spinner. Both result callbacks
        // hide it.
        if (showProgress) {
            familyAndStarDoctorView.showProgress();
        }
        familyAndStarDoctorInteractor.getStarAndFamilyDoctors(getPatientGuid(), this);
    }

    @Override
    public void onSuccess(String result) {
        // A reply that arrives after the view stopped being active is only logged, and no view
        // method is called for it.
        if (familyAndStarDoctorView.isActive()) {
            familyAndStarDoctorView.hideProgress();
            refreshUI(result);
        } else {
            Logger.d(TAG, "View may be destroyed!");
        }
    }

    @Override
    public void onFailure(String error) {
        familyAndStarDoctorView.showErrorResponsePrompt(error);
        familyAndStarDoctorView.hideProgress();
    }

    private String getPatientGuid() {
        return AppSharedPreferencesHelper.getCurrentUid();
    }

    /**
     * An unparseable reply shows the invalid-data prompt and leaves both cards untouched.
     * Otherwise the family card is handled before the star card.
     */
    private void refreshUI(String result) {
        FamilyAndStarDoctorModel model = getModel(result);
        if (model == null) {
            familyAndStarDoctorView.showErrorResponsePrompt(context.getString(R.string.invalid_data));
            Logger.e(TAG, "Invalid data.result=" + result);
        } else {
            buildFamilyDoctorCard(model);
            buildStarDoctorCard(model);
        }
    }

    /**
     * Reads the data object of the reply and maps it onto the model. Any exception while reading
     * it, such as one raised when data is absent, is logged and null is returned, which refreshUI
     * reports as invalid data.
     */
    private FamilyAndStarDoctorModel getModel(String result) {
        FamilyAndStarDoctorModel model = null;
        try {
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            model = JSonUtils.parseObjectWithoutException(data.toJSONString(), FamilyAndStarDoctorModel.class);
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage());
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }
        return model;
    }

    /**
     * A null or empty list removes the card. When the model asks for the empty view, the list is
     * cleared in place, so the card is still built but has no rows. For example, two family
     * doctors plus the flag give an empty card rather than no card.
     */
    private void buildFamilyDoctorCard(FamilyAndStarDoctorModel model) {
        List<FamilyDoctorInfo> familyDoctorList = model.getFamily_doctor_array();
        if (familyDoctorList == null || familyDoctorList.isEmpty()) {
            familyAndStarDoctorView.removeFamilyDoctorCard();
            return;
        }

        if (model.isShowEmptyViewForFamilyDoctor()) {
            familyDoctorList.clear();
        }

        familyAndStarDoctorView.buildFamilyDoctorCard(familyDoctorList);
    }

    /**
     * Same rules as the family card, applied to the star doctor list.
     */
    private void buildStarDoctorCard(FamilyAndStarDoctorModel model) {
        List<DoctorInfo> starDoctorList = model.getDoctor_array();
        if (starDoctorList == null || starDoctorList.isEmpty()) {
            familyAndStarDoctorView.removeStarDoctorCard();
            return;
        }

        if (model.isShowEmptyViewForStarDoctor()) {
            starDoctorList.clear();
        }

        familyAndStarDoctorView.buildStarDoctorCard(starDoctorList);
    }

    @Override
    public List<DoctorItemViewData> translateToSimpleDoctorDataList(List<? extends DoctorInfo> doctorInfoList) {
        if (doctorInfoList == null || doctorInfoList.isEmpty()) {
            return Collections.emptyList();
        }

        List<DoctorItemViewData> doctorItemViewDataList = new ArrayList<>(doctorInfoList.size());
        for (DoctorInfo doctorInfo : doctorInfoList) {
            DoctorItemViewData doctorItemViewData;
            if (doctorInfo instanceof FamilyDoctorInfo) {
                doctorItemViewData = getSimpleDoctorDataForFamilyDoctor((FamilyDoctorInfo) doctorInfo);
            } else {
                doctorItemViewData = getSimpleDoctorDataForStarDoctor(doctorInfo);
            }
            doctorItemViewDataList.add(doctorItemViewData);
        }

        return doctorItemViewDataList;
    }

    @Override
    public DoctorInfo translateToDoctorInfo(@NonNull DoctorItemViewData doctorItemViewData) {
        return getDoctorInfoFromSimpleDoctorData(doctorItemViewData);
    }

    private DoctorItemViewData getSimpleDoctorDataForStarDoctor(DoctorInfo doctorInfo) {
        DoctorItemViewData doctorItemViewData = new DoctorItemViewData();
        doctorItemViewData.setGuid(doctorInfo.getDoctor_guid());
        doctorItemViewData.setAvatar(doctorInfo.getAvatar());
        doctorItemViewData.setName(doctorInfo.getDoctor_name());
        doctorItemViewData.setTitle(doctorInfo.getTitle());
        doctorItemViewData.setSubtitle(doctorInfo.getDepartment_name());
        return doctorItemViewData;
    }

    private DoctorItemViewData getSimpleDoctorDataForFamilyDoctor(FamilyDoctorInfo familyDoctorInfo) {
        // The subtitle fills the sign_info string's placeholders with signing days and then
        // service times; for example, 30 and 5 go in that order.
        String signInfo = context.getString(com.huabei.ligong.R.string.sign_info, familyDoctorInfo.getSign_days(), familyDoctorInfo.getService_times());

        DoctorItemViewData doctorItemViewData = new DoctorItemViewData();
        doctorItemViewData.setGuid(familyDoctorInfo.getDoctor_guid());
        doctorItemViewData.setXbId(familyDoctorInfo.getXbkp_user());
        doctorItemViewData.setAvatar(familyDoctorInfo.getAvatar());
        doctorItemViewData.setName(familyDoctorInfo.getDoctor_name());
        doctorItemViewData.setTitle(familyDoctorInfo.getTitle());
        doctorItemViewData.setSubtitle(signInfo);

        // The raw day counts are set on the row only in the net hospital summary variant.
        if (VersionHelper.isNetHosSummary()) {
            doctorItemViewData.setSignedDay(familyDoctorInfo.getSign_days());
            doctorItemViewData.setWorkDay(familyDoctorInfo.getService_times());
        }

        return doctorItemViewData;
    }

    private DoctorInfo getDoctorInfoFromSimpleDoctorData(DoctorItemViewData doctorItemViewData) {
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setDoctor_guid(doctorItemViewData.getGuid());
        doctorInfo.setAvatar(doctorItemViewData.getAvatar());
        doctorInfo.setDoctor_name(doctorItemViewData.getName());
        doctorInfo.setTitle(doctorItemViewData.getTitle());
        doctorInfo.setDepartment_name(doctorItemViewData.getSubtitle());
        return doctorInfo;
    }
}
