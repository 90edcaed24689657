/*
 * Opens the shared patient SQLite database through one cached helper, and copies a login or
 * register reply into shared preferences. The helper runs the four table statements when the file
 * is first created. The table classes reach the database through getDatabase, so they all share
 * that helper. updateAccount writes preferences only, never the tables.
 */
package com.evtario.patientbase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.PatientAccount;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.util.Logger;

/**
 * The patient database (my info, doctor info, message drafts, group member counts) and the
 * storing of the logged-in account.
 */
public class DatabaseUtils {
    private static final String TAG = DatabaseUtils.class.getSimpleName();
    private static final String DATABASE_NAME = "patient.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Holds the helper and the application context it was built for; both are written only inside
     * the synchronized getDatabase.
     */
    private static OpenHelper sHelper;
    private static Context sHelperContext;

    /**
     * One open helper per application context.
     */
    static synchronized SQLiteDatabase getDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        // The helper is rebuilt when the caller's application context differs from the cached one,
        // so a helper is never reused across contexts.
        if (sHelper == null || sHelperContext != appContext) {
            sHelper = new OpenHelper(appContext);
            sHelperContext = appContext;
        }
        // getWritableDatabase opens or creates the file on first use, which is when onCreate runs.
        return sHelper.getWritableDatabase();
    }

    /**
     * Stores the account of a login or register reply (its "data" object) as the current user.
     */
    public static void updateAccount(Context context, String result) {
        // The reply must be a JSON object, and only its data member is read.
        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
        // Without data, the stored user stays as it was.
        if (data == null) {
            Logger.e(TAG, "updateAccount: no data");
            return;
        }
        PatientAccount account = JSON.parseObject(data.toJSONString(), PatientAccount.class);
        AppSharedPreferencesHelper.setCurrentUid(account.getUser_guid());
        AppSharedPreferencesHelper.setCurrentUserToken(account.getToken());
        AppSharedPreferencesHelper.setCurrentUserAccount(account.getLogin());
        AppSharedPreferencesHelper.setCurrentUserName(account.getName());
        AppSharedPreferencesHelper.setOnLineCustomerServiceXbkpUser(account.getCustomer_service_xbkp_user());
        // A null hospital guid keeps the previously stored one rather than clearing it.
        if (account.getHospital_guid() != null) {
            AppSharedPreferencesHelper.setCurrentHospitalGuid(account.getHospital_guid());
        }
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // IF NOT EXISTS in each statement lets these run without failing when a table is
            // already there.
            db.execSQL(MyInfoDB.CREATE_SQL);
            db.execSQL(DoctorInfoDB.CREATE_SQL);
            db.execSQL(MessageDraftDB.CREATE_SQL);
            db.execSQL(XBGroupExtInfoDB.CREATE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
