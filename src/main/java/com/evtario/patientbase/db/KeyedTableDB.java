package com.evtario.patientbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the patient database whose rows are found by one key column.
 */
abstract class KeyedTableDB {
    final Context mContext;
    private final String mTable;
    /**
     * Holds "<keyColumn> = ?", so the key always goes in as a bound argument, never as part of the
     * SQL text.
     */
    private final String mWhereKey;

    KeyedTableDB(Context context, String table, String keyColumn) {
        mContext = context.getApplicationContext();
        mTable = table;
        mWhereKey = keyColumn + " = ?";
    }

    /**
     * Fetched on every call, so a replaced helper is picked up here.
     */
    SQLiteDatabase db() {
        return DatabaseUtils.getDatabase(mContext);
    }

    public long insert(ContentValues values) {
        return db().insert(mTable, null, values);
    }

    /**
     * Returns the number of rows changed, 0 when no row has that key.
     */
    public int update(String key, ContentValues values) {
        // A null key binds nothing and matches no row, so 0 is returned.
        return db().update(mTable, values, mWhereKey, new String[]{key});
    }

    /**
     * The rows with that key (all columns when columns is null); the caller closes the cursor.
     */
    Cursor queryKey(String[] columns, String key) {
        return db().query(mTable, columns, mWhereKey, new String[]{key}, null, null, null);
    }

    int deleteKey(String key) {
        // Returns the number of rows removed; 0 when none had that key.
        return db().delete(mTable, mWhereKey, new String[]{key});
    }
}
