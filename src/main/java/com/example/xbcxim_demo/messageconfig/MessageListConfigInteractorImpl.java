/*
 * Fetches the message configuration over HTTP for the current user and relays the outcome to a
 * MessageListConfigListener. Each call sends the stored user token through EvtarioHttpRequestUtil
 * and wraps the listener in an adapter that forwards the raw success text or the error message.
 */
package com.example.xbcxim_demo.messageconfig;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class MessageListConfigInteractorImpl implements MessageListConfigContact.MessageListConfigInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public MessageListConfigInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void messageListConfig(final MessageListConfigContact.MessageListConfigListener listener) {

        // The token is read at call time, so it reflects whoever is signed in when the request
        // starts.
        mRequest.messageConfigInfo(AppSharedPreferencesHelper.getCurrentUserToken(),
                new MessageListConfigHttpRequestListener(listener));
    }

    /**
     * Static, so the pending request holds only the listener and not this interactor.
     */
    private static final class MessageListConfigHttpRequestListener extends HttpRequestListener {

        private final MessageListConfigContact.MessageListConfigListener listener;

        MessageListConfigHttpRequestListener(MessageListConfigContact.MessageListConfigListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onMessageListConfigSuccess(result);
        }

        @Override
        public boolean onFailure(int what, String error) {
            listener.onMessageListConfigFailure(error);
            return true;
        }
    }
}
