package com.evtario.appbase;

import com.evtario.appbase.event.LoginSuccessEvent;
import com.seldafen.app.BaseActivity;

/**
 * Base of the app-level screens: title bar, loading view, network check and EventBus come from
 * BaseActivity. A finished login (LoginSuccessEvent) reaches every open screen as
 * onLoginCompleted, so a screen that sent the user to log in can go on.
 */
public class AppBaseActivity extends BaseActivity {

    @Override
    public void onEventMainThread(Object event) {
        // A login event is handled here and not passed on to BaseActivity.
        if (event instanceof LoginSuccessEvent) {
            onLoginCompleted(((LoginSuccessEvent) event).getResult());
        } else {
            // Every other event goes to BaseActivity's handling.
            super.onEventMainThread(event);
        }
    }

    /**
     * Called after a login finished, with the login reply.
     */
    protected void onLoginCompleted(String result) {
    }
}
