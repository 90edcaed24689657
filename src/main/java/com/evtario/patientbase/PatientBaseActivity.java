package com.evtario.patientbase;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.event.LogoutEvent;
import com.evtario.patientbase.util.BasePatientUtil;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.event.NetWorkChangedEvent;
import com.seldafen.event.TokenExpiredEvent;
import com.seldafen.http.ErrorCodeManager;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.ServerResponseErrorAlert;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

/**
 * Base of the patient screens. Adds to the app screens the handling of server error codes, the
 * no-network prompt under the title and the ending of the login session.
 */
public class PatientBaseActivity extends AppBaseActivity {

    private static final String TAG = PatientBaseActivity.class.getSimpleName();

    private boolean mShowTitlePrompt;
    private TextView mTitlePromptView;

    /**
     * Handles a failed reply the screen read itself. An expired token ends the login (once, while
     * a user is still logged in); any other code shows the server's text.
     */
    protected void checkCommonError(int code, String codeDesc) {
        if (ErrorCodeManager.isTokenExpired(code)) {
            // Posts the event only while the login is not yet marked expired, so several failed
            // requests end the login once.
            if (!BasePatientUtil.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())) {
                postEventBus(new TokenExpiredEvent());
            }
        } else if (ServerResponseErrorAlert.isShowErrorAlert()) {
            ServerResponseErrorAlert.showAlert(this);
        } else {
            ToastUtil.getInstance(this).makeText(codeDesc);
        }
    }

    /**
     * Ends the login: tells the server and drops the stored session of the user.
     */
    protected void doLogoutSession() {
        // The local session is dropped right away without waiting for the server. A failed logout
        // request is only logged.
        new EvtarioHttpRequestUtil(this).logout(AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.d(TAG, "logout done");
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        Logger.e(TAG, "logout failed: " + msg);
                        return true;
                    }
                });
        // Token and uid are cleared before LogoutEvent is posted, so listeners already find no
        // user.
        AppSharedPreferencesHelper.setCurrentUserToken("");
        AppSharedPreferencesHelper.setCurrentUid("");
        postEventBus(new LogoutEvent());
    }

    /**
     * When set, a prompt under the title tells the user while the network is unavailable.
     */
    public void setShowTitlePrompt(boolean show) {
        mShowTitlePrompt = show;
        // Applies the current network state at once instead of waiting for the next network
        // change.
        updateTitlePrompt(isNetworkAvailable());
    }

    private void updateTitlePrompt(boolean connected) {
        if (mTitlePromptView == null) {
            View title = getSystemTitle();
            // The prompt is only added when the title sits in a LinearLayout, placed right after
            // it. Otherwise nothing is shown, and the next call tries again.
            if (title == null || !(title.getParent() instanceof LinearLayout)) {
                return;
            }
            ViewGroup parent = (ViewGroup) title.getParent();
            mTitlePromptView = new TextView(this);
            mTitlePromptView.setText(R.string.tip_no_network);
            mTitlePromptView.setGravity(Gravity.CENTER);
            mTitlePromptView.setPadding(0, 16, 0, 16);
            mTitlePromptView.setBackgroundResource(R.color.title_prompt_bg);
            mTitlePromptView.setTextColor(getResources().getColor(R.color.title_prompt_text));
            parent.addView(mTitlePromptView, parent.indexOfChild(title) + 1,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Visible only while the prompt is enabled and the network is down.
        mTitlePromptView.setVisibility(mShowTitlePrompt && !connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof NetWorkChangedEvent) {
            // Changes while the prompt is disabled are skipped; enabling it reads the network
            // state itself.
            if (mShowTitlePrompt) {
                updateTitlePrompt(((NetWorkChangedEvent) event).mNetWorkConnected);
            }
        } else {
            // Every other event goes on to the base activity.
            super.onEventMainThread(event);
        }
    }
}
