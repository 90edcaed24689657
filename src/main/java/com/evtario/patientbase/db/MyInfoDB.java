package com.evtario.patientbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The logged-in patient's own profile, one row per user guid.
 */
public class MyInfoDB {
    private static final String TABLE = "my_info";
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_guid TEXT, patient_name TEXT, avatar TEXT, gender INTEGER, mobile TEXT, id_card TEXT, residence TEXT, audit TEXT, age INTEGER, birthdate TEXT, referral TEXT, referral_status INTEGER)";
    private static final String WHERE_KEY = "user_guid = ?";

    private static MyInfoDB sInstance;
    private final Context mContext;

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
        mContext = context.getApplicationContext();
    }

    public static synchronized MyInfoDB getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MyInfoDB(context);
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
     * The row of that user; the caller closes the cursor.
     */
    public Cursor query(String userGuid) {
        return db().query(TABLE, null, WHERE_KEY, new String[]{userGuid}, null, null, null);
    }

    public int updateColumn(String userGuid, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return update(userGuid, values);
    }
}
