package com.garbenor.core;

import android.text.TextUtils;
import android.widget.ImageView;

import com.evtario.appbase.AppBaseApplication;
import com.garbenor.im.IMLoginInfo;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.app.BaseApplication;
import com.seldavio.utils.ImageUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Application base of the IM core: the IM server the app configures, the ids of sent messages
 * still waiting for their receipt, and the message drafts.
 */
public abstract class XApplication extends AppBaseApplication {

    /** IM server name, host and port, set by initXBIMConfig. */
    public static String SEVER;
    public static String IP;
    public static int PORT;

    /**
     * A synchronized set, so threads can add and remove ids; iterating still needs to hold the
     * set's lock.
     */
    private final Set<String> mAllSendMsgIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Guarded by its own monitor in saveMessageDraft and getMessageDraft.
     */
    private final Map<String, String> mMessageDrafts = new HashMap<>();

    public static XApplication getInstance() {
        return (XApplication) BaseApplication.getInstance();
    }

    /**
     * Sets SEVER, IP and PORT for the environment the app runs in.
     */
    public abstract void initXBIMConfig();

    public abstract IMLoginInfo createIMLoginInfo(String user, String pass);

    public abstract void updateGroupMemberCount(String groupId, int count);

    public abstract int getGRoupMemberCount(String groupId);

    public abstract void startScheduleAppointmentDetailActivity(String appointmentId);

    public abstract void startCurrentAppointmentDetailActivity(String appointmentId);

    /**
     * The IM account; empty until the application has one.
     */
    public String getUserName() {
        // Empty by default, so canLogin stays false until a subclass overrides both name and
        // password.
        return "";
    }

    public String getPassword() {
        return "";
    }

    /**
     * Whether names in the chats show the contact's role (the doctor side does).
     */
    public static boolean showChatRole() {
        // getInstance casts the BaseApplication instance; an application that is not an
        // XApplication throws ClassCastException.
        return getInstance().isDoctor();
    }

    public static void setBitmapEx(ImageView iv, String url, int defaultResId) {
        // A null or empty url shows the default picture without calling ImageUtils.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(defaultResId);
        } else {
            ImageUtils.setAvatar(url, iv, defaultResId);
        }
    }

    public Set<String> getAllSendMsgIds() {
        return mAllSendMsgIds;
    }

    public String getAppToken() {
        return AppSharedPreferencesHelper.getCurrentUserToken();
    }

    public void saveMessageDraft(String messageId, String messageDraft) {
        synchronized (mMessageDrafts) {
            // A null draft is stored as a mapping to null, which getMessageDraft returns the same
            // as no draft.
            mMessageDrafts.put(messageId, messageDraft);
        }
    }

    public String getMessageDraft(String messageId) {
        synchronized (mMessageDrafts) {
            return mMessageDrafts.get(messageId);
        }
    }
}
