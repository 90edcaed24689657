/*
 * Lists the patient's hospital stays for the query passed in and lets the user pick one. initData
 * restores the query and injects and attaches the presenter, and syncData asks the presenter for
 * records using the query's fields. onGetHospitalRecordsFinish turns each record into a header
 * adapter and a detail adapter inside one DelegateAdapter. Tapping a header posts the chosen
 * stay's number and admission date on EventBus and closes the screen.
 */
package com.health.patient.hospitalized.record;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;

import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * 住院记录：按账单页的查询条件列出每次住院，点某次住院的抬头即切换到该次住院的账单。
 */
public class HospitalRecordsActivity extends AbsPatientParentActivity implements HospitalRecordsContract.View {
    /**
     * Intent extra key for the Parcelable query; start writes it and initData reads it back.
     */
    private static final String KEY_QUERY_PARAMS = "query_params";

    @Inject
    HospitalRecordsPresenter hospitalRecordsPresenter;

    /**
     * Never null after initData, since a missing extra is replaced by a fresh default query.
     */
    private QueryHospitalBillsParams queryParams;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;

    public static void start(Context context, QueryHospitalBillsParams params) {
        Intent intent = new Intent(context, HospitalRecordsActivity.class);
        intent.putExtra(KEY_QUERY_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_hospital_records;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hospital_records_title;
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = ButterKnife.findById(this, R.id.hospital_records_rv);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        queryParams = getIntent().getParcelableExtra(KEY_QUERY_PARAMS);
        if (queryParams == null) {
            queryParams = new QueryHospitalBillsParams();
        }
        // The presenter field is null until this injection runs, so syncData must not run before
        // initData.
        DaggerHospitalRecordsComponent.builder().activityContextModule(new ActivityContextModule(this)).build()
                .inject(this);
        hospitalRecordsPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean isShowProgress) {
        // The query type is sent as text; for example, a type of 2 becomes "2".
        hospitalRecordsPresenter.getHospitalRecords(isShowProgress, String.valueOf(queryParams.getQueryType()),
                queryParams.getPersonId(), queryParams.getHospitalNumber(), queryParams.getSerialNumber(),
                queryParams.getMobile(), queryParams.getIdentityCard());
    }

    @Override
    public void detachViewFromPresenter() {
        // Guards against detaching before initData has injected the presenter.
        if (hospitalRecordsPresenter != null) {
            hospitalRecordsPresenter.detachViewFromPresenter();
        }
    }

    @Override
    public void clear() {
        delegateAdapter.clear();
    }

    @Override
    public void onGetHospitalRecordsFinish(HospitalRecordsModel model) {
        List<HospitalRecord> records = model.getList();
        // A null or empty list shows the empty view and does not touch the adapters.
        if (records == null || records.isEmpty()) {
            showEmptyDataView();
            return;
        }
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        for (HospitalRecord record : records) {
            // Marks as current each record whose admission date equals the query's. A record with
            // no date is never marked, and every record sharing that date is marked. Example: with
            // query date D, records dated D and E mark only D.
            record.setSelected(record.getInPatientDate() != null
                    && record.getInPatientDate().equals(queryParams.getInPatientDate()));
            adapters.add(new RecordHeaderAdapter(record));
            // Each record adds a header adapter and then a detail adapter, so the list alternates
            // header and detail for each stay.
            adapters.add(new HospitalRecordItemAdapter.Builder(this, R.layout.hospital_record_info_item,
                    new LinearLayoutHelper()).setHospitalRecord(record).build());
        }
        // Replaces all previous adapters at once.
        delegateAdapter.setAdapters(adapters);
    }

    private void selectRecord(HospitalRecord record) {
        // Listeners receive only the number and date; finishing returns to the screen beneath.
        EventBus.getDefault().post(new SelectHospitalRecordEvent(record.getInPatientNo(), record.getInPatientDate()));
        finish();
    }

    /**
     * 一次住院的抬头：入院日期，当前所看的那次标“当前”。
     */
    private class RecordHeaderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final HospitalRecord record;

        RecordHeaderAdapter(HospitalRecord record) {
            this.record = record;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hospital_record_header_item, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header layout's root must be a TextView, since itemView is cast directly.
            TextView dateTv = (TextView) holder.itemView;
            dateTv.setText(getString(record.isSelected() ? R.string.hospital_record_date_current
                    : R.string.hospital_record_date, record.getInPatientDate()));
            dateTv.setSelected(record.isSelected());
            dateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRecord(record);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Exactly one header row per record.
            return 1;
        }
    }
}
