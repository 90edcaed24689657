/*
 * Books an inpatient service of the type given in from_type. onCreate fills the form either
 * straight from a passed result or from a server request by type. showInfo turns the reply into
 * the patient line, the mobile field and two radio groups of exams and time slots. submit checks
 * the choices and sends the booking with the stored name and inpatient number. When sms_operation
 * is given, a confirm code is sent to the entered mobile and must be typed in before submit
 * proceeds.
 */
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
import com.health.patient.registrationcard.RegistrationCardConfirmCodeSendView;
import com.health.patient.registrationcard.RetrieveConfirmCodePresenter;
import com.health.patient.registrationcard.RetrieveConfirmCodePresenterImpl;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;

/**
 * 住院预约（from_type 为预约类型，"1" 检查预约）：result 为查询到的住院信息
 * {"data":{"name","mobile","inPatientNo","examArray":[{"examId","examName"}],"timeSlotArray":[...]}}，
 * 选检查项目和时间段后提交预约。没有 result 时（床位、救护车、护士预约）按类型取这些信息，
 * 并以 sms_operation 发短信验证码，提交时带上验证码。
 */
public class InpatientAppoinmentActivity extends PatientBaseActivity implements RegistrationCardConfirmCodeSendView {
    // Types of the bookings besides the exam's "1"; the first commit names no values for them.
    public static final String TYPE_BED = "2";
    public static final String TYPE_AMBULANCE = "3";
    public static final String TYPE_NURSE = "4";

    /**
     * Booking type, sent unchanged both when fetching the form data and when submitting.
     */
    private String mType;
    /**
     * When this is non-null, submit requires a confirm code; it is also the operation sent with
     * the code request.
     */
    private String mSmsOperation;
    private EditText mConfirmCodeEt;
    /**
     * Set only by showInfo; until the form data has loaded, submit sends null for it and for
     * mName.
     */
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
        String title = getIntent().getStringExtra("title");
        // Falls back to the exam booking title when the title extra is missing or empty.
        decodeSystemTitle(TextUtils.isEmpty(title) ? getString(R.string.title_exam_appointment) : title, backClickListener);
        mMobileEt = findById(R.id.inpatient_mobile_et);
        mCommentEt = findById(R.id.inpatient_comment_et);
        mExamGroup = findById(R.id.inpatient_exam_group);
        mTimeSlotGroup = findById(R.id.inpatient_time_slot_group);
        mConfirmCodeEt = findById(R.id.inpatient_confirm_code_et);
        mType = getIntent().getStringExtra("from_type");
        mSmsOperation = getIntent().getStringExtra("sms_operation");
        // Set before the early return below so that both ways of filling the form can submit.
        findById(R.id.inpatient_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        String result = getIntent().getStringExtra("result");
        // With a passed result no request is made and the confirm code row keeps the layout's own
        // visibility.
        if (result != null) {
            showInfo(result);
            return;
        }
        findById(R.id.inpatient_confirm_code_layout).setVisibility(View.VISIBLE);
        findById(R.id.inpatient_get_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendConfirmCode();
            }
        });
        showLoadingView();
        // The reply goes through the same showInfo as a passed result, so both are read by the
        // same keys.
        new EvtarioHttpRequestUtil(this).getInpatientAppoinmentBasicInfo(mType,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        showInfo(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(InpatientAppoinmentActivity.this).makeText(msg);
                        return true;
                    }
                });
    }

    private void showInfo(String result) {
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
        mName = data.getString("name");
        mInPatientNo = data.getString("inPatientNo");
        ((TextView) findById(R.id.inpatient_info_tv)).setText(
                getString(R.string.inpatient_appoinment_patient, mName, mInPatientNo));
        mMobileEt.setText(data.getString("mobile"));
        JSONArray exams = data.getJSONArray("examArray");
        // Only the label is hidden; the exam group stays empty, which submit treats as nothing to
        // choose.
        if (exams == null || exams.isEmpty()) {
            findById(R.id.inpatient_exam_label).setVisibility(View.GONE);
        }
        for (int i = 0; exams != null && i < exams.size(); i++) {
            JSONObject exam = exams.getJSONObject(i);
            // Example: an exam {"examId":"7","examName":"CT"} becomes a button reading CT whose
            // tag holds 7, and submit sends the tag.
            addChoice(mExamGroup, exam.getString("examName"), exam.getString("examId"));
        }
        JSONArray timeSlots = data.getJSONArray("timeSlotArray");
        for (int i = 0; timeSlots != null && i < timeSlots.size(); i++) {
            // A time slot's text is also its value, so the label shown is exactly what is
            // submitted.
            addChoice(mTimeSlotGroup, timeSlots.getString(i), timeSlots.getString(i));
        }
    }

    private void sendConfirmCode() {
        String mobile = mMobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.getInstance(this).promptInputMobile();
            return;
        }
        showLoadingView();
        // This activity is the presenter's view and gets the outcome through the callbacks below.
        RetrieveConfirmCodePresenter presenter = new RetrieveConfirmCodePresenterImpl(this, this);
        presenter.doRetrieveConfirmCode(mobile, "", mSmsOperation);
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void dealWithConfirmCodeResult(String result) {
        // The reply body is not read; only a fixed notice is shown.
        ToastUtil.getInstance(this).makeText(R.string.inpatient_appoinment_code_sent);
    }

    @Override
    public void setHttpException(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    private void addChoice(RadioGroup group, String text, String value) {
        RadioButton button = new RadioButton(this);
        // Gives each button its own id so that checkedValue can map the group's checked id back to
        // the button.
        button.setId(View.generateViewId());
        button.setText(text);
        // The tag carries the value to submit, separate from the shown text.
        button.setTag(value);
        group.addView(button);
    }

    private String checkedValue(RadioGroup group) {
        // With nothing checked the group reports -1, which finds no view, so null is returned.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    private void submit() {
        String examId = checkedValue(mExamGroup);
        String timeSlot = checkedValue(mTimeSlotGroup);
        String mobile = mMobileEt.getText().toString().trim();
        // A choice is required only when the group has buttons; when no exams or slots are
        // offered, null is sent in their place.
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
        String confirmCode = null;
        // Without sms_operation no code is asked for and null is sent.
        if (mSmsOperation != null) {
            confirmCode = mConfirmCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(confirmCode)) {
                ToastUtil.getInstance(this).promptEmptyAuthorityCode();
                return;
            }
        }
        showLoadingView();
        // The comment is optional and is sent trimmed, possibly empty.
        new EvtarioHttpRequestUtil(this).createInpatientAppoinment(mType, mInPatientNo, mName, mobile, confirmCode,
                timeSlot, examId, mCommentEt.getText().toString().trim(),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        ToastUtil.getInstance(InpatientAppoinmentActivity.this).makeText(R.string.inpatient_appoinment_success);
                        // The form closes only after a successful booking; a failure keeps it open
                        // and shows the message.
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
