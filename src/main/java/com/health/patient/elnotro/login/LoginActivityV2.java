/*
 * Adds QQ, WeChat and Weibo login to the base login screen. Tapping a channel button records that
 * channel's account type, clears the stored id and asks the ElnoTroClient to start that provider's
 * login. The client reports back through the listener callbacks: a success stores the returned
 * open id and hands it to the presenter for a server check, and a failure shows a toast. The
 * check's outcome either logs in through jump2Home or opens ThirdChannelBinderActivity with the
 * stored type and id. A LoginSuccessEvent received on the main thread also ends in jump2Home.
 */
package com.health.patient.elnotro.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.health.patient.login.LoginActivity;
import com.health.patient.elnotro.associate.AssociatedAccountInfo;
import com.health.patient.elnotro.binder.ThirdChannelBinderActivity;
import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.elnotro.ElnoTroClient;
import com.elnotro.qq.QQLogin;
import com.elnotro.wb.WBLogin;
import com.elnotro.wx.WXLogin;
import com.evtario.appbase.event.LoginSuccessEvent;
import com.evtario.patientbase.bean.PatientAccount;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

public class LoginActivityV2 extends LoginActivity implements QQLogin.LoginListener, WXLogin.LoginListener, WBLogin.LoginListener, LoginActivityV2Contract.View{

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private ElnoTroClient mLoginClient;
    /**
     * Local channel codes that only pick the branch in login_third_channel; any other value
     * matches no case, so the state is reset but no login starts.
     */
    private final int QQ = 1;
    private final int WX = 2;
    private final int WB = 3;
    private LoginActivityV2Contract.Presenter mPresenter;
    /**
     * The type is set when a button is tapped and the id when the provider answers;
     * onCheckThirdPartShouldCheckMobile forwards both, so together they describe the latest
     * attempt.
     */
    private String mCurrentType;
    private String mCurrentId;

    @Override
    protected int getLayoutRes() {
        return R.layout.login_activity_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each channel view is null-checked, so the layout may leave out any channel button.
        View login_channel_qq = ButterKnife.findById(this,R.id.login_channel_qq);
        if(login_channel_qq != null){
            login_channel_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login_third_channel(QQ);
                }
            });
        }

        View login_channel_wx = ButterKnife.findById(this,R.id.login_channel_wx);
        if(login_channel_wx != null){
            login_channel_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login_third_channel(WX);
                }
            });
        }
        View login_channel_wb = ButterKnife.findById(this,R.id.login_channel_wb);
        if(login_channel_wb != null){
            login_channel_wb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login_third_channel(WB);
                }
            });
        }
        // This activity is registered once for each provider's listener interface, and the same
        // three are removed in onDestroy.
        mLoginClient = new ElnoTroClient(this);
        mLoginClient.registerLoginListener(this,this,this);
        mPresenter = new Presenter(this,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result goes to the login client as well, after the base class has handled
        // it.
        mLoginClient.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoginClient.removeLoginListener(this,this,this);
    }

    private void login_third_channel(int channel_type){
        // reset login-related state before starting a third-party login
        initOriginalUsedXbValue4Login();
        // Clearing the id means a type-only state is forwarded if a bind screen is requested
        // before the new provider answers.
        mCurrentId = "";
        switch (channel_type){
            case QQ:
                mCurrentType = AssociatedAccountInfo.getQQType();
                mLoginClient.qqLogin();
                break;
            case WX:
                mCurrentType = AssociatedAccountInfo.getWeChatType();
                mLoginClient.wxLogin();
                break;
            case WB:
                mCurrentType = AssociatedAccountInfo.getWeiboType();
                mLoginClient.wbLogin();
                break;
        }
    }

    /**
     * Returns LoginActivityV2 when the "LoginVersion" config contains "LoginV2", otherwise the
     * base LoginActivity.
     */
    public static Class<?> getClass(Context activity){
        return PatientUtil.getActivityConfigs(activity, "LoginVersion").contains("LoginV2")?
                LoginActivityV2.class:LoginActivity.class;
    }

    public static String getAction(Context activity){
        // Uses the same config test as getClass, so the chosen action matches the chosen screen.
        return PatientUtil.getActivityConfigs(activity, "LoginVersion").contains("LoginV2")?
                SystemFunction.launcherLoginActionV2():SystemFunction.launcherLoginAction();
    }

    private void showError(final String error){
        ToastUtil.getInstance(this).makeText(error);
    }


    @Override
    public void onWXLoginSuccess(final String openId ) {
        // The WeChat result is moved onto the UI thread before the presenter shows progress; the
        // QQ and Weibo callbacks call the presenter on whatever thread calls them.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.checkThirdPartId(AssociatedAccountInfo.getWeChatType(),openId);
                // The id is stored after the request starts; the presenter's answer comes later
                // through the listener.
                mCurrentId = openId;
            }
        });
    }

    @Override
    public void onWXLoginFailure(String error) {
        showError(error);
    }

    @Override
    public void onQQLoginSuccess(String openId) {
        mPresenter.checkThirdPartId(AssociatedAccountInfo.getQQType(),openId);
        mCurrentId = openId;
    }

    @Override
    public void onQQLoginFailure(String error) {
        showError(error);
    }

    @Override
    public void onQQLoginCancel() {
        Logger.i(TAG,"User cancels QQ login.");
    }

    @Override
    public void onWBLoginSuccess(String openId) {
        mPresenter.checkThirdPartId(AssociatedAccountInfo.getWeiboType(),openId);
        mCurrentId = openId;
    }

    @Override
    public void onWBLoginFailure(String error) {
        showError(error);
    }

    @Override
    public void onWBLoginCancel() {
        Logger.i(TAG,"User cancels Weibo login");
    }


    @Override
    public void onCheckThirdPartIdSuccess(final PatientAccount result) {
        // Turns the checked account into a login result before leaving for the home screen.
        jump2Home(PatientAccount.createLoginResult(result));
    }

    @Override
    public void onCheckThirdPartShouldCheckMobile() {
        // The server needs a mobile number bound first, so the binder screen gets the type and id
        // of the current attempt.
        ThirdChannelBinderActivity.startActivity(mCurrentType,mCurrentId,this);
    }

    @Override
    public void onCheckThirdPartIdFailure(final String error) {
        showError(error);
    }

    @Override
    public void onEventMainThread(Object obj) {
        // Login success posted by another screen, such as the password screen, also leads home;
        // other events go to the base class.
        if(obj instanceof LoginSuccessEvent){
            LoginSuccessEvent event = (LoginSuccessEvent) obj;
            jump2Home(event.getResult());
        }else{
            super.onEventMainThread(obj);
        }
    }
}
