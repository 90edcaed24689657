/*
 * Ties third-party sign-in to account binding for one Activity. The constructor builds a single
 * ElnoTroApi shared by up to three presenters, creating and attaching only those whose view is
 * non-null. It also registers this object as the QQ, WeChat and Weibo login listener.
 * associateThirdPartAccount starts the matching sign-in; a successful sign-in yields an open id
 * that is passed, with its type, to the associate presenter, while failures go to the Callback.
 * The owning Activity must forward onActivityResult and call onDestroy, which detaches the
 * presenters and removes the listeners.
 */
package com.health.patient.elnotro.associate;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.health.patient.elnotro.ElnoTroApi;
import com.health.patient.elnotro.associate.get.GetAssociatedAccountsContract;
import com.health.patient.elnotro.associate.get.GetAssociatedAccountsPresenter;
import com.elnotro.ElnoTroClient;
import com.elnotro.qq.QQLogin;
import com.elnotro.wb.WBLogin;
import com.elnotro.wx.WXLogin;
import com.seldafen.util.Logger;

/**
 * Organize helper classes related to account association
 *
 */
public class AssociateManager implements QQLogin.LoginListener,
    WXLogin.LoginListener, WBLogin.LoginListener {
    private static final String TAG = AssociateManager.class.getSimpleName();

    /**
     * Receives the failure messages from all three sign-in services.
     */
    public interface Callback {
        void showError(String msg);
    }

    private Activity activity;

    /**
     * The failure callbacks call this without a null check, so a non-null Callback must be passed
     * in.
     */
    private Callback networkRequestAbleView;

    /**
     * Client for third party login
     */
    private ElnoTroClient mLoginClient;

    /**
     * Each presenter stays null when its view was null at construction, so every use below checks
     * for null first.
     */
    private GetAssociatedAccountsPresenter getAssociatedAccountsPresenter;
    private AssociateThirdPartAccountPresenter associateThirdPartAccountPresenter;
    private DisassociateThirdPartAccountPresenter disassociateThirdPartAccountPresenter;

    public AssociateManager(Activity activity,
                            GetAssociatedAccountsContract.View getAssociatedAccountsContractView,
                            AssociateThirdPartAccountContract.View associateThirdPartAccountContractView,
                            DisassociateThirdPartAccountContract.View disassociateThirdPartAccountContractView,
                            Callback networkRequestAbleView
    ) {
        this.activity = activity;
        //Initialize the third party login client
        mLoginClient = new ElnoTroClient(activity);

        // One API instance is shared by every presenter created here.
        ElnoTroApi elnoTroApi = new ElnoTroApi(activity);

        if (getAssociatedAccountsContractView != null) {
            getAssociatedAccountsPresenter = new GetAssociatedAccountsPresenter(elnoTroApi);
            getAssociatedAccountsPresenter.attachViewToPresenter(getAssociatedAccountsContractView);
        }

        if (associateThirdPartAccountContractView != null) {
            associateThirdPartAccountPresenter = new AssociateThirdPartAccountPresenter(elnoTroApi, activity);
            associateThirdPartAccountPresenter.attachViewToPresenter(associateThirdPartAccountContractView);
        }

        if (disassociateThirdPartAccountContractView != null) {
            disassociateThirdPartAccountPresenter = new DisassociateThirdPartAccountPresenter(elnoTroApi, activity);
            disassociateThirdPartAccountPresenter.attachViewToPresenter(disassociateThirdPartAccountContractView);
        }

        this.networkRequestAbleView = networkRequestAbleView;

        mLoginClient = new ElnoTroClient(activity);
        // Registers this object for all three services; onDestroy removes the same three.
        mLoginClient.registerLoginListener(this, this, this);
    }


    /**
     * Methods in interface {@link QQLogin.LoginListener}
     */
    @Override
    public void onQQLoginSuccess(String openId) {
        if (associateThirdPartAccountPresenter != null) {
            // true asks for a progress display, the type is the qq string from
            // AssociatedAccountInfo, and openId is the id returned by the QQ sign-in.
            associateThirdPartAccountPresenter.associateThirdPartAccount(true, AssociatedAccountInfo.getQQType(), openId);
        } else {
            Log.e("associate", "associate view is null");
        }
    }

    @Override
    public void onQQLoginFailure(String msg) {
        networkRequestAbleView.showError(msg);
    }

    @Override
    public void onQQLoginCancel() {
        Logger.i(TAG, "User cancels QQ login.");
    }

    @Override
    public void onWXLoginSuccess(final String openId) {
        // The WeChat success is posted to the UI thread before the presenter is called. The QQ and
        // Weibo successes call it directly on whatever thread delivered them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (associateThirdPartAccountPresenter != null) {
                    associateThirdPartAccountPresenter.associateThirdPartAccount(true, AssociatedAccountInfo.getWeChatType(), openId);
                } else {
                    Log.e("associate", "associate view is null");
                }
            }
        });
    }

    @Override
    public void onWXLoginFailure(String msg) {
        networkRequestAbleView.showError(msg);
    }

    /**
     * Methods in interface {@link WBLogin.LoginListener}
     */
    @Override
    public void onWBLoginSuccess(String openId) {
        if (associateThirdPartAccountPresenter != null) {
            associateThirdPartAccountPresenter.associateThirdPartAccount(true, AssociatedAccountInfo.getWeiboType(), openId);
        } else {
            Log.e("associate", "associate view is null");
        }
    }

    @Override
    public void onWBLoginFailure(String msg) {
        networkRequestAbleView.showError(msg);
    }

    @Override
    public void onWBLoginCancel() {
        Logger.i(TAG, "User cancels Weibo login");
    }


    //**********************Methods**********************//
    public void getAssociatedAccounts(boolean showProgress) {
        if (getAssociatedAccountsPresenter != null) {
            getAssociatedAccountsPresenter.getAssociatedAccounts(showProgress);
        } else {
            Log.e("associate", "get associate view is null");
        }
    }

    public void associateThirdPartAccount(AssociatedAccountInfo associatedCardInfo) {
        // The choice follows the channel type string: qq, weixin or weibo starts the matching
        // sign-in, and any other value, including null, is only logged. Binding itself happens
        // later, in the success callbacks.
        if (associatedCardInfo.isTypeQQ()) {
            mLoginClient.qqLogin();
        } else if (associatedCardInfo.isTypeWeiXin()) {
            mLoginClient.wxLogin();
        } else if (associatedCardInfo.isTypeWeiBo()) {
            mLoginClient.wbLogin();
        } else {
            Logger.e(this.getClass().getSimpleName(), "Wrong type: type=" + associatedCardInfo.getChannel_type());
        }
    }

    public void disassociateThirdPartAccount(AssociatedAccountInfo associatedCardInfo) {
        // A null info or a missing disassociate presenter ends the call with only a log. Otherwise
        // only the channel type is sent, since unbinding takes no open id.
        if (associatedCardInfo == null || disassociateThirdPartAccountPresenter == null) {
            Log.e("associate", "disassociate view is null");
            return;
        }
        disassociateThirdPartAccountPresenter.disassociateThirdPartAccount(true,
                associatedCardInfo.getChannel_type());
    }


    //***************Actions that should be taken in method onActivityResult*******************//
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the Activity's onActivityResult so the login client receives sign-in
        // results returned there.
        mLoginClient.onActivityResult(requestCode, resultCode, data);
    }

    //****************Actions that should be taken in method onDestroy******************//
    public void onDestroy() {
        // Detaches every created presenter from its view, then unregisters the three login
        // listeners added in the constructor.
        detach();
        mLoginClient.removeLoginListener(this, this, this);
    }

    private void detach() {
        if (getAssociatedAccountsPresenter != null) {
            getAssociatedAccountsPresenter.detachViewFromPresenter();
        }

        if (associateThirdPartAccountPresenter != null) {
            associateThirdPartAccountPresenter.detachViewFromPresenter();
        }

        if (disassociateThirdPartAccountPresenter != null) {
            disassociateThirdPartAccountPresenter.detachViewFromPresenter();
        }
    }
}
