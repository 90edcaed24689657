package com.health.patient.register;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.xbcxim_demo.app.DemoApplication;
import com.health.patient.IntentUtils;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.counter.CounterPresenter;
import com.evtario.mvp.counter.CounterPresenterImpl;
import com.evtario.mvp.counter.CounterView;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.db.DatabaseUtils;
import com.melrolio.VerificationCodeActivity;
import com.seldafen.R;
import com.seldafen.event.OnLoginEvent;
import com.seldafen.event.RegisterSuccessEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.UiUtils;
import com.seldafen.widget.MyDialogFactory;

/**
 * Registration screen where the user enters a phone-number username, a password, an SMS code and
 * an optional referral. Checking the accept box enables the register button. Requesting a code
 * opens VerificationCodeActivity for a result. On success, CounterPresenter runs a 60-step
 * countdown, and the get-code button stays disabled until clearCounter. doRegister passes the
 * fields to RegisterPresenter, which calls back setRegisterResult with the JSON reply. On code 0,
 * that stores the account, records the last login account and initializes IM. It then either
 * navigates home or posts events and finishes, depending on the go-home flag parsed from the
 * intent.
 */
public class RegisterActivity extends PatientBaseActivity implements RegisterView, CounterView {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    private EditText username;
    private EditText password;
    private EditText authority;
    private TextView getPin;
    private TextView register_btn;
    /**
     * Set by verificationSMS and cleared by clearCounter. While it is true,
     * refreshAuthorizedBtStatus keeps the get-code button disabled even if both fields are filled.
     */
    private boolean isCounting;
    private RegisterPresenter registerPresenter;
    private CounterPresenter counterPresenter;

    private EditText register_referral;

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private Dialog mErrorDialog;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before any registration result arrives, because completeRegisterProgress
        // branches on mLoginToHome.
        parseIntent();
        initTitle();
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        authority = (EditText) findViewById(R.id.pincode);
        register_referral = (EditText) findViewById(com.huabei.ligong.R.id.register_referral);
        getPin = (TextView) findViewById(R.id.textView_get_pin);
        CheckBox accept = (CheckBox) findViewById(com.huabei.ligong.R.id.checkbox_accept);
        register_btn = (TextView) findViewById(com.huabei.ligong.R.id.register_btn);

        accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The register button is enabled only while the terms box is checked.
                if (isChecked) {
                    register_btn.setEnabled(true);
                } else {
                    register_btn.setEnabled(false);
                }
            }
        });

        CheckBox visible_password = (CheckBox) findViewById(com.huabei.ligong.R.id.checkbox_visible_password);
        visible_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod shows the password as plain text, and the
                // password method masks it again.
                if (isChecked) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Both fields share one watcher, so an edit to either re-evaluates the get-code button.
        username.addTextChangedListener(namePwdTextWatcher);
        password.addTextChangedListener(namePwdTextWatcher);
        // Called after the listener is attached, so a change to checked goes through it and
        // enables the register button.
        accept.setChecked(true);
        // Starts disabled. Even if the username is prefilled below, the password is still empty,
        // so the watcher keeps it disabled.
        getPin.setEnabled(false);

        TelephonyManager mTelephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        // getLine1Number may return null or empty, and TextUtils.isEmpty covers both.
        String number = mTelephonyManager.getLine1Number();
        if (!TextUtils.isEmpty(number)){
            // Strips the country prefix, so "+86" followed by 11 digits leaves the 11 digits.
            // String.replace removes every occurrence, not only the leading one.
            if (number.startsWith("+86")) {
                number = number.replace("+86", "");
            }
            username.setText(number);
            UiUtils.moveCursorEndForEditText(username);
        }

        registerPresenter = new RegisterPresenterImpl(this, this);
        counterPresenter = new CounterPresenterImpl(this);
	}

    private void initTitle(){
        decodeSystemTitle(com.huabei.ligong.R.string.title_activity_register, backClickListener);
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
    public void clearCounter() {
        // Restores the resend label and clears isCounting, then recomputes the button state. The
        // swapped argument order has no effect, since both values are only checked for emptiness.
        getPin.setText(R.string.get_resend_pin);
        isCounting = false;
        refreshAuthorizedBtStatus(username.getText().toString().trim(), password.getText().toString().trim());
    }

    @Override
    public void setCounterProgress(String progress) {
        // The progress text from the counter is formatted into the pincode_progress string.
        getPin.setText(getString(R.string.pincode_progress, progress));
    }

    @Override
    public void setUsernameError() {

    }

    @Override
    public void setPasswordError() {

    }

    @Override
    public void setAccountTypeError() {
        ToastUtil.getInstance(this).makeText(getString(R.string.accounttype_error, IntentUtils.getRoleType()));
    }

    @Override
    public void setAuthorityCodeError() {
        ToastUtil.getInstance(this).promptEmptyAuthorityCode();
    }

    @Override
    public void setRegisterResult(String result) {
        // A code of 0 means success, and any other code goes to checkCommonError with the server's
        // codeDesc. When the code is 0 but no data object parses, none of the success steps run.
        JSONObject body = JSONObject.parseObject(result);
        int responseCode = body.getIntValue("code");
        if (responseCode == 0) {
            // 获取账户信息
            JSONObject accountinfo = EvtarioHttpRequestUtil.parseDataObject(result);
            if (null != accountinfo) {
                // 更新账户
                DatabaseUtils.updateAccount(mContext, result);
                // 保存上次登录的账号
                IntentUtils.saveLastLoginAccount(mContext);
                // 初始化IM配置
                DemoApplication.getInstance().initXBIMConfig();
                // Runs only after the account, last login account and IM config have been set up.
                completeRegisterProgress(result);
            }
        } else {
            checkCommonError(responseCode, body.getString("codeDesc"));
        }
    }

    private void completeRegisterProgress(final String result){
        // Posted to the UI thread, so hiding the loading view, navigation and finish run there
        // whichever thread delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // When true, the user goes straight to home. Otherwise a toast is shown, a
                // RegisterSuccessEvent and an OnLoginEvent are posted, and the screen closes.
                if (mLoginToHome){
                    // 导航
                    IntentUtils.navigateToHome(RegisterActivity.this, getString(R.string.register_suc));
                    postEventBus(new OnLoginEvent(result));
                }else {
                    // 返回结果
                    ToastUtil.getInstance(RegisterActivity.this).makeText(getString(R.string.register_suc));
                    postEventBus(new RegisterSuccessEvent());
                    postEventBus(new OnLoginEvent(result));
                    finish();
                }
            }
        });
    }

    @Override
    public void setHttpException(String error) {
        ToastUtil.getInstance(this).promptServerError(error);
    }

    public void doRegister(View v) {
        // The referral is trimmed, but the code, username and password are passed as typed.
        String authorityCode = authority.getText().toString();
        String referral = register_referral.getText().toString().trim();
        registerPresenter.registerCredentials(username.getText().toString(), password.getText()
                .toString(), authorityCode, IntentUtils.getRoleType(),referral);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as cancelling verification, closes the
        // registration screen.
        if (RESULT_OK == resultCode) {
            // Only the verification request is handled here. On RESULT_OK, data is read without a
            // null check, and an empty verification_error means the code was sent.
            switch (requestCode) {
                case VerificationCodeActivity.VERIFICATION_CODE_REQUEST_CODE:
                    String error = data.getExtras().getString("verification_error");
                    if (TextUtils.isEmpty(error)) {// 成功后
                        verificationSMS();
                    } else {
                        showDevingTipDialog(error);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            Logger.e("resultCode = " + resultCode);
            finish();
        }
    }

    public void gotoVerificationCodeActivity(View v) {
        // The typed username is sent as the mobile, with the operation marked as "register".
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        Bundle b = new Bundle();
        b.putString("verification_operation", "register");
        b.putString("mobile", username.getText().toString());
        intent.putExtras(b);
        startActivityForResult(intent, VerificationCodeActivity.VERIFICATION_CODE_REQUEST_CODE);
    }

    public void verificationSMS() {
        ToastUtil.getInstance(this).makeText(R.string.pin_code_send_suc);
        // Starts a 60-step countdown and sets isCounting, so the watcher cannot re-enable the
        // button until clearCounter runs.
        counterPresenter.count(60);
        getPin.setEnabled(false);
        isCounting = true;
    }

    public void doViewProtocol(View v){
        // The presenter fetches the protocol URL for the current role and returns it through
        // showRegisterProtocol.
        registerPresenter.fetchRegisterProtocol(IntentUtils.getRoleType());
    }

    @Override
    public void showRegisterProtocol(String url) {
        PatientUiUtils.gotoWebViewActivity(this, getString(com.huabei.ligong.R.string.label_register_protocol), url);
    }

    /**
     * Only afterTextChanged does work. It reads both fields fresh, so the edited Editable itself
     * is not used.
     */
    TextWatcher namePwdTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwdStr = password.getText().toString();
            String nameStr = username.getText().toString();
            refreshAuthorizedBtStatus(pwdStr, nameStr);
        }
    };

    /**
     * The button is enabled only when both values are non-empty and no countdown is running. For
     * example, a filled username with an empty password disables it, and two filled fields during
     * a countdown also disable it.
     */
    private void refreshAuthorizedBtStatus(String pwdStr, String nameStr) {
        if (StringUtil.isEmpty(pwdStr) || StringUtil.isEmpty(nameStr)) {
            getPin.setEnabled(false);
        } else {
            if (isCounting) {
                getPin.setEnabled(false);
            } else {
                getPin.setEnabled(true);
            }
        }
    }

    /**
     * Defaults to true, and parseIntent replaces it with the intent's go-home flag, again
     * defaulting to true.
     */
    private boolean mLoginToHome = true;
    private void parseIntent(){
        mLoginToHome = IntentUtils.parseGoHomeFlag(getIntent(), true);
    }

    public void showDevingTipDialog(String content) {
        // Shows a single-button dialog with the verification error, and its click listener
        // dismisses it through mErrorDialog.
        mErrorDialog = MyDialogFactory.getDialogFactory().showCommonDialog(RegisterActivity.this, content, null, getString(com.garbenor.library.R.string.dialog_i_know), null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mErrorDialog.dismiss();
            }
        }, 0, 0);
    }
}
