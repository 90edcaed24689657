/*
 * Chooses which drug-order list screen to open, and whether to show a red dot, from version values
 * read from app config under the DrugOrderVersion key. The constructor reads the list once;
 * getTargetActivity and isShowRedPoint both decide from that stored list.
 */
package com.health.patient.mydrugorder;

import android.content.Context;
import android.text.TextUtils;

import com.health.patient.mydrugorder.v2.MyDrugOrderListV2Activity;
import com.health.patient.util.PatientUtil;

import java.util.Collections;
import java.util.List;

/**
 * 我的药品订单 入口 配置
 *
 */
public class DrugOrderConfig {

    public static final String FUNCTION_ID = "yaopindingdan";

    /**
     * 配置表里的 key
     */
    private static final String CONFIG_KEY = "DrugOrderVersion";

    /**
     * 第一版
     */
    private static final String VERSION_FIRST = "DrugOrderV1";

    /**
     * 第二版
     */
    private final String VERSION_SECOND = "DrugOrderV2";

    /**
     * Filled once in the constructor and never changed, so both getters see the same snapshot of
     * the config.
     */
    private List<String> configVersionList;

    public DrugOrderConfig(Context context) {
        configVersionList = getConfigValue(context, CONFIG_KEY);
    }

    /**
     * 获得配置表内容
     */
    private List<String> getConfigValue(Context context, String key) {
        List<String> value;
        // An empty key yields an empty list, which getTargetActivity treats as "no config" and
        // maps to the first list screen.
        if (TextUtils.isEmpty(key)) {
            value = Collections.emptyList();
        } else {
            value = PatientUtil.getActivityConfigs(context, key);
        }
        return value;
    }


    /**
     * 启动的 Activity
     */
    public Class<?> getTargetActivity() {
        Class<?> classActivity;
        // Checks run in order, so V1 wins when both values are present; for example
        // ["DrugOrderV1","DrugOrderV2"] gives MyDrugOrderListActivity.
        if (configVersionList == null || configVersionList.isEmpty()) {
            // 无配置
            classActivity = MyDrugOrderListActivity.class;
        } else if (configVersionList.contains(VERSION_FIRST)) {
            classActivity = MyDrugOrderListActivity.class;
        } else if (configVersionList.contains(VERSION_SECOND)) {
            classActivity = MyDrugOrderListV2Activity.class;
        } else {
            // Reached only when the list has entries but none is a known version, for example
            // ["Other"].
            classActivity = null;
        }
        return classActivity;
    }

    /**
     * 是否显示红点
     */
    public boolean isShowRedPoint(){
        // Depends only on V2 being present, so ["DrugOrderV1","DrugOrderV2"] opens the V1 screen
        // yet still returns true here.
        if (configVersionList == null || configVersionList.isEmpty()) {
            return false;
        }else if (configVersionList.contains(VERSION_SECOND)) {
            return true;
        }
        return false;
    }
}
