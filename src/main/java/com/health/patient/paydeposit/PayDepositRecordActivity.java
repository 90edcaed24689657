/*
 * Loads the deposit log for the patient and in-patient numbers in the intent and lists it as plain
 * text rows. The data.array of the response is parsed into PayDepositInfo records, and showRecords
 * flattens them: each title row is followed by that record's lines, so two records with two lines
 * each give six rows. A failed request or a missing array shows the empty view.
 */
package com.health.patient.paydeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The deposit payments of a stay (IntentUtils.gotoPayDepositRecordActivity): the server's deposit
 * log for the patient and in-patient number, each record its title and then its lines.
 */
public class PayDepositRecordActivity extends PatientBaseActivity {
    /**
     * Holds flattened strings rather than records, so a title and a line differ only by position.
     */
    private ArrayAdapter<String> mAdapter;
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposit_record);
        decodeSystemTitle(R.string.pay_deposit_record, backClickListener);
        mAdapter = new ArrayAdapter<>(this, R.layout.pay_deposit_record_item);
        ((ListView) findById(R.id.deposit_record_list)).setAdapter(mAdapter);
        mEmptyView = findById(R.id.deposit_record_empty);

        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the intent carries no extras; the screen closes without a
        // request.
        if (bundle == null) {
            finish();
            return;
        }
        showLoadingView();
        new EvtarioHttpRequestUtil(this).getInpatientDepositLogList(bundle.getString("patient_id"),
                bundle.getString("in_patient_no"), "", "", bundle.getString("show_type"),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // A response without an "array" key gives null, which showRecords treats
                        // as no records.
                        JSONArray array = EvtarioHttpRequestUtil.parseDataObject(result).getJSONArray("array");
                        List<PayDepositInfo> records = array == null ? null
                                : JSON.parseArray(array.toJSONString(), PayDepositInfo.class);
                        showRecords(records);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(PayDepositRecordActivity.this).makeText(msg);
                        // Failure also goes through showRecords, so old rows are cleared and the
                        // empty view shows.
                        showRecords(null);
                        return true;
                    }
                });
    }

    private void showRecords(List<PayDepositInfo> records) {
        List<String> rows = new ArrayList<>();
        if (records != null) {
            for (PayDepositInfo record : records) {
                // Added even when null, so every record takes at least one row.
                rows.add(record.getTitle());
                if (record.getContent() != null) {
                    rows.addAll(record.getContent());
                }
            }
        }
        // Clear then addAll replaces every row at once, whether or not there are records.
        mAdapter.clear();
        mAdapter.addAll(rows);
        // The empty view shows only when no row at all was built, including when all records came
        // back without titles being counted out.
        mEmptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
