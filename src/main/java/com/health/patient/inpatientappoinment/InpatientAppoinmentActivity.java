package com.health.patient.inpatientappoinment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;

/**
 * 住院预约（from_type 为预约类型，"1" 检查预约）：result 为查询到的住院信息
 * {"data":{"name","mobile","inPatientNo","examArray":[{"examId","examName"}],"timeSlotArray":[...]}}，
 * 选检查项目和时间段后提交预约。
 */
public class InpatientAppoinmentActivity extends PatientBaseActivity {
    private String mType;
    private String mInPatientNo;
    private String mName;
    private EditText mMobileEt;
    private EditText mCommentEt;
    private RadioGroup mExamGroup;
    private RadioGroup mTimeSlotGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_appoinment);
        decodeSystemTitle(R.string.title_exam_appointment, backClickListener);
        mMobileEt = findById(R.id.inpatient_mobile_et);
        mCommentEt = findById(R.id.inpatient_comment_et);
        mExamGroup = findById(R.id.inpatient_exam_group);
        mTimeSlotGroup = findById(R.id.inpatient_time_slot_group);
        mType = getIntent().getStringExtra("from_type");
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(getIntent().getStringExtra("result"));
        mName = data.getString("name");
        mInPatientNo = data.getString("inPatientNo");
        ((TextView) findById(R.id.inpatient_info_tv)).setText(
                getString(R.string.inpatient_appoinment_patient, mName, mInPatientNo));
        mMobileEt.setText(data.getString("mobile"));
        JSONArray exams = data.getJSONArray("examArray");
        for (int i = 0; exams != null && i < exams.size(); i++) {
            JSONObject exam = exams.getJSONObject(i);
            addChoice(mExamGroup, exam.getString("examName"), exam.getString("examId"));
        }
        JSONArray timeSlots = data.getJSONArray("timeSlotArray");
        for (int i = 0; timeSlots != null && i < timeSlots.size(); i++) {
            addChoice(mTimeSlotGroup, timeSlots.getString(i), timeSlots.getString(i));
        }
        findById(R.id.inpatient_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void addChoice(RadioGroup group, String text, String value) {
        RadioButton button = new RadioButton(this);
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTag(value);
        group.addView(button);
    }

    private String checkedValue(RadioGroup group) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private void submit() {
        String examId = checkedValue(mExamGroup);
        String timeSlot = checkedValue(mTimeSlotGroup);
        String mobile = mMobileEt.getText().toString().trim();
        if (mExamGroup.getChildCount() > 0 && examId == null) {
            ToastUtil.getInstance(this).makeText(R.string.inpatient_appoinment_choose_exam);
            return;
        }
        if (mTimeSlotGroup.getChildCount() > 0 && timeSlot == null) {
            ToastUtil.getInstance(this).makeText(R.string.inpatient_appoinment_choose_time);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.getInstance(this).promptInputMobile();
            return;
        }
        showLoadingView();
        new EvtarioHttpRequestUtil(this).createInpatientAppoinment(mType, mInPatientNo, mName, mobile, null,
                timeSlot, examId, mCommentEt.getText().toString().trim(),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        ToastUtil.getInstance(InpatientAppoinmentActivity.this).makeText(R.string.inpatient_appoinment_success);
                        finish();
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(InpatientAppoinmentActivity.this).makeText(msg);
                        return true;
                    }
                });
    }
}
