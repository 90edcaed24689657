package com.seldafen.messagecenter.db;

import android.net.Uri;

/**
 * The push message table: its name, its columns and the content URI it is reached by.
 */
public final class DBTablePushMessage {

    public static final String AUTHORITY = "com.seldafen.messagecenter";
    public static final String TABLE_MESSAGE = "message";
    /**
     * AUTHORITY must be the one the provider is registered under, or this URI resolves to nothing.
     */
    public static final Uri URI_TABLE_MESSAGE = Uri.parse("content://" + AUTHORITY + "/" + TABLE_MESSAGE);

    /**
     * Every column except _id is TEXT, so type and read are stored as strings.
     */
    static final String SQL_CREATE = "CREATE TABLE " + TABLE_MESSAGE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id TEXT, type TEXT, params TEXT, "
            + "telephone TEXT, message_title TEXT, message_content TEXT, sound TEXT, read TEXT, "
            + "receiving_time TEXT)";

    private DBTablePushMessage() {
    }
}
