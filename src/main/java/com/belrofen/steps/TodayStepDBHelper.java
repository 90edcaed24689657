/*
 * Process-wide singleton wrapping a LiteOrm database of TodayStepData rows. getInstance builds it
 * once and opens the database from the application context. Every query and write then goes
 * through getLiteOrm, and each method does nothing, or returns an empty list, when no LiteOrm
 * instance exists. Writes are synchronized on the helper, reads are not.
 */
package com.belrofen.steps;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.belrofen.steps.model.TodayStepData;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * TodayStepData数据库
 *
 */
public class TodayStepDBHelper {
	private static final String TAG = "TodayStepDBHelper";

	private LiteOrm liteOrm;
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built helper to
	 * other threads.
	 */
	private static volatile TodayStepDBHelper dbHelper = null;

	// 数据库名称
	private static final String DATABASE_NAME = "TodayStepDB.db";
	// 数据库version
	private static final int DATABASE_VERSION = 1;

	public static final String TABLE_NAME = "TodayStepData";
	public static final String COLUMN_DATE_MS = "date_ms";
	public static final String COLUMN_DATE_YMD = "date_ymd";
	public static final String COLUMN_STEPS = "steps";

	private TodayStepDBHelper(Context context) {
		// Passing the application context keeps the singleton from holding on to the caller, such
		// as an activity or service.
		createDb(context.getApplicationContext());
	}

	public static TodayStepDBHelper getInstance(Context context) {
		if (dbHelper == null) {
			synchronized (TodayStepDBHelper.class) {
				if (dbHelper == null) {
					dbHelper = new TodayStepDBHelper(context);
				}
			}
		}
		return dbHelper;
	}

	private synchronized void createDb(Context context) {
		// On the first call liteOrm is still null, so getLiteOrm logs an error here before the
		// database is opened.
		if (getLiteOrm() == null) {
			DataBaseConfig config = new DataBaseConfig(context, DATABASE_NAME);
			config.debugged = true;
			config.dbVersion = DATABASE_VERSION;
			config.onUpdateListener = null;
			liteOrm = LiteOrm.newSingleInstance(config);
			Logger.i(TAG, "create db successfully!.");
		}
	}

	/**
	 * 查询过去N天的步数
	 * @param days 天数
	 * @return stepsList
     */
	public List<TodayStepData> queryLastDaysSteps(int days){
		if (getLiteOrm() == null) {
			return new ArrayList<>();
		}
		QueryBuilder<TodayStepData> qb = new QueryBuilder<TodayStepData>(TodayStepData.class);
		// Rows are ordered by the date_ymd column descending and capped at days, e.g. 7 becomes
		// limit "7".
		qb.appendOrderDescBy(COLUMN_DATE_YMD).limit(String.valueOf(days));
		List<TodayStepData> stepsList = getLiteOrm().query(qb);
		// A null or empty result becomes a new empty list, so callers never receive null.
		if (stepsList == null || stepsList.isEmpty()) {
			stepsList = new ArrayList<>();
		}
		return stepsList;
	}

	public LiteOrm getLiteOrm() {
		if (liteOrm == null) {
			Logger.e(TAG, "liteOrm is null");
		}
		return liteOrm;
	}

	public synchronized <T> void insert(T t) {
		if (getLiteOrm() != null) {
			getLiteOrm().save(t);
		}
	}

	public <T> List<T> getQueryByWhere(Class<T> cla, String field, String value) {
		if (getLiteOrm() == null) {
			return new ArrayList<>();
		}
		QueryBuilder<T> qb = new QueryBuilder<>(cla);
		qb.whereEquals(field, value);
		return getLiteOrm().query(qb);
	}

	public synchronized <T> void update(T t){
		if (getLiteOrm() != null) {
			// Replace resolves a constraint conflict by overwriting the existing row.
			getLiteOrm().update(t, ConflictAlgorithm.Replace);
		}
	}

	public synchronized <T> void deleteByWhere(Class<T> cla, String field, String value){
		if (getLiteOrm() != null) {
			WhereBuilder wb = new WhereBuilder(cla);
			getLiteOrm().delete(wb.equals(field, value));
		}
	}
}
