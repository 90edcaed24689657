/*
 * Keeps at most one no-answer timer per application context. handleSendMsg starts the timer for a
 * message to the online customer service id stored in preferences. handleReceiveMsg cancels it
 * when that service replies. If the timer runs out, the server is told. mNoAnswerTask is the
 * shared state: it is non-null exactly while a timer is pending, and it is used without locking,
 * next to a handler on the main looper.
 */
package com.evtario.patientbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garbenor.im.XMessage;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

/**
 * Watches the chat with the online customer service: when a message sent to it gets no reply
 * within fifteen minutes, the server is told ("fifteenNoAnswer").
 */
public class ChatListenerManager {
    private static final String TAG = ChatListenerManager.class.getSimpleName();
    /**
     * 15 × 60 × 1000 = 900000 ms.
     */
    private static final long NO_ANSWER_TIMEOUT_MS = 15 * 60 * 1000L;

    private static ChatListenerManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mNoAnswerTask;

    private ChatListenerManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ChatListenerManager getInstance(Context context) {
        // A new instance is built only when the application context differs from the stored one.
        // Otherwise every caller shares one instance and one timer.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new ChatListenerManager(context);
        }
        return sInstance;
    }

    public void handleSendMsg(XMessage xm) {
        final String serviceId = AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser();
        // The method returns early when no service id is stored, when the message goes to someone
        // else, or when a timer is already running. A burst of messages therefore keeps the first
        // message's deadline and does not push it back.
        if (TextUtils.isEmpty(serviceId) || !serviceId.equals(xm.getUserId()) || mNoAnswerTask != null) {
            return;
        }
        mNoAnswerTask = new Runnable() {
            @Override
            public void run() {
                // The field is cleared before the request is sent. A new message to the service
                // can then start a fresh timer while this report is still in flight.
                mNoAnswerTask = null;
                new EvtarioHttpRequestUtil(mContext).fifteenNoAnswer(serviceId,
                        AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                            @Override
                            public void onSuccess(String result) {
                                Logger.d(TAG, "fifteenNoAnswer sent");
                            }

                            @Override
                            public boolean onFailure(int code, String msg) {
                                Logger.e(TAG, "fifteenNoAnswer failed: " + msg);
                                return true;
                            }
                        });
            }
        };
        mHandler.postDelayed(mNoAnswerTask, NO_ANSWER_TIMEOUT_MS);
    }

    public void handleReceiveMsg(XMessage xm) {
        // Only a message from the stored service id cancels the timer. Messages from anyone else
        // leave it running.
        if (mNoAnswerTask != null
                && TextUtils.equals(xm.getUserId(), AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser())) {
            mHandler.removeCallbacks(mNoAnswerTask);
            mNoAnswerTask = null;
        }
    }
}
