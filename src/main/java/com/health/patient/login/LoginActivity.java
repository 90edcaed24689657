package com.health.patient.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evtario.appbase.event.LoginSuccessEvent;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.db.DatabaseUtils;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.register.RegisterActivity;
import com.huabei.ligong.R;
import com.seldafen.event.OnLoginEvent;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.RegexUtil;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

/**
 * Log in with mobile number and password. A successful reply is stored as the current account and
 * posted as OnLoginEvent, then as LoginSuccessEvent; the screen then goes home (or back to its
 * caller) through jump2Home.
 */
public class LoginActivity extends PatientBaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();

    private EditText mUsername;
    private EditText mPassword;
    /**
     * When true, a finished login opens the home screen; when false the screen only closes and
     * returns to its caller.
     */
    private boolean mLoginToHome = true;

    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        decodeSystemTitle(R.string.title_activity_login, backClickListener);
        mLoginToHome = IntentUtils.parseGoHomeFlag(getIntent(), true);
        mUsername = (EditText) findViewById(R.id.username);
        mPassword = (EditText) findViewById(R.id.password);
        mUsername.setText(IntentUtils.getLastLoginAccount());
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // Passed on so the register screen makes the same go-home choice.
                intent.putExtra(IntentUtils.EXTRA_GO_HOME, mLoginToHome);
                startActivityBase(intent);
            }
        });
    }

    private void doLogin() {
        // The account is trimmed, but the password is used as typed, spaces included.
        String username = mUsername.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.getInstance(this).promptEmptyAccount();
            return;
        }
        // Only a mobile number is accepted as the account.
        if (!RegexUtil.checkMobile(username)) {
            ToastUtil.getInstance(this).promptInvalidAccount();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance(this).promptEmptyPassword();
            return;
        }
        // Done before the request goes out, so it holds even if the login then fails.
        initOriginalUsedXbValue4Login();
        showProgress();
        new EvtarioHttpRequestUtil(this).doLogin(username, password, "", new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                // Stored before the event goes out, so every screen that hears it sees the account.
                DatabaseUtils.updateAccount(mContext, result);
                postEventBus(new OnLoginEvent(result));
            }

            @Override
            public boolean onFailure(int code, String msg) {
                hideProgress();
                // Failures go to the base screen's common error handling, and the entered values
                // stay.
                checkCommonError(code, msg);
                return true;
            }
        });
    }

    /**
     * Puts the IM choice back to its original value; the account that logs in may set it again.
     */
    protected void initOriginalUsedXbValue4Login() {
        AppSharedPreferencesHelper.setIsUserdXbkpIm(true);
    }

    /**
     * Keeps the account of the login reply and leaves: home when asked for, else back to the
     * screen that asked for the login.
     */
    protected void jump2Home(String result) {
        Logger.d(TAG, "login done");
        DatabaseUtils.updateAccount(this, result);
        IntentUtils.saveLastLoginAccount(this);
        if (mLoginToHome) {
            IntentUtils.navigateToHome(this);
        }
        // The login screen always closes, whether or not home is opened.
        finish();
    }

    @Override
    protected void onLoginCompleted(String result) {
        jump2Home(result);
    }

    /**
     * A login here or by registering (OnLoginEvent) goes on to every open screen, the chat and
     * this one as LoginSuccessEvent.
     */
    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof OnLoginEvent) {
            postEventBus(new LoginSuccessEvent(((OnLoginEvent) event).getResult()));
        } else {
            // Any other event is left to the base screen.
            super.onEventMainThread(event);
        }
    }

    /**
     * showProgress and hideProgress wrap the base loading view around the login request.
     */
    public void showProgress() {
        showLoadingView();
    }

    public void hideProgress() {
        dismissLoadingView();
    }

    public void setHttpException(String error) {
        ToastUtil.getInstance(this).promptServerError(error);
    }
}
