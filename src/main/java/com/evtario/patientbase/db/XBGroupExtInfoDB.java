/*
 * Stores one member count per chat group id in the shared database. A singleton per application
 * context reads it back through the inherited keyed query.
 */
package com.evtario.patientbase.db;

import android.content.Context;
import android.database.Cursor;

/**
 * Extra info of chat groups: the member count per group id.
 */
public class XBGroupExtInfoDB extends KeyedTableDB {
    private static final String TABLE = "xb_group_ext_info";
    /**
     * group_xb_id is not UNIQUE, so repeated inserts for one group add rows instead of replacing
     * the old one.
     */
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_xb_id TEXT, member_count INTEGER)";

    private static XBGroupExtInfoDB sInstance;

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
        super(context, TABLE, Columns.GROUP_XB_ID.getName());
    }

    public static synchronized XBGroupExtInfoDB getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new XBGroupExtInfoDB(context);
        }
        return sInstance;
    }

    /**
     * The stored member count of that group, 0 when none is stored.
     */
    public int queryGroupMemberCount(String groupId) {
        // Only member_count is requested, so getInt(0) reads it.
        Cursor c = queryKey(new String[]{Columns.MEMBER_COUNT.getName()}, groupId);
        try {
            // A missing row returns 0, the same as a stored count of 0, so callers cannot tell the
            // two apart; with duplicate rows the first row wins.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
