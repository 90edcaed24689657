/*
 * Abstract application base class. On creation it tracks activity lifecycles, loads do-not-disturb
 * ids and diagnosis-serving ids from shared preferences, and registers with EventBus; onTerminate
 * undoes the recorder and EventBus steps. Diagnosis-serving ids live in an in-memory set, and any
 * add or remove that changes the set writes it back to preferences as one comma-separated string.
 * Subclasses supply login state, launcher and main activity classes, and most navigation.
 */
package com.evtario.appbase;

import android.content.Context;
import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.app.ActivityRecorder;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class AppBaseApplication extends BaseApplication {
    private static final String STRING_SEPARATOR = ",";

    /**
     * Uses the runtime subclass's simple name, so log tags name the concrete application.
     */
    protected final String TAG = getClass().getSimpleName();

    private ActivityRecorder activityRecorder;

    /**
     * In-memory copy of the stored comma-separated id list; initDiagnosisServingIdSet reloads it.
     */
    private final Set<String> diagnosisServingIdSet = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();

        activityRecorder = new ActivityRecorder();
        // The recorder must be created and registered before isActivityCreated can answer; until
        // then that method returns false.
        registerActivityLifecycleCallbacks(activityRecorder);
        initDisturbIds();
        initDiagnosisServingIdSet();

        EventBus.getDefault().register(this);
    }

    private void initDisturbIds() {
        String ids = AppSharedPreferencesHelper.getDoNotDisturbIds();
        if (!TextUtils.isEmpty(ids)) {
            // Pieces are added to the base class's do-not-disturb collection as they are, without
            // trimming.
            String[] groupIds = ids.split(STRING_SEPARATOR);
            getDoNotDisturbIds().addAll(Arrays.asList(groupIds));
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        unregisterActivityLifecycleCallbacks(activityRecorder);
        clearActivityRecorder();

        EventBus.getDefault().unregister(this);
    }

    public abstract boolean hasLoggedIn();

    public abstract boolean isMyServerLogined();

    public abstract Class getAppLauncherClass();

    public abstract Class getMainActivityClass();

    /**
     * Empty by default; a subclass has to override it for this navigation to do anything.
     */
    public void gotoDoctorHomePageActivity(Context context, String xbId) {

    }

    public abstract void gotoWebViewActivity(String targetUrl, String targetUrlParams);

    public abstract void receiptMessage(String messageType);

    public void gotoPatientDetailActivityByXbId(Context context, String xbId) {

    }

    public void onLoginSuccess() {
        // Reloads the set so it matches what is stored after login.
        initDiagnosisServingIdSet();
    }

    public void initDiagnosisServingIdSet() {
        // The set is cleared first, so a reload replaces its contents instead of merging with
        // them.
        diagnosisServingIdSet.clear();

        String diagnosisServingIdStr = AppSharedPreferencesHelper.getDiagnosisServingIdArray();
        if (TextUtils.isEmpty(diagnosisServingIdStr)) {
            Logger.d(TAG, "diagnosisServingIdStr is empty!");
            return;
        }

        // Each piece is trimmed. For example, "a, b" splits into "a" and " b" and becomes the set
        // {a, b}.
        String[] diagnosisServingIdArray = diagnosisServingIdStr.split(STRING_SEPARATOR);
        ArrayList<String> idList = new ArrayList<String>();
        idList.addAll(Arrays.asList(diagnosisServingIdArray));
        for (String id : idList) {
            diagnosisServingIdSet.add(id.trim());
        }
    }

    public void addDiagnosisServingId(String diagnosisServingId) {
        if (TextUtils.isEmpty(diagnosisServingId)) {
            Logger.d(TAG, "addDiagnosisServingId: diagnosisServingId is empty!");
            return;
        }
        // Set.add returns false for an id that is already present, so preferences are written only
        // when the set actually changes.
        if (diagnosisServingIdSet.add(diagnosisServingId)) {
            updateDiagnosisServingIdArray(diagnosisServingIdSet);
        }
    }

    public void removeDiagnosisServingId(String diagnosisServingId) {
        if (TextUtils.isEmpty(diagnosisServingId)) {
            Logger.d(TAG, "removeDiagnosisServingId: diagnosisServingId is empty!");
            return;
        }

        // As with add, storage is rewritten only when the id was present and got removed.
        if (diagnosisServingIdSet.remove(diagnosisServingId)) {
            updateDiagnosisServingIdArray(diagnosisServingIdSet);
        }
    }

    public boolean isDiagnosisServing(String diagnosisServingId) {
        return diagnosisServingIdSet.contains(diagnosisServingId);
    }

    private void updateDiagnosisServingIdArray(Set<String> diagnosisServingIdSet) {
        String newIdArray;
        if (diagnosisServingIdSet == null || diagnosisServingIdSet.isEmpty()) {
            newIdArray = "";
        } else {
            // Set.toString gives a form like "[a, b]". Cutting off the first and last characters
            // leaves "a, b", which initDiagnosisServingIdSet splits on commas and trims back into
            // the same ids. The order follows the HashSet's iteration order.
            newIdArray = diagnosisServingIdSet.toString();
            newIdArray = newIdArray.substring(1, newIdArray.length() - 1);
        }
        AppSharedPreferencesHelper.setDiagnosisServingIdArray(newIdArray);
    }

    private void clearActivityRecorder() {
        if (activityRecorder != null) {
            activityRecorder.clear();
        }
    }

    /**
     * 判断该activity是否被创建(保存在栈中)
     */
    public boolean isActivityCreated(String activityName) {
        // activityRecorder is only assigned in onCreate, so this branch covers calls made before
        // that.
        if (activityRecorder == null) {
            Logger.e(TAG, "activityRecorder is null!");
            return false;
        }
        return activityRecorder.containActivity(activityName);
    }

    /**
     * By default this only logs; a subclass overrides it to open the screen.
     */
    public void gotoWaitingInLineDetailsActivity(String title, String targetUrlParams) {
        Logger.i(TAG, "Goto waiting in line details activity!");
    }

    /**
     * Empty by default; a subclass overrides it to navigate.
     */
    public void gotoHealthCardListActivity(Context context) {
    }

    public void gotoCreateHealthCardActivity(Context context) {
    }
}
