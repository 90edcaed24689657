/*
 * Base for database adapters: a context field for subclasses and a shared DataAdapter that puts
 * strings into ContentValues.
 */
package com.seldafen.messagecenter.db;

import android.content.ContentValues;
import android.content.Context;

public abstract class BaseDbAdapter {

    protected Context mContext;
    protected final DataAdapter mDataAdapter = new DataAdapter();

    public static class DataAdapter {

        public void putStringToValues(ContentValues values, String key, String value) {
            values.put(key, value);
        }
    }
}
