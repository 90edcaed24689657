/*
 * Defines the cached doctor table and a singleton per application context. Its inherited insert,
 * update and query use doctor_guid as the key. Columns maps each field to its SQL column name.
 */
package com.evtario.patientbase.db;

import android.content.Context;

/**
 * Cached doctor profiles, one row per doctor guid.
 */
public class DoctorInfoDB extends KeyedTableDB {
    private static final String TABLE = "doctor_info";
    /**
     * doctor_guid is not UNIQUE, so inserting the same guid twice stores two rows, and a keyed
     * update then changes both.
     */
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, doctor_guid TEXT, doctor_name TEXT, dept_name TEXT, hospital_name TEXT, title TEXT, department_name TEXT, avatar TEXT, skill TEXT, introduction TEXT, friend INTEGER, apply_friend INTEGER)";

    private static DoctorInfoDB sInstance;

    public enum Columns {
        DOCTOR_GUID("doctor_guid"),
        DOCTOR_NAME("doctor_name"),
        DEPTNAME("dept_name"),
        DOCTOR_HOSPITAL_NAME("hospital_name"),
        DOCTOR_TITLE("title"),
        DOCTOR_DEPARTMENT_NAME("department_name"),
        DOCTOR_AVATAR("avatar"),
        DOCTOR_SKILL("skill"),
        DOCTOR_INTRODUCTION("introduction"),
        DOCTOR_FRIEND("friend"),
        DOCTOR_APPLY_FRIEND("apply_friend");

        private final String name;

        Columns(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private DoctorInfoDB(Context context) {
        super(context, TABLE, Columns.DOCTOR_GUID.getName());
    }

    public static synchronized DoctorInfoDB getInstance(Context context) {
        // A new instance replaces the old one when the caller's application context differs, the
        // same rule DatabaseUtils applies to its helper.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DoctorInfoDB(context);
        }
        return sInstance;
    }

}
