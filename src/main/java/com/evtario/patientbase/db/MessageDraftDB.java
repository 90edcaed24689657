/*
 * Keeps one chat draft per message id in the shared database. A singleton per application context
 * reads a draft by id and deletes it, using the inherited keyed query and delete.
 */
package com.evtario.patientbase.db;

import android.content.Context;
import android.database.Cursor;

/**
 * Unsent chat message drafts, one row per chat id.
 */
public class MessageDraftDB extends KeyedTableDB {
    private static final String TABLE = "message_draft";
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT, message_draft TEXT)";

    private static MessageDraftDB sInstance;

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
        super(context, TABLE, Columns.MESSAGE_ID.getName());
    }

    public static synchronized MessageDraftDB getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MessageDraftDB(context);
        }
        return sInstance;
    }

    /**
     * The saved draft of that chat, or null when there is none.
     */
    public String queryMessageDraftWithId(String messageId) {
        // Only the draft column is requested, so index 0 below is that column.
        Cursor c = queryKey(new String[]{Columns.MESSAGE_DRAFT.getName()}, messageId);
        try {
            // When one id has several rows, the first row the query yields is returned.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Returns how many rows were deleted, or 0 when no draft was stored.
     */
    public int deleteWithMessageId(String messageId) {
        return deleteKey(messageId);
    }
}
