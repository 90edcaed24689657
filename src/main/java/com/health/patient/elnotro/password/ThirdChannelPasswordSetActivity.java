/*
 * Lets the user choose a password to finish third-party signup. startActivity packs the type, id,
 * mobile and confirm code into the intent, and onCreate reads them back. The button checks that
 * both password fields are non-empty and equal before the presenter sends everything. On success a
 * LoginSuccessEvent is posted and the screen closes.
 */
package com.health.patient.elnotro.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.evtario.appbase.event.LoginSuccessEvent;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.PatientAccount;
import com.seldafen.util.ToastUtil;

public class ThirdChannelPasswordSetActivity extends PatientBaseActivity implements ThirdChannelPasswordContract.View{

    private Presenter mPresenter;

    /**
     * Keys start with the class name so they don't clash with other extras on the intent.
     */
    private static final String THIRD_PART_TYPE = ThirdChannelPasswordSetActivity.class.getSimpleName()+"third_type";
    private static final String THIRD_PART_ID = ThirdChannelPasswordSetActivity.class.getSimpleName()+"third_id";
    private static final String MOBILE = ThirdChannelPasswordSetActivity.class.getSimpleName()+"mobile";
    private static final String CONFIRM_CODE = ThirdChannelPasswordSetActivity.class.getSimpleName()+"confirm_code";

    private String mThirdPartType;
    private String mThirdPartId;
    private String mMobile;
    private String mConfirmCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_channel_password);
        decodeSystemTitle(getString(R.string.third_channel_password_title),backClickListener);

        View set_password_btn = ButterKnife.findById(this,R.id.set_password_btn);
        if(set_password_btn != null){
            set_password_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText password1 = ButterKnife.findById(ThirdChannelPasswordSetActivity.this,R.id.password1);
                    String password = "";
                    // A missing field leaves an empty string, which the empty check below rejects.
                    if(password1 != null){
                        password = password1.getText().toString();
                    }
                    EditText password2 = ButterKnife.findById(ThirdChannelPasswordSetActivity.this,R.id.password2);
                    String confirmPassword = "";
                    if(password2 != null){
                        confirmPassword = password2.getText().toString();
                    }
                    if(TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)){
                        ToastUtil.getInstance(ThirdChannelPasswordSetActivity.this).makeText("密码不能为空");
                        return;
                    }
                    // Exact, case-sensitive match; for example "abc1" and "ABC1" are rejected as
                    // different.
                    if(!password.equals(confirmPassword)){
                        ToastUtil.getInstance(ThirdChannelPasswordSetActivity.this).makeText("密码不一致");
                        return;
                    }
                    // Fields are read at click time, after onCreate has filled them; any extra
                    // absent from the intent is sent as null.
                    mPresenter.setPassword(mThirdPartType,mThirdPartId,mMobile,password,mConfirmCode);
                }
            });
        }

        // Runs after the listener is attached, which is fine because the listener only reads these
        // fields when clicked.
        Intent bean = getIntent();
        if(bean != null){
            mThirdPartType = bean.getStringExtra(THIRD_PART_TYPE);
            mThirdPartId = bean.getStringExtra(THIRD_PART_ID);
            mMobile = bean.getStringExtra(MOBILE);
            mConfirmCode = bean.getStringExtra(CONFIRM_CODE);
        }

        mPresenter = new Presenter(this,this);
    }

    /**
     * Counterpart of the extras read in onCreate; both sides must use the same keys.
     */
    public static void startActivity(String mThirdPartType, String mThirdPartId, String mMobile, String confirmCode,Activity activity){
        Intent it = new Intent(activity,ThirdChannelPasswordSetActivity.class);
        it.putExtra(THIRD_PART_TYPE,mThirdPartType);
        it.putExtra(THIRD_PART_ID,mThirdPartId);
        it.putExtra(MOBILE,mMobile);
        it.putExtra(CONFIRM_CODE,confirmCode);
        activity.startActivity(it);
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
    public void setHttpException(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
    }

    @Override
    public void onSetPasswordSuccess(PatientAccount info) {
        // The event is posted before finishing, so a listening screen such as LoginActivityV2 can
        // go home.
        postEventBus(new LoginSuccessEvent(PatientAccount.createLoginResult(info)));
        finish();
    }

    @Override
    public void onSetPasswordFailure(String error) {
        setHttpException(error);
    }
}
