/*
 * Version-one bill fragment: it hides the hospital-records entry and limits the date picker to the
 * range from the admission date of the last refreshed model up to yesterday, preselecting the
 * current bill date.
 */
package com.health.patient.hospitalizationbills;

import android.os.Bundle;
import android.view.View;

import com.lanrovan.CalendarUtil;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.seldafen.util.Logger;

public class HospitalBillFragmentV1 extends HospitalBillParentFragment {
    private String minDateStr;

    public static HospitalBillFragmentV1 newInstance(Bundle arg) {
        final HospitalBillFragmentV1 fragment = new HospitalBillFragmentV1();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        openHospitalRecordsView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshHospitalInfo(PatientBillListModel model) {
        super.refreshHospitalInfo(model);
        if (model == null) {
            Logger.e(TAG, "model is null!");
            // A null model leaves an empty lower bound rather than keeping the previous stay's
            // date.
            minDateStr = "";
        } else {
            minDateStr = model.getInDate();
        }
    }

    @Override
    protected void switchDate() {
        // Until refreshHospitalInfo has run, minDateStr is still null and is passed as is.
        showCalendarPopWindow(minDateStr, CalendarUtil.getYesterday(), queryHospitalBillsParams.getBillDateStr());
    }
}
