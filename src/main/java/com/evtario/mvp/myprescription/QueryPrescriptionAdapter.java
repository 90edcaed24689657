/*
 * Binds PrescriptionInfo items to list rows whose fields depend on whether the list is shown to a
 * doctor or a patient. Doctors see the patient name, patients see a drug summary, and both see the
 * diagnosis, the date and an optional status block. A full bind runs all five refresh helpers. A
 * bind that carries the integer payload only redraws the status block, which lets one row's status
 * change without a full rebind.
 */
package com.evtario.mvp.myprescription;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.DrugInfo;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.seldafen.util.Logger;

import java.util.List;

public class QueryPrescriptionAdapter extends BaseQuickAdapter<PrescriptionInfo, BaseViewHolder> {
    private final String TAG = getClass().getSimpleName();

    /**
     * Payload value passed with notifyItemChanged to request a status-only redraw.
     */
    public static final int TAG_PARTIAL_REFRESH_APPROVAL_STATUS_VALUE = 1;

    /**
     * Set once in the constructor and read on every bind to choose between the doctor and patient
     * layouts.
     */
    private boolean fromDoctor = false;

    public QueryPrescriptionAdapter(boolean fromDoctor) {
        super(R.layout.my_prescription_list_item_view);
        this.fromDoctor = fromDoctor;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo == null) {
            Logger.e(TAG, "prescriptionInfo is null!");
            return;
        }

        refreshPatientNameUI(helper, prescriptionInfo);
        refreshPrescriptionUI(helper, prescriptionInfo);
        refreshDiagnosisUI(helper, prescriptionInfo);
        refreshDateUI(helper, prescriptionInfo);
        refreshApprovalStatusUI(helper, prescriptionInfo);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Without a payload the normal full bind runs, which ends in convert.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        for (Object item : payloads) {
            // Payloads that are not Integer, and integers other than the known key, are skipped;
            // several payloads in one bind are each handled in turn.
            if (!(item instanceof Integer)) {
                continue;
            }

            switch ((int) item) {
                case TAG_PARTIAL_REFRESH_APPROVAL_STATUS_VALUE:
                    refreshApprovalStatusUI(holder, getItem(position));
                    break;
            }
        }
    }

    private void refreshPatientNameUI(BaseViewHolder helper, PrescriptionInfo prescriptionInfo) {
        if (fromDoctor) {
            helper.setText(R.id.txt_patient_name, prescriptionInfo.getPatientName());
            helper.setVisible(R.id.ll_patient_name, true);
        } else {
            // Rows are recycled, so the hidden branch is needed to clear visibility left by an
            // earlier bind.
            helper.setVisible(R.id.ll_patient_name, false);
        }
    }

    private void refreshPrescriptionUI(BaseViewHolder helper, PrescriptionInfo prescriptionInfo) {
        if (fromDoctor) {
            helper.setVisible(R.id.ll_prescription, false);
        } else {
            helper.setText(R.id.txt_prescription, getDrugInfo(prescriptionInfo));
            helper.setVisible(R.id.ll_prescription, true);
        }
    }

    private void refreshDiagnosisUI(BaseViewHolder helper, PrescriptionInfo prescriptionInfo) {
        String diagnosisInfo = prescriptionInfo.getDiagnosis();
        // A missing diagnosis is shown as empty text.
        if (TextUtils.isEmpty(diagnosisInfo)) {
            diagnosisInfo = "";
        }

        helper.setText(R.id.txt_diagnosis, diagnosisInfo);
    }

    private void refreshDateUI(BaseViewHolder helper, PrescriptionInfo prescriptionInfo) {
        String date = prescriptionInfo.getCreateTime();

        if (TextUtils.isEmpty(date)) {
             date="";
        }
        helper.setText(R.id.txt_time, date);
    }

    private void refreshApprovalStatusUI(BaseViewHolder helper, PrescriptionInfo prescriptionInfo) {
        String statusKeyText = prescriptionInfo.getStatusKey();
        // With no status key the whole block is hidden and the value is left alone. With a key, a
        // missing value is shown as empty text.
        if (TextUtils.isEmpty(statusKeyText)) {
            helper.setVisible(R.id.status_layout,false);
        } else {
            helper.setVisible(R.id.status_layout,true);
            helper.setText(R.id.status_key_tv, statusKeyText);
            helper.setText(R.id.status_value_tx, TextUtils.isEmpty(prescriptionInfo.getStatusValue()) ? "" : prescriptionInfo.getStatusValue());
        }
    }

    /**
     * Appends each drug as its name, an asterisk, its count and a separator, then removes the last
     * character to drop the trailing separator. For example, drug A with count 2 and drug B with
     * count 1 give A*2、B*1.
     */
    private String getDrugInfo(PrescriptionInfo prescriptionInfo) {
        String result;
        if (prescriptionInfo == null) {
            result = "";
            Logger.i(TAG, "prescriptionInfo is null!");
        } else {
            List<DrugInfo> drugInfoList = prescriptionInfo.getMedicine();

            StringBuilder name = new StringBuilder();
            // A null medicine list gives an empty summary.
            if (drugInfoList != null) {
                for (DrugInfo info : drugInfoList) {
                    name.append(info.getName()).append("*").append(info.getCountFromDoctor()).append("、");
                }
            }
            // An empty list also leaves the length at zero, so the trailing-character delete is
            // skipped.
            int length = name.length();
            if (length > 0) {
                name.deleteCharAt(length - 1);
            }
            result = name.toString();
        }
        return result;
    }
}
