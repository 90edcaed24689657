/*
 * Writes PushMessages into the message table through the ContentResolver. A lazily created single
 * instance holds the application context and its resolver. insertMessage turns a message into
 * string-valued ContentValues, stamps them with the local receive time, inserts them, and returns
 * the new row id read from the returned URI. mContext and mDataAdapter come from BaseDbAdapter.
 */
package com.seldafen.messagecenter.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.seldafen.messagecenter.bean.PushMessage;
import com.seldafen.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MessagesDbAdapter extends BaseDbAdapter {

    private static MessagesDbAdapter sInstance;
    private final ContentResolver mResolver;

    /**
     * The application context is stored so that the long-lived instance does not hold on to an
     * Activity.
     */
    private MessagesDbAdapter(Context context) {
        mContext = context.getApplicationContext();
        mResolver = mContext.getContentResolver();
    }

    public static MessagesDbAdapter getInstance(Context context) {
        // Creation locks on MessageDBHelper.class, so it is serialized with any other code that
        // locks that class. The context passed by the first caller is the one that is kept.
        synchronized (MessageDBHelper.class) {
            if (sInstance == null) {
                sInstance = new MessagesDbAdapter(context);
            }
            return sInstance;
        }
    }


    /**
     * The result is the new row id, or -1 when the message is null or the insert returns no URI.
     */
    public long insertMessage(PushMessage messge) {
        long id = -1;
        if (null == messge) {
            Logger.w("Save message failed.");
        } else {
            ContentValues contentValues = contentValues(messge);
            if (null != contentValues) {
                Uri insertUri = mResolver.insert(DBTablePushMessage.URI_TABLE_MESSAGE, contentValues);
                if (null != insertUri) {
                    // The id is the URI's last path segment, so ".../message/42" gives 42. A
                    // non-numeric segment makes parseLong throw.
                    id = Long.parseLong(insertUri.getLastPathSegment());
                }
            }
        }
        return id;
    }

    private ContentValues contentValues(PushMessage message) {
        ContentValues contentValues = null;
        if (null != message) {
            contentValues = new ContentValues();
            // This assumes both getInformation() and getAps() are non-null. Every column,
            // including the numeric type and read, is stored as a string.
            mDataAdapter.putStringToValues(contentValues, "msg_id", message.getInformation().getId());
            mDataAdapter.putStringToValues(contentValues, "type",
                    String.valueOf(message.getInformation().getType()));
            mDataAdapter.putStringToValues(contentValues, "params", message.getInformation().getParams());
            mDataAdapter.putStringToValues(contentValues, "telephone", message.getInformation().getTelephone());
            mDataAdapter.putStringToValues(contentValues, "message_title", message.getAps().getTitle());
            mDataAdapter.putStringToValues(contentValues, "message_content", message.getAps().getAlert());
            mDataAdapter.putStringToValues(contentValues, "sound", message.getAps().getSound());
            mDataAdapter.putStringToValues(contentValues, "read",
                    String.valueOf(message.getInformation().getRead()));

            // The time recorded is the local device time at insertion, not when the push was sent,
            // and a new formatter is built on each call.
            mDataAdapter.putStringToValues(contentValues, "receiving_time",
                    new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        }
        return contentValues;
    }
}
