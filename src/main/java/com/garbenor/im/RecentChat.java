package com.garbenor.im;

import android.text.TextUtils;

/**
 * A conversation of the recent chat list: its id, name, the chat screen type it opens
 * (ActivityType), a local avatar kind (LocalAvatar, 0 = the contact's own), its last message and
 * how many messages are unread. Equal when the ids are.
 */
public class RecentChat {

    /**
     * Final, and equals and hashCode depend only on it, so a chat can stay in a set or map while
     * its other fields change.
     */
    private final String mId;
    private String mName;
    private int mActivityType;
    private int mLocalAvatar;
    private String mContent;
    private long mTime;
    private int mUnreadMessageCount;

    public RecentChat(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getActivityType() {
        return mActivityType;
    }

    public void setActivityType(int activityType) {
        mActivityType = activityType;
    }

    public int getLocalAvatar() {
        return mLocalAvatar;
    }

    public void setLocalAvatar(int localAvatar) {
        mLocalAvatar = localAvatar;
    }

    public boolean isLocalAvatar() {
        // Any nonzero kind counts as a local avatar.
        return mLocalAvatar != 0;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public int getUnreadMessageCount() {
        return mUnreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        mUnreadMessageCount = unreadMessageCount;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, which matches hashCode returning 0 for a
        // null id.
        return o instanceof RecentChat && TextUtils.equals(mId, ((RecentChat) o).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }
}
