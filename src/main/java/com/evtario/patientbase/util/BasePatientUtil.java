package com.evtario.patientbase.util;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.patientbase.bean.RegistrationCard;
import com.health.im.AppSharedPreferencesHelper;

/**
 * Small helpers shared by the patient screens.
 */
public class BasePatientUtil {

    /**
     * The login counts as expired when no user is stored or the stored user has no token.
     */
    public static boolean isLoginExpired(Context context, String uid) {
        // Either check alone is enough: an empty uid, or an empty stored token even with a uid,
        // makes this true.
        return TextUtils.isEmpty(uid) || TextUtils.isEmpty(AppSharedPreferencesHelper.getCurrentUserToken());
    }

    /**
     * The card holder and the card number, e.g. "张三  0012345".
     */
    public static String getRegistrationCardInfoStr(RegistrationCard card) {
        // Two spaces separate the parts. A null name or number shows as "null".
        return card.getName() + "  " + card.getCard_no();
    }
}
