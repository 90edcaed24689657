package com.garbenor.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.seldafen.util.Logger;

/**
 * The chat screen of each kind of conversation (1 single chat, 2 group chat, ...), registered by
 * the application by class name.
 */
public class ActivityType {
    private static final String TAG = ActivityType.class.getSimpleName();

    /** Extras of a chat screen: the conversation id and the name shown in its title. */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";

    /**
     * Not synchronized; registration is expected to finish before any screen is launched.
     */
    private static final SparseArray<String> sActivityClassNames = new SparseArray<>();

    public static void registerActivityClassName(int activityType, String className) {
        sActivityClassNames.put(activityType, className);
    }

    public static String getActivityClassName(int activityType) {
        return sActivityClassNames.get(activityType);
    }

    /**
     * Opens the conversation in the screen registered for its type; an unregistered type opens
     * nothing.
     */
    public static void launchChatActivity(Context context, int activityType, String id, String name) {
        String className = getActivityClassName(activityType);
        // An unregistered type is only logged, so a mistyped registration shows up as nothing
        // opening.
        if (className == null) {
            Logger.e(TAG, "no chat activity for type " + activityType);
            return;
        }
        Intent intent = new Intent();
        // The class is looked up in the given context's own package.
        intent.setClassName(context, className);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
