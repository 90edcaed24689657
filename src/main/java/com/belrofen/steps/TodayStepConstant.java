/*
 * Shared constants: message codes for step requests and responses, bundle keys for their payloads,
 * the default history length and two date patterns.
 */
package com.belrofen.steps;

/**
 * 常量
 *
 */
public class TodayStepConstant {
	/**
	 * Each response code is its request code plus 100, e.g. 101 and 201 for history.
	 */
	public static final int MSG_REQUEST_TODAY_STEPS = 100;
	public static final int MSG_RESPONSE_TODAY_STEPS = 200;
	public static final int MSG_REQUEST_HISTORY_STEPS = 101;
	public static final int MSG_RESPONSE_HISTORY_STEPS = 201;

	public static final String BUNDLE_KEY_TODAY_STEPS = "today_steps";
	public static final String BUNDLE_KEY_HISTORY_STEPS = "history_steps";
	public static final String BUNDLE_KEY_HISTORY_DAYS = "history_days";

	public static final int DEFAULT_HISTORY_DAYS = 7; // 过去七天

	public static final String SAVE_STEPS_DATE_FORMAT_STR = "yyyy-MM-dd";
	public static final String SAVE_STEPS_DATE_FORMAT_STR2 = "yyyy年MM月dd日";
}
