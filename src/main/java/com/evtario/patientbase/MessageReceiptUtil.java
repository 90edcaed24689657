/*
 * Times each sent message against a 30-second deadline. addMessageToMonitor records the send time
 * and posts a check on the main looper. When the check runs, it drops the id if it is still
 * watched. If the id is also still in the application's set of sent ids, it posts a
 * RefreshReceiptMessageEvent marked false. clearMessageTime forgets every id and cancels all
 * pending checks.
 */
package com.evtario.patientbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garbenor.event.RefreshReceiptMessageEvent;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches sent chat messages for their receipt. A message still waiting for its receipt
 * RECEIPT_TIMEOUT_MS after it was sent is taken off the waiting list and reported as not sent.
 */
public class MessageReceiptUtil {
    private static final String TAG = MessageReceiptUtil.class.getSimpleName();
    private static final long RECEIPT_TIMEOUT_MS = 30 * 1000L;

    private static MessageReceiptUtil sInstance;

    private final PatientBaseApplication mApplication;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Send time of each watched message id.
     */
    private final Map<String, Long> mMessageTimes = new HashMap<>();

    private MessageReceiptUtil(Context context) {
        // The cast requires the application to be a PatientBaseApplication; any other application
        // class makes this throw ClassCastException.
        mApplication = (PatientBaseApplication) context.getApplicationContext();
    }

    public static synchronized MessageReceiptUtil getInstance(Context context) {
        if (sInstance == null || sInstance.mApplication != context.getApplicationContext()) {
            sInstance = new MessageReceiptUtil(context);
        }
        return sInstance;
    }

    public synchronized void clearMessageTime() {
        mMessageTimes.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    public synchronized void addMessageToMonitor(final String messageId) {
        // Adding the same id again overwrites its time but posts a second check. The first check
        // to run removes the entry, so the later check returns early.
        mMessageTimes.put(messageId, System.currentTimeMillis());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkReceipt(messageId);
            }
        }, RECEIPT_TIMEOUT_MS);
    }

    private synchronized void checkReceipt(String messageId) {
        // Stops here unless the id is still watched. It is not watched after clearMessageTime or
        // after an earlier check for the same id.
        if (mMessageTimes.remove(messageId) == null) {
            return;
        }
        // Only an id still present in the application's sent set is reported as not sent.
        // Otherwise the check ends with no event.
        if (mApplication.getAllSendMsgIds().remove(messageId)) {
            Logger.d(TAG, "no receipt for message " + messageId);
            EventBus.getDefault().post(new RefreshReceiptMessageEvent(messageId, false));
        }
    }
}
