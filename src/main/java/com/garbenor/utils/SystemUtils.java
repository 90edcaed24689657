package com.garbenor.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Screen and device helpers.
 */
public class SystemUtils {

    /**
     * Adding 0.5 rounds to the nearest pixel. For example, 3 dip at density 1.5 is 4.5, plus 0.5
     * is 5.
     */
    public static int dipToPixel(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A stable id of this device, made from its ANDROID_ID.
     */
    public static String getDeviceUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null ANDROID_ID into the text "null" rather than throwing. The
        // name-based UUID is the same for the same ANDROID_ID.
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
