package com.garbenor.core;

import com.evtario.appbase.AppBaseApplication;
import com.garbenor.im.IMLoginInfo;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.app.BaseApplication;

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

    private final Set<String> mAllSendMsgIds = Collections.synchronizedSet(new HashSet<String>());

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

    public Set<String> getAllSendMsgIds() {
        return mAllSendMsgIds;
    }

    public String getAppToken() {
        return AppSharedPreferencesHelper.getCurrentUserToken();
    }

    public void saveMessageDraft(String messageId, String messageDraft) {
        synchronized (mMessageDrafts) {
            mMessageDrafts.put(messageId, messageDraft);
        }
    }

    public String getMessageDraft(String messageId) {
        synchronized (mMessageDrafts) {
            return mMessageDrafts.get(messageId);
        }
    }
}
