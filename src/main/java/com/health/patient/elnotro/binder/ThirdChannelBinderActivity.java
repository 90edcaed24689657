/*
 * Screen where a user who signed in through a third-party channel binds that identity to a mobile
 * number. It reads the channel type and id from its launch intent, collects a phone number and
 * confirmation code, and sends them to the presenter. The presenter then calls one of the view
 * methods here. Success posts a login event and closes the screen, "set password" opens the
 * password screen with the same values, and the other outcomes show a toast.
 */
package com.health.patient.elnotro.binder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.health.patient.elnotro.password.ThirdChannelPasswordSetActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.event.LoginSuccessEvent;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.PatientAccount;
import com.seldafen.util.ToastUtil;

public class ThirdChannelBinderActivity extends PatientBaseActivity implements ThirdChannelBinderContract.View {
    private ThirdChannelBinderContract.Presenter mPresenter;

    /**
     * Extra keys are prefixed with the class's simple name; startActivity writes them and onCreate
     * reads them, so both must use these constants.
     */
    private static final String THIRD_PART_TYPE = ThirdChannelBinderActivity.class.getSimpleName() + "third_type";
    private static final String THIRD_PART_ID   = ThirdChannelBinderActivity.class.getSimpleName() + "third_id";
    /**
     * Stay null if the activity was started without these extras.
     */
    private              String mThirdPartType;
    private              String mThirdPartId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_channel_binder);

        decodeSystemTitle(getString(R.string.third_channel_binder_title), backClickListener);

        // Only empty input is rejected, and the confirmation code is checked before the phone
        // number. If a field is missing from the layout, its value stays "" and the request still
        // goes out.
        View binderBtn = ButterKnife.findById(this, R.id.binder_btn);
        if (binderBtn != null) {
            binderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String confirmCode = "";
                    EditText editText = ButterKnife.findById(ThirdChannelBinderActivity.this, R.id.third_channel_binder_confirm_code_tips);
                    if (editText != null) {
                        confirmCode = editText.getText().toString();
                        if (TextUtils.isEmpty(confirmCode)) {
                            ToastUtil.getInstance(ThirdChannelBinderActivity.this).makeText("请输入验证码");
                            return;
                        }
                    }

                    String phone = "";
                    EditText mobile = ButterKnife.findById(ThirdChannelBinderActivity.this, R.id.telephone_content);
                    if (mobile != null) {
                        phone = mobile.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.getInstance(ThirdChannelBinderActivity.this).makeText("请输入手机号");
                            return;
                        }
                    }

                    mPresenter.checkMobile(mThirdPartType, mThirdPartId, phone, confirmCode);
                }
            });
        }

        // Sends whatever text is in the phone field, including an empty string.
        View sendConfirm = ButterKnife.findById(this, R.id.send_confirm_code);
        if (sendConfirm != null) {
            sendConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText mobile = ButterKnife.findById(ThirdChannelBinderActivity.this, R.id.telephone_content);
                    if (mobile != null) {
                        String mobileText = mobile.getText().toString();
                        mPresenter.getConfirmCode(mobileText);
                    }
                }
            });
        }

        // Read after the click listeners are set, which is fine because clicks cannot arrive
        // before onCreate returns.
        Intent intent = getIntent();
        if (intent != null) {
            mThirdPartType = intent.getStringExtra(THIRD_PART_TYPE);
            mThirdPartId = intent.getStringExtra(THIRD_PART_ID);
        }

        // Created last, and it is safe because the listeners above run only after onCreate
        // completes.
        mPresenter = new Presenter(this, this);
    }

    /**
     * Callers should start this screen through here so the extras use the keys read in onCreate.
     */
    public static void startActivity(String type, String id, Activity activity) {
        Intent intent = new Intent(activity, ThirdChannelBinderActivity.class);
        intent.putExtra(THIRD_PART_TYPE, type);
        intent.putExtra(THIRD_PART_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void setHttpException(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void onCheckMobileSuccess(PatientAccount result) {
        // The event carries a login result built from the returned account, and the screen closes
        // right after posting it.
        postEventBus(new LoginSuccessEvent(PatientAccount.createLoginResult(result)));
        finish();
    }

    @Override
    public void onCheckMobileShouldSetPassword() {
        String confirmCode = "";
        EditText editText = ButterKnife.findById(this, R.id.third_channel_binder_confirm_code_tips);
        if (editText != null) {
            confirmCode = editText.getText().toString();
            if (TextUtils.isEmpty(confirmCode)) {
                ToastUtil.getInstance(this).makeText("请输入验证码");
                return;
            }
        }

        String phone = "";
        EditText mobile = ButterKnife.findById(this, R.id.telephone_content);
        if (mobile != null) {
            phone = mobile.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getInstance(this).makeText("请输入手机号");
                return;
            }
        }

        // This screen stays open, and a later LoginSuccessEvent closes it through
        // onEventMainThread.
        ThirdChannelPasswordSetActivity.startActivity(mThirdPartType, mThirdPartId, phone, confirmCode, this);
    }

    @Override
    public void onCheckMobileHadBinder() {
        ToastUtil.getInstance(this).makeText(getString(R.string.repeat_binding));
    }

    @Override
    public void onCheckMobileFailure(String error) {
        setHttpException(error);
    }

    @Override
    public void onEventMainThread(Object obj) {
        // Any LoginSuccessEvent received here closes this screen, whatever posted it.
        super.onEventMainThread(obj);
        if (obj instanceof LoginSuccessEvent) {
            finish();
        }
    }
}
