/*
 * Holds the logged-in patient's profile row keyed by user_guid, through a singleton per
 * application context. Callers read the full row as a cursor and change one column at a time
 * through updateColumn.
 */
package com.evtario.patientbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The logged-in patient's own profile, one row per user guid.
 */
public class MyInfoDB extends KeyedTableDB {
    private static final String TABLE = "my_info";
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_guid TEXT, patient_name TEXT, avatar TEXT, gender INTEGER, mobile TEXT, id_card TEXT, residence TEXT, audit TEXT, age INTEGER, birthdate TEXT, referral TEXT, referral_status INTEGER)";

    private static MyInfoDB sInstance;

    public enum Columns {
        USER_GUID("user_guid"),
        PATIENT_NAME("patient_name"),
        AVATAR("avatar"),
        GENDER("gender"),
        MOBILE("mobile"),
        ID_CARD("id_card"),
        RESIDENCE("residence"),
        AUDIT("audit"),
        AGE("age"),
        BIRTHDATE("birthdate"),
        REFERRAL("referral"),
        REFERRAL_STATUS("referral_status");

        private final String name;

        Columns(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private MyInfoDB(Context context) {
        super(context, TABLE, Columns.USER_GUID.getName());
    }

    public static synchronized MyInfoDB getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MyInfoDB(context);
        }
        return sInstance;
    }

    /**
     * The row of that user; the caller closes the cursor.
     */
    public Cursor query(String userGuid) {
        // A null column list selects every column, so callers find columns by name, for example
        // getColumnIndex(Columns.AGE.getName()).
        return queryKey(null, userGuid);
    }

    /**
     * column is a raw SQL column name, normally a Columns getName value. When no row has userGuid,
     * 0 is returned and nothing is inserted.
     */
    public int updateColumn(String userGuid, String column, String value) {
        ContentValues values = new ContentValues();
        // Values go in as text even for INTEGER columns; SQLite integer affinity turns numeric
        // text such as "30" for age into the integer 30.
        values.put(column, value);
        return update(userGuid, values);
    }
}
