/*
 * Opens push_messages.db and creates the message table from DBTablePushMessage.SQL_CREATE when the
 * database file is first made.
 */
package com.seldafen.messagecenter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "push_messages.db";
    /**
     * onUpgrade is empty, so raising this number alone changes no table.
     */
    private static final int DB_VERSION = 1;

    public MessageDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBTablePushMessage.SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
