/*
 * Runs an inpatient exam appointment lookup from the inherited query form and opens
 * InpatientAppoinmentActivity with the returned result.
 */
package com.health.patient.query.check;

import android.os.Bundle;

import com.health.patient.inpatientappoinment.InpatientAppoinmentActivity;
import com.health.patient.query.AbstractQueryHospitalInfoActivity;
import com.huabei.ligong.R;

public class ReservationCheckActivity extends AbstractQueryHospitalInfoActivity implements InpatientAppoinmentExamContact.InpatientAppoinmentView {

    private InpatientAppoinmentExamContact.GetInpatientExamInfoPresenter mGetInpatientExamInfoPresenter;

    public ReservationCheckActivity() {}

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initPresenter();
    }

    private void initPresenter(){
        mGetInpatientExamInfoPresenter = new GetInpatientExamInfoPresenterImpl(this, this);
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.title_exam_appointment);
    }

    @Override
    public void query() {
        // Only card id, hospital number, serial number, phone number and query type are sent;
        // person id and ID number are not used.
        mGetInpatientExamInfoPresenter.getInpatientExamInfo(mCardId, mHospitalNumber, mSerialNumber, mPhoneNumber, mQueryType);
    }

    @Override
    public void navigateToInpatientAppointmentActivity(String result) {
        Bundle bd = new Bundle();
        // from_type "1" and the raw result text travel in the bundle for the next screen to read.
        bd.putString("from_type", "1");
        bd.putString("result", result);
        startActivityBase(InpatientAppoinmentActivity.class, bd);
    }
}
