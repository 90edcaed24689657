package com.health.patient.util;

import android.app.Activity;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.ConstantDef;
import com.health.patient.IntentUtils;
import com.seldafen.util.SystemFunction;

public final class PatientHelper {

    private PatientHelper() {
    }

    /**
     * True when a user is logged in; otherwise opens the login screen and returns false.
     */
    public static boolean checkIsLoging(Activity activity) {
        // Login is judged by the stored current uid. When it has expired, the login screen opens
        // before false is returned.
        if (IntentUtils.isLoginExpired(activity, AppSharedPreferencesHelper.getCurrentUid())) {
            IntentUtils.gotoLoginActivity(activity, false);
            return false;
        }
        return true;
    }

    /**
     * The hospital this app is built for; the test hospital while on the test server.
     */
    public static String getHospitalGuid() {
        // The test hospital guid is used only while the developing environment is on. Otherwise
        // the hospital's own guid is used.
        return SystemFunction.isDevelopingEnv() ? ConstantDef.CURRENT_TEST_ENV_HOSPITAL_GUID
                : ConstantDef.CURRENT_HOSPITAL_GUID;
    }
}
