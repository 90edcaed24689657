package com.seldafen.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashSet;
import java.util.Set;

/**
 * Root of the app's Application chain: keeps the process-wide instance, sets up the image loader
 * and declares the hooks the shared screens call to reach app-specific screens and keys.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * Both sets are handed out as they are; callers change them in place.
     */
    private final Set<String> mDoNotDisturbIds = new HashSet<>();

    private final Set<String> mAtMeGroupIds = new HashSet<>();

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance works in anything that runs from there on;
        // null before onCreate.
        sInstance = this;
        super.onCreate();
        // The default image loader setup must run before any displayImage call in the app.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public Set<String> getDoNotDisturbIds() {
        return mDoNotDisturbIds;
    }

    /**
     * Ids of the group chats with an unread message that mentions the user.
     */
    public Set<String> getAllAtMeGroup() {
        return mAtMeGroupIds;
    }

    public abstract int getGRoupMemberCount(String groupId);

    public abstract boolean isDoctor();

    public abstract String getWXId();

    public abstract String getQQId();

    public abstract String getWBId();

    public abstract void toWebViewActivity(String title, String realUrl);

    public abstract void goToMainActivity(Context context);

    public abstract void goToMedicalCardRechargeInfo(Context context, String cardId);

    public abstract void goToBabyInfo(Context context);

    public abstract boolean isOnlyShowCards(Context context);

    public abstract void goToOutpatientPrescriptionDetailActivity(Context context, String prescriptionId);

    public abstract void goToMedicationReminderListActivity(Context context);

    public abstract void gotoDrugOrderSubmitActivity(Context context, Bundle bundle);

    public abstract void gotoDrugOrderPayActivity(Context context, Bundle bundle);
}
