package com.example.xbcxim_demo.app;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Files of the file messages: the kind of a file by its extension, and how to open it.
 */
public class DemoUtils {

    public enum FileType {
        TEXT("text/plain", "txt", "log"),
        PDF("application/pdf", "pdf"),
        WORD("application/msword", "doc", "docx"),
        EXCEL("application/vnd.ms-excel", "xls", "xlsx"),
        IMAGE("image/*", "jpg", "jpeg", "png", "gif", "bmp"),
        AUDIO("audio/*", "mp3", "amr", "wav"),
        VIDEO("video/*", "mp4", "3gp", "avi"),
        APK("application/vnd.android.package-archive", "apk");

        private final String mMimeType;
        private final String[] mExtensions;

        FileType(String mimeType, String... extensions) {
            mMimeType = mimeType;
            mExtensions = extensions;
        }

        /**
         * The kind of the extension; null when it is none of these.
         */
        public static FileType gettype(String extension) {
            for (FileType type : values()) {
                for (String e : type.mExtensions) {
                    // Exact match, so the caller must pass the extension lower case and without
                    // its dot.
                    if (e.equals(extension)) {
                        return type;
                    }
                }
            }
            // E.g. "docx" gives WORD, while "PDF" gives null.
            return null;
        }
    }

    /**
     * The part of the name after its last dot, "" when it has none.
     */
    public static String getExtention(String name) {
        // E.g. "a.tar.gz" gives "gz", "name." gives "", and null gives "".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * An intent that views the file as its kind, null for a kind no app is known to open.
     */
    public static Intent getOpentFileIntent(FileType type, String path) {
        if (type == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The mime type is that of the kind, not of the file itself, e.g. a .log file opens as
        // text/plain.
        intent.setDataAndType(Uri.fromFile(new File(path)), type.mMimeType);
        return intent;
    }
}
