/*
 * Lists a person's health records as text rows of name and date, and opens the detail screen for a
 * tapped record. onCreate wires the list and its empty view, then requests page 1. The reply fills
 * mRecords and the adapter in the same order, so a row's position indexes straight into mRecords.
 */
package com.health.patient.healthrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.healthdetail.v.HealthDetailActivity;
import com.huabei.ligong.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The health records of a verified person (IntentUtils.gotoHealthRecordActivity): the server's
 * record list for "person_id"; a tapped record opens its detail with its id and type.
 */
public class HealthRecordActivity extends PatientBaseActivity {
    /**
     * Only page 1 is requested, so at most this many records are listed.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Must stay in step with the adapter's rows, because a list position is used as an index into
     * this list.
     */
    private final List<HealthRecord> mRecords = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record);
        decodeSystemTitle(R.string.health_record_title, backClickListener);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findById(R.id.health_record_list);
        listView.setAdapter(mAdapter);
        // With no rows the empty view shows: before the reply arrives, after a failure, and after
        // an empty reply.
        listView.setEmptyView(findById(R.id.health_record_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes mRecords directly. This holds only because each record added
                // exactly one adapter row, in order.
                bundle.putString("id", mRecords.get(position).getId());
                bundle.putString("type", mRecords.get(position).getType());
                startActivityBase(HealthDetailActivity.class, bundle);
            }
        });

        showLoadingView();
        // The "person_id" extra goes to the request as it came, with no check here.
        new EvtarioHttpRequestUtil(this).getHealthRecordList(1, PAGE_SIZE, getIntent().getStringExtra("person_id"),
                null, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        JSONArray array = EvtarioHttpRequestUtil.parseDataObject(result).getJSONArray("array");
                        if (array != null) {
                            mRecords.addAll(JSON.parseArray(array.toJSONString(), HealthRecord.class));
                        }
                        // The loop adds a row for every record in mRecords, so rows match records
                        // one for one only while onSuccess runs once.
                        for (HealthRecord record : mRecords) {
                            // Example: a record named "Blood test" with date "D" shows as "Blood
                            // test  D", with two spaces between the parts.
                            mAdapter.add(record.getName() + "  " + record.getDate());
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        // On failure the message is toasted and the list stays empty, so the empty
                        // view remains.
                        ToastUtil.getInstance(HealthRecordActivity.this).makeText(msg);
                        return true;
                    }
                });
    }
}
