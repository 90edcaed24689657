/*
 * Lifecycle callback that adds an activity's class name when it is created and removes one copy
 * when it is destroyed. containActivity therefore tells whether any instance of that class has
 * been created and not yet destroyed. Start, resume, pause, stop and state saving are not tracked.
 */
package com.seldafen.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the class names of the activities that are created and not yet destroyed.
 */
public class ActivityRecorder implements Application.ActivityLifecycleCallbacks {

    /**
     * A list, not a set: two live instances of one class add two entries, so destroying one still
     * leaves the name present.
     */
    private final List<String> mActivities = new ArrayList<>();

    public boolean containActivity(String activityName) {
        return mActivities.contains(activityName);
    }

    /**
     * Drops all names, so activities that are still alive are not reported until they are created
     * again.
     */
    public void clear() {
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // List.remove(Object) removes only the first matching entry.
        mActivities.remove(activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
