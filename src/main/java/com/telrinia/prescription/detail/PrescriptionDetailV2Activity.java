/*
 * Shows one prescription's details. onCreate reads an order id from the launching Intent, hands it
 * to a Presenter that receives this activity in each of its three constructor slots, and titles
 * the screen by whether the app user is a doctor. The loading and result callbacks below are the
 * presenter's view interfaces. On success they fill patient fields, diagnosis labels, the medicine
 * list, remarks, doctor, time and status; on failure they show a toast. start() is the entry that
 * packs the id, and KLabelAdapter renders each diagnosis as a name and code row.
 */
package com.telrinia.prescription.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.view.ExpandableHeightListView;
import com.health.doctor.networkhospital.prescription.klabel.KLabelItem;
import com.health.doctor.prescription.search2.Adapter;
import com.telrinia.prescription.Presenter;
import com.evtario.appbase.R;
import com.seldafen.app.BaseActivity;
import com.seldafen.app.BaseAdapter;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailV2Activity extends BaseActivity implements Presenter.ProgressView, Presenter.GetPrescriptionDetailInfoView {
    // 处方信息Activity的调用关键词
    private static final String KEY_ORDER_ID = "order_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_detail_v2);

        Intent intent = getIntent();
        // The request is made only when an Intent exists. A missing extra is read by
        // getStringExtra as null and passed on unchanged.
        if (intent != null) {
            new Presenter(this, this, this).getDrugConfigList(intent.getStringExtra(KEY_ORDER_ID));
        }
        // The title text depends on the role flag of the application singleton; both branches use
        // the same back listener.
        if (BaseApplication.getInstance().isDoctor()) {
            decodeSystemTitle("开处方", backClickListener);
        } else {
            decodeSystemTitle("处方详情", backClickListener);
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void onGetPrescriptionDetailSuccess(PrescriptionInfo info) {
        // The name goes to setText as-is, while the time and phone fields below replace null with
        // an empty string.
        String name = info.getName();
        TextView patientName = ButterKnife.findById(this, R.id.patient_name_age);
        if (patientName != null) {
            patientName.setText(name);
        }

        TextView patientSexAge = ButterKnife.findById(this, R.id.patient_sex_age);
        if (patientSexAge != null) {
            // String.format prints a null argument as the text "null", so sex "M" with a null age
            // shows as "M null".
            patientSexAge.setText(String.format("%s %s", info.getSex(), info.getAge()));
        }

        TextView patientTime = ButterKnife.findById(this, R.id.patient_time);
        if (patientTime != null) {
            String time = info.getTime();
            // A null time becomes empty so the label reads just its prefix rather than ending in
            // "null".
            if (time == null) {
                time = "";
            }
            patientTime.setText(String.format("预约时间:%s", time));
        }

        TextView medicalNum = ButterKnife.findById(this, R.id.patient_medical_num);
        if (medicalNum != null) {
            String phone = info.getTelePhone();
            if (phone == null) {
                phone = "";
            }
            medicalNum.setText(String.format("联系方式:%s", phone));
        }
        // With no diagnosis the method stops here. The info container, empty tips, medicine list,
        // remarks, doctor, time and status keep their layout defaults, and only the four patient
        // fields above are filled.
        if (info.getDiagnosis() == null || info.getDiagnosis().isEmpty()) { // 诊断信息没有
            return;
        }
        View scrollContainer = ButterKnife.findById(this,R.id.scroll_container);
        // The height on the existing LayoutParams object is switched to MATCH_PARENT once there is
        // content to show.
        ViewGroup.LayoutParams lp = scrollContainer.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        View infoContainer = ButterKnife.findById(this, R.id.info_container);
        infoContainer.setVisibility(View.VISIBLE);

        View emptyTips = ButterKnife.findById(this, R.id.empty_text);
        if (emptyTips != null) {
            emptyTips.setVisibility(View.GONE);
        }

        // 诊断信息
        List<KLabelItem> labelItemList = new ArrayList<>();
        // Each diagnosis item is copied into a KLabelItem with the same code and name, in list
        // order, so the rows follow the server's order.
        for (PrescriptionInfo.DiagnosisItem item: info.getDiagnosis()) {
            KLabelItem kLabelItem = new KLabelItem();
            kLabelItem.setCode(item.getCode());
            kLabelItem.setName(item.getName());
            labelItemList.add(kLabelItem);
        }

        ExpandableHeightListView prescriptionList = ButterKnife.findById(this, R.id.prescription_list);
        if (prescriptionList != null) {
            prescriptionList.setExpanded(true);
            KLabelAdapter adapter = new KLabelAdapter(this);
            adapter.setDatas(labelItemList);
            prescriptionList.setAdapter(adapter);
        }

        ExpandableHeightListView mDrugListView;
        mDrugListView = (ExpandableHeightListView) findViewById(R.id.listView);

        // 处方信息
        if (info.getMedicineList().isEmpty()) {
            View  tittle = ButterKnife.findById(this, R.id.medical_label_tv);
            if (tittle != null) {
                tittle.setVisibility(View.GONE);
                if (mDrugListView != null)
                    mDrugListView.setVisibility(View.GONE);
            }
        } else {
            if (mDrugListView != null) {
                mDrugListView.setExpanded(true);
                Adapter mAdapter = new Adapter(this);
                // The adapter's source type is set and the adapter attached before the medicines
                // are handed over through alertData.
                mAdapter.setFromType("prescription_detail");
                mDrugListView.setAdapter(mAdapter);
                mAdapter.alertData(info.getMedicineList());
            }
        }

        TextView mPrescriptionRemarks = (TextView) findViewById(R.id.prescription_remarks);
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the remarks title
        // and the text. Otherwise both are made visible again, which matters if this callback runs
        // a second time.
        if (TextUtils.isEmpty(info.getRemark())) {
            findViewById(R.id.prescription_remarks_title)
                    .setVisibility(View.GONE);
            mPrescriptionRemarks.setVisibility(View.GONE);
        } else {
            findViewById(R.id.prescription_remarks_title).setVisibility(View.VISIBLE);
            mPrescriptionRemarks.setVisibility(View.VISIBLE);
            mPrescriptionRemarks.setText(info.getRemark());
        }

        TextView mPrescriptionDoctor = ButterKnife.findById(this, R.id.prescription_doctor);
        // A null or empty doctor name is shown as an empty string.
        mPrescriptionDoctor.setText(TextUtils.isEmpty(info.getDoctorName()) ? "" : info.getDoctorName());

        TextView mPrescriptionTime = (TextView) findViewById(R.id.prescription_time);
        // Creation time and status text are set directly, without the null replacement used for
        // the patient fields.
        mPrescriptionTime.setText(info.getCreateTime());

        TextView mPrescriptionStatus = (TextView) findViewById(R.id.btn_prescription_status);
        mPrescriptionStatus.setText(info.getStatusText());

    }

    @Override
    public void onGetPrescriptionDetailFailure(String error) {
        // The failure message is only toasted; fields already on screen are left as they are.
        ToastUtil.getInstance(this).makeText(error);
    }

    // 启动Activity
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PrescriptionDetailV2Activity.class);
        // The id is stored under KEY_ORDER_ID, the same key onCreate reads back.
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Supplies BaseAdapter with the diagnosis row layout and its view holder. Each row shows one
     * KLabelItem's name and code.
     */
    public static class KLabelAdapter extends BaseAdapter<KLabelItem, KLabelAdapter.ViewHolder> {

        KLabelAdapter(Context context) {
            super(context);
        }

        @Override
        protected int itemLayoutRes() {
            return R.layout.activity_prescription_info_klabel_item_layout;
        }

        @Override
        protected ViewHolder newViewHolder(View view) {
            return new ViewHolder(view);
        }

        public static class ViewHolder extends BaseAdapter.ViewHolder<KLabelItem> {
            private TextView name;
            private TextView code;

            public ViewHolder(View view) {
                super(view);
                // Both views are looked up once per holder. Either can be null if the row layout
                // lacks that id, and update() checks for this before setting text.
                name = ButterKnife.findById(view, R.id.name);
                code = ButterKnife.findById(view, R.id.code);
            }

            @Override
            public void update(KLabelItem item) {
                super.update(item);
                if (name != null) {
                    name.setText(item.getName());
                }

                if (code != null) {
                    code.setText(item.getCode());
                }
            }
        }
    }

}
