/*
 * Static helpers that connect the UI to the IM layer. They build the recent-chat list with pinned
 * conversations and an optional group-send entry first. They open the settings screen that matches
 * a conversation id, and send service welcome messages at most once per day per account and
 * service. They also load and cache group-send records for each user, and store the assistant
 * configuration sent by the server. Most calls go through IMApplication.getInstance() and
 * AppSharedPreferencesHelper, so the application must have been created first. The group-send
 * cache and its loading flag are static state shared by the request callback and a background
 * parsing thread.
 */
package com.health.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.xbcxim_demo.activity.Message_TabActivity;
import com.example.xbcxim_demo.messageconfig.MessageConfig;
import com.example.xbcxim_demo.messageconfig.MessageConfigList;
import com.health.im.chat.domain.GroupMsgInfo;
import com.health.im.chat.domain.GroupMsgList;
import com.health.im.chat.event.RefreshGroupMsgListEvent;
import com.health.im.conversation.setting.SingleChatWithAssistantSettingsActivity;
import com.health.im.conversation.setting.SingleChatWithDoctorSettingsActivity;
import com.health.im.conversation.setting.SingleChatWithPatientSettingsActivity;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.garbenor.im.RecentChat;
import com.garbenor.im.RecentChatManager;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.DateUtil;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImUtils {

    private static final String TAG = ImUtils.class.getSimpleName();

    /**
     * Used both as the id and as the display name of the synthetic group-send row, and
     * isGroupSendItem tests names against it without regard to case.
     */
    private final static String GROUP_SEND = "群发消息";

    public static Class<?> getChatHistoryActivity() {
        return Message_TabActivity.class;
    }

    /**
     * Type 1 is set on placeholder rows built for pinned conversations that have no chat history
     * yet.
     */
    protected static final int RECENT_CHAT_TYPE_1 = 1;
    protected static final int RECENT_CHAT_TYPE_2 = 2;
    protected static final int RECENT_CHAT_TYPE_3 = 3;

    private ImUtils() {
    }

    /**
     * 获取登录状态
     */
    public static boolean isLogined() {
        return IMApplication.getInstance().isLogined();
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static List<String> getTopConversationNameList() {
        return IMApplication.getInstance().getTopConversationNameList();
    }

    public static String getAppToken() {
        return IMApplication.getInstance().getAppToken();
    }

    public static void setLastMessage(TextView textView, String userName) {
        if (!isLogined()) {
            return;
        }
    }

    public static void logout() {
        IMApplication.getInstance().logout();
    }

    public static boolean isGroupSendItem(String username) {
        return GROUP_SEND.equalsIgnoreCase(username);
    }

    /**
     * The checks run in order, doctor before patient before assistant, so an id that passes more
     * than one check opens the first screen that matches. An id that matches none is only logged
     * and nothing is started.
     */
    public static void gotoSingleChatSettingsByXbId(Context context, String conversationId, int msgCount) {
        Intent intent = null;

        if (Utils.isDoctor(conversationId)) {
            intent = new Intent(context, SingleChatWithDoctorSettingsActivity.class);
        }
        else if (Utils.isPatient(conversationId)) {
            intent = new Intent(context, SingleChatWithPatientSettingsActivity.class);
        }
        else if (Utils.isAssistant(conversationId)) {
            intent = new Intent(context, SingleChatWithAssistantSettingsActivity.class);
        }

        else {
            Logger.e(TAG, "conversation Id may be error");
        }

        if (null != intent) {
            Bundle bundle = new Bundle();
            // The settings activities read these two extras: the conversation id and the message
            // count given by the caller.
            bundle.putString("conversation_name", conversationId);
            bundle.putInt("conversation_msg_count", msgCount);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * For app identifier "2" the chat list is returned unchanged. Otherwise pinned chats come
     * first, then the group-send row if enabled, then the rest. Example: chats [A, B, office] with
     * office pinned and group messages on gives result [A, B], then [G, A, B], then [office, G, A,
     * B].
     */
    public static List<RecentChat> loadXbkpConversationsWithRecentChat(Context context) {

        List<RecentChat> allRecentChatList = RecentChatManager.getInstance().getAllModifyRecentChat();

        if (!TextUtils.equals("2", SystemFunction.parseAppIdentifier(context, "app"))) {

            List<RecentChat> result = new ArrayList<RecentChat>();
            List<RecentChat> topRecentChat = getXbkpTopConversationList(allRecentChatList);
            for (RecentChat x : allRecentChatList) {
                // contains relies on RecentChat equality, so each pinned chat is left out here and
                // appears only once, in the block put in front.
                if (!topRecentChat.contains(x)) {
                    result.add(x);
                }
            }
            if (IMApplication.getInstance().availableGroupMessage()) {
                RecentChat groupChat = new RecentChat(GROUP_SEND);
                groupChat.setName(GROUP_SEND);
                result.add(0, groupChat);
            }
            // Added last at index 0, so the pinned chats end up ahead of the group-send row
            // inserted just before.
            result.addAll(0, topRecentChat);
            
            return result;
        }
        return allRecentChatList;
    }

    /**
     * Keeps pinned chats in the order they appear in the full list. Pinned names that have no chat
     * yet are added after them as placeholder rows.
     */
    private static List<RecentChat> getXbkpTopConversationList(List<RecentChat> allRecentChatList) {
        List<RecentChat> result = new ArrayList<RecentChat>();
        List<String> topConversationNames = getTopConversationNameList();
        List<String> targetList = new ArrayList<String>();
        for (RecentChat x : allRecentChatList) {
            // Ids are matched exactly against names that IMApplication lower-cases, so a chat id
            // with upper-case letters is not treated as pinned.
            if (topConversationNames.contains(x.getId())) {
                targetList.add(x.getId());
                
                result.add(x);
            }
        }
        // This changes the list returned by getTopConversationNameList. The base implementation
        // builds a new list on each call, and removeAll drops every copy of a matched name.
        topConversationNames.removeAll(targetList);
        for (String x : topConversationNames) {
            RecentChat recentChat = new RecentChat(x);
            // A placeholder shows the last known nickname, because no chat exists yet to supply
            // one.
            recentChat.setName(AppSharedPreferencesHelper.getKnownNickName(x));
            recentChat.setActivityType(RECENT_CHAT_TYPE_1);
            result.add(recentChat);
        }

        return result;
    }

    public static void triggerXbWelcomeMessage(final Activity activity, final String id) {
        // Returns early for ids that are not the online service user, and when there is no
        // network, which checkShowInvalidNetworkMsg also reports to the user.
        if (!AppSharedPreferencesHelper.isOnlineXbkpServiceUser(id)
                || !Utils.checkShowInvalidNetworkMsg(activity)) {
            return;
        }

        final String userId = AppSharedPreferencesHelper.getCurrentUid();
        // The same timestamp is used for the once-a-day check and is saved on success, so a failed
        // request leaves the day open for a retry.
        final long now = System.currentTimeMillis();

        if (shouldSkipXbTrigger(userId, id, now)) {
            return;
        }

        HttpRequestListener httpRequestListener = new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                AppSharedPreferencesHelper.saveLastXbServiceHello(userId, id, now);
            }

            @Override
            public boolean onFailure(int type, String error) {
                ToastUtil.getInstance(activity).makeText(error);
                Logger.e("triggerXbWelcomeMessage failure, + type = " + type + ", error = " + error);
                return false;
            }
        };
        EvtarioHttpRequestUtil request = new EvtarioHttpRequestUtil(activity);
        // The welcome request targets the configured service user, not the id that was passed in;
        // that id only gates the call and is recorded on success.
        String onLineServiceUserId = AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser();
        request.doOnlineHelpWelcome(onLineServiceUserId, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * Same flow as the online-service welcome, but it uses the shopping-drug service id and its
     * own saved-hello keys, so each service has its own daily limit.
     */
    public static void triggerShoppingWelcomeMessage(final Activity activity, final String id) {
        if (!AppSharedPreferencesHelper.isShoppingDrugServiceUser(id)
                || !Utils.checkShowInvalidNetworkMsg(activity)) {
            return;
        }

        final String userId = AppSharedPreferencesHelper.getCurrentUid();
        final long now = System.currentTimeMillis();

        if (skipShoppingWelcomeTrigger(userId, id, now)) {
            return;
        }

        HttpRequestListener httpRequestListener = new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                AppSharedPreferencesHelper.saveLastShoppingHello(userId, id, now);
            }

            @Override
            public boolean onFailure(int type, String error) {
                ToastUtil.getInstance(activity).makeText(error);
                Logger.e("triggerXbWelcomeMessage failure, + type = " + type + ", error = " + error);
                return false;
            }
        };
        EvtarioHttpRequestUtil request = new EvtarioHttpRequestUtil(activity);
        String onLineServiceUserId = AppSharedPreferencesHelper.getShoppingDrugServiceId();
        request.doOnlineHelpWelcome(onLineServiceUserId, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * Only the user is gated here, not the day: a request is sent on every call for the vaccine
     * assistant, and success still records the time.
     */
    public static void triggerVaccineAssistantMessage(final Activity activity, final String id) {
        if (!AppSharedPreferencesHelper.isVaccineAssistant(id) || !Utils.checkShowInvalidNetworkMsg(activity)) {
            return;
        }

        final String userId = AppSharedPreferencesHelper.getCurrentUid();
        final long now = System.currentTimeMillis();

        HttpRequestListener httpRequestListener = new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                AppSharedPreferencesHelper.saveLastVaccineAssisantHello(userId, id, now);
            }

            @Override
            public boolean onFailure(int type, String error) {
                ToastUtil.getInstance(activity).makeText(error);
                Logger.e("triggerVaccineAssistantMessage failure, + type = " + type + ", error = " + error);
                return false;
            }
        };
        EvtarioHttpRequestUtil request = new EvtarioHttpRequestUtil(activity);
        request.vaccineAssistantToIM(AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }
    
    /**
     * src is passed through to the request unchanged. On success the plan-pregnancy first-time
     * flag is cleared and the hello is recorded.
     */
    public static void triggerPregnantMessage(final Activity activity, String src, final String id) {
        if (!AppSharedPreferencesHelper.isPregancyServiceUser(id) || !Utils.checkShowInvalidNetworkMsg(activity)) {
            return;
        }

        final String userId = AppSharedPreferencesHelper.getCurrentUid();
        final long now = System.currentTimeMillis();

        if (skipPregancyWelcomeTrigger(userId, id, now)) {
            return;
        }

        HttpRequestListener httpRequestListener = new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                AppSharedPreferencesHelper.setPlanPregancyFirst(false);
                AppSharedPreferencesHelper.saveLastPregancyHello(userId, id, now);
            }

            @Override
            public boolean onFailure(int type, String error) {
                ToastUtil.getInstance(activity).makeText(error);
                Logger.e("triggerPregnantMessage failure, + type = " + type + ", error = " + error);
                return false;
            }
        };
        EvtarioHttpRequestUtil request = new EvtarioHttpRequestUtil(activity);
        request.pregnantToIM(src, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    /**
     * Returns true only when the same service id, the same logged-in account and the same calendar
     * day all match the last saved hello. A null account or id never skips, and a missing saved id
     * or account never matches, because equalsIgnoreCase(null) returns false.
     */
    private static boolean shouldSkipXbTrigger(String loginId, String id, long now) {
        Logger.d("shouldSkipTrigger, loginId = " + loginId + ", id = " + id + ", now = " + now);
        if (loginId == null || id == null) {
            return false;
        }

        long savedTime = AppSharedPreferencesHelper.getLastXbServiceHelloTime();
        String savedId = AppSharedPreferencesHelper.getLastXbServiceHelloName();
        String saveAccount = AppSharedPreferencesHelper.getLastXbHelloAccountId();

        if (id.equalsIgnoreCase(savedId) && loginId.equalsIgnoreCase(saveAccount)
                && DateUtil.isIdenticalDay(now, savedTime)) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as shouldSkipXbTrigger, applied to the shopping welcome's saved time, id and
     * account.
     */
    private static boolean skipShoppingWelcomeTrigger(String loginId, String id, long now) {
        Logger.d("shouldSkipTrigger, loginId = " + loginId + ", id = " + id + ", now = " + now);
        if (loginId == null || id == null) {
            return false;
        }

        long savedTime = AppSharedPreferencesHelper.getLastShoppingHelloTime();
        String savedId = AppSharedPreferencesHelper.getLastShoppingName();
        String saveAccount = AppSharedPreferencesHelper.getLastShoppingAccountId();

        if (id.equalsIgnoreCase(savedId) && loginId.equalsIgnoreCase(saveAccount)
                && DateUtil.isIdenticalDay(now, savedTime)) {
            return true;
        }

        return false;
    }
    
    /**
     * Same rule again, applied to the pregnancy welcome's saved values.
     */
    private static boolean skipPregancyWelcomeTrigger(String loginId, String id, long now) {
        Logger.d("skipPregancyWelcomeTrigger, loginId = " + loginId + ", id = " + id + ", now = " + now);
        if (loginId == null || id == null) {
            return false;
        }

        long savedTime = AppSharedPreferencesHelper.getLastPregancyHelloTime();
        String savedId = AppSharedPreferencesHelper.getLastPregancyName();
        String saveAccount = AppSharedPreferencesHelper.getLastPregancyAccountId();

        if (id.equalsIgnoreCase(savedId) && loginId.equalsIgnoreCase(saveAccount)
                && DateUtil.isIdenticalDay(now, savedTime)) {
            return true;
        }

        return false;
    }

    /**
     * Set when a load starts. It is cleared by the failure callback or when the parsing thread
     * finishes, whether or not parsing succeeded. While set, further loadGroupMsgList calls do
     * nothing.
     */
    private static boolean groupSendLoading = false;
    /**
     * Maps each user id to their group-send records, newest first. It is written by the parsing
     * thread and by callers on other threads.
     */
    private static Map<String, List<GroupMsgInfo>> groupMsgMap = new HashMap<String, List<GroupMsgInfo>>();

    public static boolean isLoadingGroupSendRecords() {
        return groupSendLoading;
    }

    private static void setLoadResult() {
        groupSendLoading = false;
    }

    public static void resetGroupSendList() {
        // Only the current user's entry is dropped, so records cached for another account stay in
        // the map.
        groupMsgMap.remove(AppSharedPreferencesHelper.getCurrentUid());
    }

    /**
     * Returns null, not an empty list, when nothing has been cached for the current user.
     */
    public static List<GroupMsgInfo> getGroupSendList() {
        return groupMsgMap.get(AppSharedPreferencesHelper.getCurrentUid());
    }

    /**
     * A new record goes to the front of an existing list; with no list yet, a one-item list is
     * stored. This keeps the newest-first order.
     */
    public static void addGroupSendInfo(GroupMsgInfo info) {
        List<GroupMsgInfo> currentUserGroupMsgInfoList = getGroupSendList();
        if (currentUserGroupMsgInfoList == null) {
            currentUserGroupMsgInfoList = new ArrayList<GroupMsgInfo>();
            currentUserGroupMsgInfoList.add(info);
            groupMsgMap.put(AppSharedPreferencesHelper.getCurrentUid(), currentUserGroupMsgInfoList);
        } else {
            currentUserGroupMsgInfoList.add(0, info);
        }
    }

    /**
     * The flag is checked and set on the calling thread without locking, so it only stops repeat
     * loads started one after another.
     */
    public static void loadGroupMsgList(Context context) {
        if (groupSendLoading) {
            return;
        }

        Logger.i("loadGroupMsgList, begin loading history record");

        groupSendLoading = true;
        EvtarioHttpRequestUtil request = new EvtarioHttpRequestUtil(context);
        request.doGroupMessageGroup(AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i("loadGroupMsgList, get history records loaded");
                parsingGroupSendResult(result);
            }

            @Override
            public boolean onFailure(int errorType, String error) {
                setLoadResult();
                Logger.e("loadGroupMsgList, failed " + errorType + ", " + error);
                // Returning true here differs from the welcome listeners, which return false on
                // failure.
                return true;
            }
        });
    }

    /**
     * Blocks the calling thread for 20 seconds, and only logs if it is interrupted.
     */
    public static void testSleep() {
        try {
            Thread.sleep(20000);
        }
        catch (InterruptedException e) {
            Logger.e(TAG, "testSleep exception " + e.getMessage());
        }
    }

    /**
     * Parsing runs on its own thread. A null data object, a model that does not parse, or a null
     * array each leave the cache untouched and are only logged.
     */
    private static void parsingGroupSendResult(final String result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                if (data != null) {
                    GroupMsgList response = JSonUtils
                            .parseObjectWithoutException(data.toJSONString(), GroupMsgList.class);
                    if (response == null) {
                        Logger.e("parsingGroupSendResult, invalid group model result = " + result);
                    }
                    else {
                        List<GroupMsgInfo> groupMsgList = response.getMessage_array();
                        if (groupMsgList == null) {
                            Logger.i(TAG, "groupMsgList is null");
                        }
                        else {
                            // The cache is replaced as a whole, not merged, and
                            // RefreshGroupMsgListEvent is posted from this background thread.
                            resetGroupSendList();
                            addGroupSendInfo(groupMsgList);
                            EventBusUtils.postEventBus(new RefreshGroupMsgListEvent(groupMsgList));
                        }
                    }
                }
                // Runs on every path through run(), so the loading flag is always cleared once the
                // reply has been handled.
                ImUtils.setLoadResult();
            }
        }, "parsingGroupSendResult").start();
    }

    /**
     * Stores the server list itself as the current user's entry, so later single additions insert
     * into that same list.
     */
    private static void addGroupSendInfo(List<GroupMsgInfo> groupMsgList) {
        groupMsgMap.put(AppSharedPreferencesHelper.getCurrentUid(), groupMsgList);
    }

    public static void initMessageConfigFromServer(MessageConfigList messageConfigList) {
        // A null or empty config list leaves all stored assistant settings as they were.
        if (messageConfigList == null || messageConfigList.getMessages().isEmpty()) {
            return;
        }

        for (MessageConfig messageConfig : messageConfigList.getMessages()) {
            int nameId = messageConfig.getNameId();
            String id = messageConfig.getAssistantXBKP();
            String name = messageConfig.getName();
            String avatar = messageConfig.getAssistantIcon();

            // Each nameId overwrites one stored set of user id, name and avatar. If the list
            // repeats a nameId, the last entry wins, and unknown ids are only logged.
            switch (nameId) {
                // 办公助理
                case 1:
                    AppSharedPreferencesHelper.setOfficeAssistantXbkpUser(id);
                    AppSharedPreferencesHelper.setOfficeAssistantName(name);
                    AppSharedPreferencesHelper.setOfficeAssistantAvatar(avatar);
                    break;
                // 群发消息
                case 2:
                    AppSharedPreferencesHelper.setMassMessagesXbkpUser(id);
                    AppSharedPreferencesHelper.setMassMessagesName(name);
                    AppSharedPreferencesHelper.setMassMessagesAvatar(avatar);
                    break;
                // 助手
                case 3:
                    AppSharedPreferencesHelper.setAssistantXbkpUser(id);
                    AppSharedPreferencesHelper.setAssistantName(name);
                    AppSharedPreferencesHelper.setAssistantAvatar(avatar);
                    break;
                default:
                    Logger.e("The type of message not designed");
                    break;
            }
        }
    }
}
