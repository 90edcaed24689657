package com.garbenor.im.recentchatprovider;

import com.garbenor.im.RecentChat;
import com.garbenor.im.RecentChatManager;
import com.garbenor.im.XMessage;

/**
 * A conversation from its last message: a single chat opens chat type 1 with the contact's name,
 * a group chat type 2 and the notices type 9, both with the group avatar (LocalAvatar 1).
 */
public class XMessageRecentChatProvider implements RecentChatManager.RecentChatProvider {

    @Override
    public RecentChat createRecentChat(XMessage m) {
        RecentChat rc = new RecentChat(m.getChatId());
        // Only a single chat takes the contact's name; group, notice and any other from type use
        // the group name.
        if (m.getFromType() == XMessage.FROMTYPE_SINGLE) {
            rc.setActivityType(1);
            rc.setName(m.getUserName());
        } else {
            // Any from type other than group, notices included, maps to chat type 9.
            rc.setActivityType(m.getFromType() == XMessage.FROMTYPE_GROUP ? 2 : 9);
            rc.setName(m.getGroupName());
            rc.setLocalAvatar(1);
        }
        rc.setContent(getContent(m));
        rc.setTime(m.getSendTime());
        return rc;
    }

    /**
     * The preview line of the conversation. Text shows as it is and a file adds its display name
     * after the label; every type not listed shares one generic label.
     */
    private static String getContent(XMessage m) {
        switch (m.getType()) {
            case XMessage.TYPE_TEXT:
                return m.getContent();
            case XMessage.TYPE_PHOTO:
                return "[图片]";
            case XMessage.TYPE_VIDEO:
                return "[视频]";
            case XMessage.TYPE_FILE:
                return "[文件]" + m.getDisplayName();
            case XMessage.TYPE_LOCATION:
                return "[位置]";
            default:
                return "[消息]";
        }
    }
}
