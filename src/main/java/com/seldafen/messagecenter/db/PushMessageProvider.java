/*
 * Query and insert go straight to the message table whatever the URI path. getType returns null,
 * and delete and update touch nothing and report 0 rows.
 */
package com.seldafen.messagecenter.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves DBTablePushMessage.URI_TABLE_MESSAGE from MessageDBHelper's database.
 */
public class PushMessageProvider extends ContentProvider {

    private MessageDBHelper mHelper;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database is opened on the first getReadableDatabase or
        // getWritableDatabase call.
        mHelper = new MessageDBHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not consulted, and groupBy and having are always null.
        return mHelper.getReadableDatabase().query(DBTablePushMessage.TABLE_MESSAGE, projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mHelper.getWritableDatabase().insert(DBTablePushMessage.TABLE_MESSAGE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, which yields null; otherwise the new row id
        // is appended to the caller's uri, e.g. id 5 gives .../message/5.
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
