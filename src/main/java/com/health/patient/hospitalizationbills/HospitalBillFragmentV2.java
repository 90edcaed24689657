/*
 * Version-two bill fragment: it shows the hospital-records entry and restricts date picking to the
 * dates reported in the model. refreshHospitalInfo copies the model's in-patient date into the
 * shared query params and keeps the available date list. switchDate bounds the calendar by that
 * list, and the decorator marks its dates. Tapping the arrow opens the records screen with the
 * current params. A SelectHospitalRecordEvent received on the main thread resets paging and
 * reloads bills for the chosen stay.
 */
package com.health.patient.hospitalizationbills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.health.patient.hospitalized.record.HospitalRecordsActivity;
import com.health.patient.hospitalized.record.SelectHospitalRecordEvent;
import com.huabei.ligong.R;
import com.squareup.timessquare.CalendarCellDecorator;
import com.lanrovan.SelectDateDecorator;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HospitalBillFragmentV2 extends HospitalBillParentFragment {
    /**
     * switchDate treats the first entry as the earliest date and the last as the latest, so the
     * list must be kept in ascending order.
     */
    private List<String> availableDateList = new ArrayList<>();

    public static HospitalBillFragmentV2 newInstance(Bundle arg) {
        final HospitalBillFragmentV2 fragment = new HospitalBillFragmentV2();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        openHospitalRecordsView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a separate params object: identity fields are copied from queryHospitalBillsParams,
     * while hospital number, bill date and in-patient date come from the arguments. The shared
     * params stay untouched, and results load from mPageIndex in pages of 20.
     */
    private void syncHospitalBill(boolean isProgress, String billDateStr, String inPatientNo, String inPatientDate) {
        QueryHospitalBillsParams params = new QueryHospitalBillsParams();
        params.setQueryType(queryHospitalBillsParams.getQueryType());
        params.setCardId(queryHospitalBillsParams.getCardId());
        params.setPersonId(queryHospitalBillsParams.getPersonId());
        params.setHospitalNumber(inPatientNo);
        params.setSerialNumber(queryHospitalBillsParams.getSerialNumber());
        params.setMobile(queryHospitalBillsParams.getMobile());
        params.setIdentityCard(queryHospitalBillsParams.getIdentityCard());
        params.setBillDateStr(billDateStr);
        params.setInPatientDate(inPatientDate);

        hospitalBillPresenter.getHospitalBill(isProgress, params, mPageIndex, 20);
    }

    @Override
    protected void refreshHospitalInfo(PatientBillListModel model) {
        super.refreshHospitalInfo(model);
        if (model == null) {
            Logger.e(TAG, "model is null!");
            // With a null model the list is emptied, so switchDate will refuse to open the
            // calendar.
            availableDateList.clear();
        } else {
            queryHospitalBillsParams.setInPatientDate(model.getInPatientDate());
            availableDateList = model.getAvailableDateArray();
            if (availableDateList == null || availableDateList.isEmpty()) {
                // Replaces a null list with an empty one so the isEmpty check in switchDate never
                // meets null.
                availableDateList = Collections.emptyList();
            }
        }
    }

    @Override
    protected void switchDate() {
        final String currentDateStr = queryHospitalBillsParams.getBillDateStr();
        // Both bounds and a preselected date are required; if either is missing it only logs and
        // returns.
        if (availableDateList.isEmpty() || TextUtils.isEmpty(currentDateStr)) {
            Logger.e(TAG, "availableDateList or billDateStr is empty!");
            return;
        }
        // Example: for a list of three dates, min is the first entry, max is the third, and the
        // current bill date is preselected.
        final String minDate = availableDateList.get(0);
        final String maxDate = availableDateList.get(availableDateList.size() - 1);
        showCalendarPopWindow(minDate, maxDate, currentDateStr);
    }

    @Override protected List<CalendarCellDecorator> getCalendarCellDecorators() {
        List<CalendarCellDecorator> temp = new ArrayList<>(1);
        // The pattern must match how the list's date strings are written, or no cell will be
        // recognised.
        temp.add(new SelectDateDecorator("yyyy-MM-dd", availableDateList));
        return temp;
    }

    @OnClick(R.id.record_right_arrow_iv)
    public void queryHospitalRecords() {
        HospitalRecordsActivity.start(getContext(), queryHospitalBillsParams);
    }

    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof SelectHospitalRecordEvent) {
            handleSelectHospitalRecordEvent((SelectHospitalRecordEvent) object);
        } else {
            super.onEventMainThread(object);
        }
    }

    private void handleSelectHospitalRecordEvent(SelectHospitalRecordEvent event) {
        // Paging restarts from the first page because the selected stay's bill list is a new
        // result set.
        mPageIndex = 0;
        // An empty bill date is passed instead of the current one, together with the chosen stay's
        // number and admission date.
        syncHospitalBill(true, "", event.getInPatientNo(), event.getInPatientDate());
    }
}
