package com.health.patient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.FirstPageItemListModel;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The hospital's build settings (per-screen version switches, H5 pages of functions) and the
 * navigation items the server last sent (patientFirstPage): one list of item groups per page
 * ("me") or per category function id.
 */
public final class PatientUtil {
    private static final String TAG = PatientUtil.class.getSimpleName();
    private static final String PREFS_NAVIGATION = "navigation";
    private static final String KEY_FIRST_PAGE_DATA = "first_page_data";

    private PatientUtil() {
    }

    /**
     * The values of the string-array resource "activity_configs_&lt;key&gt;"; empty when the build
     * sets none, so each screen takes its default.
     */
    public static List<String> getActivityConfigs(Context context, String key) {
        // getIdentifier returns 0 when no such resource exists. For example, key "home" looks up
        // the array resource activity_configs_home.
        int resId = context.getResources().getIdentifier("activity_configs_" + key, "array", context.getPackageName());
        if (resId == 0) {
            return Collections.emptyList();
        }
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(context.getResources().getStringArray(resId));
    }

    /**
     * The full address of the H5 page of a function (string resource "h5_item_&lt;functionId&gt;"),
     * or "" when the function has none.
     */
    public static String getH5Item(Context context, String functionId) {
        // For example, functionId "12" looks up the string resource h5_item_12. A missing resource
        // gives "".
        int resId = context.getResources().getIdentifier("h5_item_" + functionId, "string", context.getPackageName());
        if (resId == 0) {
            return "";
        }
        // The resource holds only the part after the host. SystemFunction.getHost() is put in
        // front of it.
        return SystemFunction.getHost() + context.getString(resId);
    }

    public static boolean isOnlyShowCards(Context context) {
        return context.getResources().getBoolean(R.bool.only_show_cards);
    }

    /**
     * Keeps the "data" of a patientFirstPage reply.
     */
    public static void saveFirstPageData(Context context, String data) {
        // Each save replaces the whole previous reply. apply() writes in the background, but later
        // reads see the new value at once.
        getPreferences(context).edit().putString(KEY_FIRST_PAGE_DATA, data).apply();
    }

    /**
     * The item groups the server sent under a page name or a category function id; null when it
     * sent none.
     */
    public static List<FirstPageItemListModel> getRefreshedItem(Context context, String key) {
        String data = getPreferences(context).getString(KEY_FIRST_PAGE_DATA, "");
        // Nothing saved yet, or no key, gives null, just as a key the server did not send does.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // Malformed saved data throws, is logged below, and gives null.
            JSONArray groups = JSON.parseObject(data).getJSONArray(key);
            // The array is written out and parsed again to turn generic JSON into typed groups.
            return groups == null ? null : JSON.parseArray(groups.toJSONString(), FirstPageItemListModel.class);
        } catch (Exception e) {
            Logger.e(TAG, "getRefreshedItem exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * The id of the item of the page whose category holds the function, or "" when none does.
     */
    public static String getParentFunctionId(Context context, String page, String functionId) {
        // The saved reply is parsed once for the page and once more per page item. The first item
        // whose category holds the function wins.
        for (FirstPageItemInfo item : getItems(context, page)) {
            FirstPageItemInfo target = new FirstPageItemInfo();
            target.setFuncionid(functionId);
            // contains relies on FirstPageItemInfo.equals. The probe has only the function id set,
            // so it matches only if equals compares that id.
            if (getItems(context, item.getFuncionid()).contains(target)) {
                return item.getFuncionid();
            }
        }
        return "";
    }

    /**
     * Flattens every group of a key into one list. Groups without an array are skipped. A missing
     * key or unreadable data gives an empty list.
     */
    private static List<FirstPageItemInfo> getItems(Context context, String key) {
        List<FirstPageItemInfo> items = new ArrayList<>();
        List<FirstPageItemListModel> groups = getRefreshedItem(context, key);
        if (groups != null) {
            for (FirstPageItemListModel group : groups) {
                if (group.getFirst_page_array() != null) {
                    items.addAll(group.getFirst_page_array());
                }
            }
        }
        return items;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAVIGATION, Context.MODE_PRIVATE);
    }
}
