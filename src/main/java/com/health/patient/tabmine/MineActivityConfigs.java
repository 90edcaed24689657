/*
 * Reads the "MineActivity" activity config list once, at construction, and reduces it to a version
 * number that callers query with isVersion1 and isVersion2.
 */
package com.health.patient.tabmine;

import android.content.Context;
import android.text.TextUtils;

import com.health.patient.util.PatientUtil;

import java.util.Collections;
import java.util.List;

public final class MineActivityConfigs {
    private static final String CONFIG_KEY = "MineActivity";
    private static final String CONFIG_VALUE_VERSION_1 = "Version1";
    private static final String CONFIG_VALUE_VERSION_2 = "Version2";
    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;
    private final List<String> activityConfigs;
    private int version;

    public MineActivityConfigs(Context context){
        activityConfigs = getConfigValue(context,CONFIG_KEY);
        initVersion();
    }

    private List<String> getConfigValue(Context context, String key){
        List<String> configValues;
        // An empty key yields an empty list, which initVersion treats as version 1.
        if(TextUtils.isEmpty(key)){
            configValues = Collections.emptyList();
        }else{
            configValues = PatientUtil.getActivityConfigs(context,key);
        }
        return configValues;
    }

    private void initVersion(){
        // Version1 takes priority if both values are present, and a list with neither also gives
        // version 1. For example, ["Version2"] gives version 2, and ["Version1", "Version2"] gives
        // version 1.
        if(activityConfigs.contains(CONFIG_VALUE_VERSION_1)){
            version = VERSION_1;
        }else if(activityConfigs.contains(CONFIG_VALUE_VERSION_2)){
            version = VERSION_2;
        }else{
            version = VERSION_1;
        }
    }

    public boolean isVersion1(){
        return version == VERSION_1;
    }

    public boolean isVersion2(){
        return version == VERSION_2;
    }
}
