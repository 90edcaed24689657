/*
 * Uploads a message's local file through the IM system on a background thread, one thread per
 * message id, and then hands the message on for sending. On success the returned address becomes
 * the message content, the message is saved and an IM_SendMessage event is pushed. On failure the
 * message is saved as sent but unsuccessful. The mUploads map marks uploads in progress and is the
 * record that stopUpload clears. Each run ends with a NotifyChatActivityEvent.
 */
package com.garbenor.im.messageprocessor;

import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.EventCode;
import com.garbenor.event.NotifyChatActivityEvent;
import com.garbenor.im.IMKernel;
import com.garbenor.im.XMessage;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads the file of a photo, video or file message through the IM server; the message is
 * sent with the file's address once it is up, or is failed when the upload fails.
 */
public class FileMessageUploadProcessor {
    private static final String TAG = FileMessageUploadProcessor.class.getSimpleName();

    private static final FileMessageUploadProcessor sInstance = new FileMessageUploadProcessor();

    private final Map<String, Thread> mUploads = new ConcurrentHashMap<>();

    public static FileMessageUploadProcessor getInstance() {
        return sInstance;
    }

    public boolean isUploading(String messageId) {
        return mUploads.containsKey(messageId);
    }

    public void requestUpload(final XMessage m) {
        if (isUploading(m.getId())) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = IMKernel.getInstance().getIMSystem().uploadFile(new File(m.getFilePath()));
                    // A null result means stopUpload removed the id meanwhile, so the address is
                    // dropped and the message is neither updated nor sent.
                    if (mUploads.remove(m.getId()) != null) {
                        m.setContent(url);
                        m.updateDB();
                        AndroidEventManager.getInstance().pushEvent(EventCode.IM_SendMessage, m);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "upload " + m.getId() + " failed: " + e.getMessage());
                    mUploads.remove(m.getId());
                    // Sent with send-success false is the state in which CommonViewProvider shows
                    // the row's not-sent mark.
                    m.setSended();
                    m.setSendSuccess(false);
                    m.updateDB();
                }
                EventBus.getDefault().post(new NotifyChatActivityEvent());
            }
        }, "upload " + m.getId());
        // Registered before start, so the thread's remove finds the entry unless stopUpload has
        // taken it.
        mUploads.put(m.getId(), thread);
        thread.start();
    }

    /**
     * The message stays unsent; sending it again uploads it again.
     */
    public void stopUpload(XMessage m) {
        // Taking the entry away keeps a finished upload from being sent; the interrupt only cuts
        // short an upload call that reacts to interruption.
        Thread thread = mUploads.remove(m.getId());
        if (thread != null) {
            thread.interrupt();
        }
    }
}
