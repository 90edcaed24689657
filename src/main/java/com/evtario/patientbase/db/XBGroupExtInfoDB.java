package com.evtario.patientbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Extra info of chat groups: the member count per group id.
 */
public class XBGroupExtInfoDB {
    private static final String TABLE = "xb_group_ext_info";
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_xb_id TEXT, member_count INTEGER)";
    private static final String WHERE_KEY = "group_xb_id = ?";

    private static XBGroupExtInfoDB sInstance;
    private final Context mContext;

    public enum Columns {
        GROUP_XB_ID("group_xb_id"),
        MEMBER_COUNT("member_count");

        private final String name;

        Columns(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private XBGroupExtInfoDB(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized XBGroupExtInfoDB getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new XBGroupExtInfoDB(context);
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
     * The stored member count of that group, 0 when none is stored.
     */
    public int queryGroupMemberCount(String groupId) {
        Cursor c = db().query(TABLE, new String[]{Columns.MEMBER_COUNT.getName()}, WHERE_KEY,
                new String[]{groupId}, null, null, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
