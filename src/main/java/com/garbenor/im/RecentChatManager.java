package com.garbenor.im;

import android.database.Cursor;

import com.garbenor.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recent chat list: the latest message of each conversation in the IM database, newest
 * first, turned into a RecentChat by the provider registered for the message's class; ahead of
 * them the friend requests waiting for an answer (chat type 4).
 */
public class RecentChatManager {

    public interface RecentChatProvider {
        RecentChat createRecentChat(XMessage lastMessage);
    }

    private static final String NEW_FRIEND_ID = "new_friend";

    private static final RecentChatManager sInstance = new RecentChatManager();

    private final Map<String, RecentChatProvider> mProviders = new HashMap<>();

    private final Map<String, RecentChat> mRecentChats = new LinkedHashMap<>();

    private final List<String> mIgnoreIMChatIds = new ArrayList<>();

    private RecentChatManager() {
    }

    public static RecentChatManager getInstance() {
        return sInstance;
    }

    public void registerRecentChatProvider(String messageClassName, RecentChatProvider provider) {
        mProviders.put(messageClassName, provider);
    }

    public synchronized void reLoadAllRecentChat() {
        mRecentChats.clear();
        IMSystem imSystem = IMKernel.getInstance().getIMSystem();
        List<String> friendRequests = imSystem instanceof XIMSystem ? ((XIMSystem) imSystem).getFriendRequests() : new ArrayList<String>();
        if (!friendRequests.isEmpty()) {
            RecentChat rc = new RecentChat(NEW_FRIEND_ID);
            rc.setActivityType(4);
            rc.setLocalAvatar(3);
            rc.setName(IMKernel.getInstance().getContext().getString(R.string.im_new_friend));
            rc.setUnreadMessageCount(friendRequests.size());
            mRecentChats.put(rc.getId(), rc);
        }
        List<XMessage> lastMessages = XMessage.query("send_time = (SELECT MAX(send_time) FROM "
                + XMessage.TABLE + " m WHERE m.chat_id = " + XMessage.TABLE + ".chat_id)", null, "send_time DESC");
        for (XMessage m : lastMessages) {
            RecentChatProvider provider = mProviders.get(m.getClass().getName());
            if (provider == null || mRecentChats.containsKey(m.getChatId())) {
                continue;
            }
            RecentChat rc = provider.createRecentChat(m);
            rc.setUnreadMessageCount(countUnread(m.getChatId()));
            mRecentChats.put(rc.getId(), rc);
        }
    }

    private int countUnread(String chatId) {
        Cursor c = IMKernel.getInstance().getDatabase().rawQuery("SELECT COUNT(*) FROM " + XMessage.TABLE
                + " WHERE chat_id = ? AND readed = 0 AND from_self = 0", new String[]{chatId});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * A copy of the list, which the caller may change.
     */
    public synchronized List<RecentChat> getAllModifyRecentChat() {
        return new ArrayList<>(mRecentChats.values());
    }

    public synchronized RecentChat getRecentChat(String id) {
        return mRecentChats.get(id);
    }

    /**
     * Keys of the ids the recent chat list hides; the app adds to it.
     */
    public List<String> getIgnoreIMChatIds() {
        return mIgnoreIMChatIds;
    }
}
