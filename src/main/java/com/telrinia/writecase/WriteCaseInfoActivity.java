/*
 * Shows the case record for one order. start puts the order id and an edit flag into the intent,
 * and onCreate reads the id back and asks a Presenter for the record. The presenter reports back
 * through this activity, which acts as its ProgressView and GetInfoView, and calls
 * onGetInfoSuccess or onGetInfoFailure. On success the record fills the patient, doctor and text
 * fields, and the edit flag decides whether the edit button area shows. Tapping edit closes this
 * page and opens WriteCaseActivity for the same order.
 */
package com.telrinia.writecase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.doctor.networkhospital.writecase.WriteCaseActivity;
import com.evtario.appbase.R;
import com.seldafen.app.BaseActivity;
import com.seldafen.util.ToastUtil;

import java.util.Map;

public class WriteCaseInfoActivity extends BaseActivity implements Presenter.ProgressView, Presenter.GetInfoView {
    private static final String TAG = WriteCaseInfoActivity.class.getName();
    /**
     * Both extra keys are prefixed with the class name so they do not clash with other extras;
     * start writes them and this activity reads them.
     */
    private static final String KEY_ORDER_ID = TAG + "_ORDER_ID";
    private static final String KEY_EDIT_ABLE_MARK = TAG + "_DOCTOR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_write_case_info_layout);

        Presenter presenter = new Presenter(this, this, null, this);

        String id = orderId();

        // A missing or empty id sends no request, so the layout shows no data.
        if (!TextUtils.isEmpty(id)) {
            presenter.getWriteCaseInfo(id);
        }

        decodeSystemTitle("病历详情", backClickListener);
    }

    /**
     * Returns the order id extra: an empty string when there is no intent, or null when the extra
     * is missing; TextUtils.isEmpty covers both cases.
     */
    private String orderId() {
        String id = "";

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra(KEY_ORDER_ID);
        }

        return id;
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
    public void onGetInfoSuccess(WriteCase writeCase) {
        if (writeCase != null) {
            String gender = writeCase.getSex();
            String name = writeCase.getPatientName();

            // 姓名 性别 年龄
            TextView patientName = (TextView) ButterKnife.findById(this, R.id.patient_name_age);
            if (patientName != null) {
                patientName.setText(name);
            }

            TextView patientSexAge = (TextView) ButterKnife.findById(this, R.id.patient_sex_age);
            if (patientSexAge != null) {
                // Gender and age are joined by one space, so sex "M" and age "30" read "M 30".
                patientSexAge.setText(String.format("%s %s", gender, writeCase.getAge()));
            }

            TextView patientTime = (TextView) ButterKnife.findById(this, R.id.patient_time);
            if (patientTime != null) {
                patientTime.setText(String.format("预约时间:%s", writeCase.getOrderTime()));
            }

            TextView medicalNum = (TextView) ButterKnife.findById(this, R.id.patient_medical_num);
            if (medicalNum != null) {
                String phone = writeCase.getTelePhone();
                // A missing phone becomes empty so the label ends with nothing, rather than the
                // text null that String.format prints for a null argument.
                if (phone == null) {
                    phone = "";
                }
                medicalNum.setText(String.format("联系方式: %s", phone));
            }

            TextView doctorName = (TextView) ButterKnife.findById(this, R.id.doctor_name);
            if (doctorName != null) {
                doctorName.setText(writeCase.getDoctorName());
            }

            TextView doctorInfo = (TextView) ButterKnife.findById(this, R.id.doctor_info);
            if (doctorInfo != null) {
                doctorInfo.setText(String.format("%s %s", writeCase.getDepartment(), writeCase.getTitle()));
            }

            // The text sections come from this map by fixed keys; a missing key makes get return
            // null, which setText shows as empty.
            Map<String, String> infoList = writeCase.getInfos();

            TextView bq = (TextView) ButterKnife.findById(this, R.id.bq);
            if (bq != null) {
                bq.setText(infoList.get("huanzhebingqing"));
            }

            TextView zs = (TextView) ButterKnife.findById(this, R.id.zs);
            if (zs != null) {
                zs.setText(infoList.get("zhusu"));
            }

            View jwsContainer = ButterKnife.findById(this, R.id.jws_container);
            // The jws container is made visible only when the jiwangshi key holds a non-empty
            // value; otherwise its visibility stays as the layout sets it.
            if (infoList.containsKey("jiwangshi")) {
                if (!infoList.get("jiwangshi").isEmpty() && jwsContainer != null) {
                    jwsContainer.setVisibility(View.VISIBLE);

                    TextView jws = ButterKnife.findById(jwsContainer, R.id.jws);
                    if (jws != null) {
                        jws.setText(infoList.get("jiwangshi"));
                    }
                }
            }

            View xbsContainer = ButterKnife.findById(this, R.id.xbs_container);
            // The same rule applies to the xbs container and the xianbingshi key.
            if (infoList.containsKey("xianbingshi")) {
                if (!infoList.get("xianbingshi").isEmpty()) {
                    if (xbsContainer != null) {
                        xbsContainer.setVisibility(View.VISIBLE);

                        TextView xbs = (TextView) ButterKnife.findById(xbsContainer, R.id.xbs);
                        if (xbs != null) {
                            xbs.setText(infoList.get("xianbingshi"));
                        }
                    }
                }
            }

            TextView czyj = (TextView) ButterKnife.findById(this, R.id.czyj);
            if (czyj != null) {
                czyj.setText(infoList.get("chuzhiyijian"));
            }

            // 做编辑病历的判断
            View btnContainer = ButterKnife.findById(this, R.id.bottom_btn_ll);
            if (btnContainer != null) {
                Intent intent = getIntent();
                if (intent != null) {
                    // A missing flag counts as false, so the button area is hidden.
                    boolean editAble = intent.getBooleanExtra(KEY_EDIT_ABLE_MARK, false);

                    btnContainer.setVisibility(editAble ? View.VISIBLE : View.GONE);
                }
            }

            TextView btn = (TextView) ButterKnife.findById(this, R.id.edit);
            if (btn != null) {
                // The listener is attached even when the button area is hidden.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This page is finished before WriteCaseActivity starts with the same
                        // order id and true, so going back from the editor does not return here.
                        finish();

                        WriteCaseActivity.start(WriteCaseInfoActivity.this, orderId(), true);
                    }
                });
            }
        }
    }

    @Override
    public void onGetInfoFailure(String error) {
        // The presenter's error text is shown as a toast, and the fields stay unfilled.
        ToastUtil.getInstance(this).makeText(error);
    }

    /*************************************************************
     ************************** public method
     *************************************************************/

    public static void start(Context context, String orderId, boolean editAble) {
        // Launch entry point: orderId selects the record to load, and editAble decides whether the
        // edit buttons appear once the record loads.
        Intent intent = new Intent(context, WriteCaseInfoActivity.class);

        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_EDIT_ABLE_MARK, editAble);

        context.startActivity(intent);
    }
}
