package com.garbenor.utils;

import android.content.Context;

/**
 * Looks resources up by name, so the library's code does not depend on the app's R class.
 * 0 when there is no resource of that name.
 */
public class FindIDUtils {

    public static int getLayoutResIDByName(Context context, String name) {
        return getResIDByName(context, name, "layout");
    }

    public static int getIdResIDByName(Context context, String name) {
        return getResIDByName(context, name, "id");
    }

    public static int getDrawableResIDByName(Context context, String name) {
        return getResIDByName(context, name, "drawable");
    }

    public static int getStringResIDByName(Context context, String name) {
        return getResIDByName(context, name, "string");
    }

    /**
     * The name is looked up in the application's package, so the resources found are those merged
     * into the app.
     */
    private static int getResIDByName(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
