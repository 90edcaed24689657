/*
 * Runs one background thread per message id that copies the data at the message's content address
 * into a ".part" file beside the message's file path, then renames it onto that path. The
 * mDownloads map marks which ids are in progress. It is also the cancel signal: stopDownload
 * removes the id, the copy loop checks for it on every buffer, and a thread whose id is gone at
 * the end does not rename. Every thread ends by posting a NotifyChatActivityEvent, whether it
 * finished, failed or was stopped.
 */
package com.garbenor.im.messageprocessor;

import com.garbenor.event.NotifyChatActivityEvent;
import com.garbenor.im.XMessage;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the file of a received message from its address to the message's file path.
 */
public class FileMessageDownloadProcessor {
    private static final String TAG = FileMessageDownloadProcessor.class.getSimpleName();

    private static final FileMessageDownloadProcessor sInstance = new FileMessageDownloadProcessor();

    /**
     * Maps each message id to its download thread; worker threads remove entries while callers add
     * and remove them from other threads.
     */
    private final Map<String, Thread> mDownloads = new ConcurrentHashMap<>();

    public static FileMessageDownloadProcessor getInstance() {
        return sInstance;
    }

    public boolean isDownloading(String messageId) {
        return mDownloads.containsKey(messageId);
    }

    /**
     * bAuto: the app asked, not the user; a file already there is then not fetched again.
     */
    public void requestDownload(final XMessage m, boolean bAuto) {
        // A second request for an id still in the map is dropped. An automatic request also stops
        // when the file already exists, while a user request fetches it again.
        if (isDownloading(m.getId()) || (bAuto && m.isFileExists())) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(m.getFilePath());
                // Writing into a separate .part file keeps a half-written download from appearing
                // at the file path.
                File part = new File(file.getPath() + ".part");
                try (InputStream in = new URL(m.getContent()).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    // Ends when read gives no more bytes, or once stopDownload has removed the id,
                    // so a cancel takes effect within one 8192-byte buffer.
                    for (int n; (n = in.read(buffer)) > 0 && mDownloads.containsKey(m.getId()); ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "download " + m.getId() + " failed: " + e.getMessage());
                    part.delete();
                }
                // Only a download that is still registered and has at least one byte is renamed;
                // removing the entry here also clears the in-progress mark before the event is
                // posted.
                if (mDownloads.remove(m.getId()) != null && part.length() > 0) {
                    part.renameTo(file);
                }
                // Removes whatever .part file remains after a stopped, empty or failed download.
                part.delete();
                EventBus.getDefault().post(new NotifyChatActivityEvent());
            }
        }, "download " + m.getId());
        // The entry is put before start, so the loop's containsKey check already sees it on the
        // first buffer.
        mDownloads.put(m.getId(), thread);
        thread.start();
    }

    /**
     * bDeleteFile also removes the file downloaded before.
     */
    public void stopDownload(XMessage m, boolean bDeleteFile) {
        // Removing the entry is the whole cancel: the thread sees it at its next buffer, skips the
        // rename and deletes its .part file.
        mDownloads.remove(m.getId());
        if (bDeleteFile) {
            new File(m.getFilePath()).delete();
        }
    }
}
