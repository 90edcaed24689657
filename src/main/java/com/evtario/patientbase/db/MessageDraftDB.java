package com.evtario.patientbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Unsent chat message drafts, one row per chat id.
 */
public class MessageDraftDB {
    private static final String TABLE = "message_draft";
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT, message_draft TEXT)";
    private static final String WHERE_KEY = "message_id = ?";

    private static MessageDraftDB sInstance;
    private final Context mContext;

    public enum Columns {
        MESSAGE_ID("message_id"),
        MESSAGE_DRAFT("message_draft");

        private final String name;

        Columns(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private MessageDraftDB(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized MessageDraftDB getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MessageDraftDB(context);
        }
        return sInstance;
    }

    private SQLiteDatabase db() {
        return DatabaseUtils.getDatabase(mContext);
    }

    public long insert(ContentValues values) {
        return db().insert(TABLE, null, values);
    }

    /**
     * Returns the number of rows changed, 0 when no row has that key.
     */
    public int update(String key, ContentValues values) {
        return db().update(TABLE, values, WHERE_KEY, new String[]{key});
    }

    /**
     * The saved draft of that chat, or null when there is none.
     */
    public String queryMessageDraftWithId(String messageId) {
        Cursor c = db().query(TABLE, new String[]{Columns.MESSAGE_DRAFT.getName()}, WHERE_KEY,
                new String[]{messageId}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public int deleteWithMessageId(String messageId) {
        return db().delete(TABLE, WHERE_KEY, new String[]{messageId});
    }
}
