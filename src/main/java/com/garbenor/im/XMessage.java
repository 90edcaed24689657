/*
 * Holds one chat message and stores it as a row of the message table, one row per id. updateDB
 * writes every field with replace, so saving again overwrites the whole row. query rebuilds
 * objects through the message factory, then sets their fields straight from the columns. Static
 * helpers load messages by conversation or by id, mark a conversation read, and delete one. File
 * messages derive their local path here and ask the upload and download processors for their state
 * by id.
 */
package com.garbenor.im;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garbenor.im.messageprocessor.FileMessageDownloadProcessor;
import com.garbenor.im.messageprocessor.FileMessageUploadProcessor;
import com.garbenor.im.ui.IMGlobalSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A chat message. getUserId is the other side of a single chat, or the sender in a group or
 * notice chat (getGroupId is then the chat). Kept in the IM database by updateDB.
 */
public class XMessage {

    /**
     * These type codes are stored in the type column and sent as the type stanza property, so both
     * stores depend on the values staying fixed.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PHOTO = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_LOCATION = 6;
    /** A time line between messages, never sent. */
    public static final int TYPE_TIME = 10;
    public static final int TYPE_WEB_LINK = 14;
    public static final int TYPE_WEB_LINK_V2 = 15;
    public static final int TYPE_REMIND_LINK_V1 = 16;
    public static final int TYPE_REMIND_LINK_V2 = 17;
    public static final int TYPE_UNIFIED_REMIND_LINK = 23;

    /** Where a message comes from: a single chat, a group chat, the notices. */
    public static final int FROMTYPE_SINGLE = 1;
    /**
     * Stored in from_type. Group messages are found by this value at login to rebuild the room
     * list.
     */
    public static final int FROMTYPE_GROUP = 2;
    public static final int FROMTYPE_NOTICE = 5;

    static final String TABLE = "message";
    /**
     * chat_id is a stored copy of getChatId, so loadMessages, markReaded and deleteMessages can
     * select a conversation directly. Booleans are stored as 0/1 integers.
     */
    static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT PRIMARY KEY,"
            + " chat_id TEXT, from_type INTEGER, type INTEGER, content TEXT, user_id TEXT, user_name TEXT,"
            + " group_id TEXT, group_name TEXT, display_name TEXT, ext_obj TEXT, file_size INTEGER,"
            + " from_self INTEGER, send_time INTEGER, readed INTEGER, sended INTEGER, send_success INTEGER,"
            + " forbid_forward INTEGER)";

    private final String mId;
    private final int mType;
    private String mContent;
    private String mUserId;
    private String mUserName;
    private String mGroupId;
    private String mGroupName;
    private String mDisplayName;
    private String mExtObj;
    private long mFileSize;
    /**
     * A new message counts as a single chat, so its chat id is its user id until setFromType
     * changes it.
     */
    private int mFromType = FROMTYPE_SINGLE;
    private boolean mFromSelf;
    private long mSendTime;
    private boolean mReaded;
    private boolean mSended;
    private boolean mSendSuccess;
    private boolean mForbidForward;

    /**
     * Id and type are fixed for the object's life. Anything else about a message can change and be
     * saved again.
     */
    public XMessage(String id, int type) {
        mId = id;
        mType = type;
    }

    public static String buildMessageId() {
        // A random UUID with its dashes removed: 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    /**
     * The conversation the message belongs to.
     */
    public String getChatId() {
        // A single chat is keyed by the other side's id, while group and notice chats use the
        // group id. A group message from "bob" in "g1" belongs to "g1".
        return mFromType == FROMTYPE_SINGLE ? mUserId : mGroupId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getExtObj() {
        return mExtObj;
    }

    public void setExtObj(String extObj) {
        mExtObj = extObj;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public int getFromType() {
        return mFromType;
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    public boolean isFromSelf() {
        return mFromSelf;
    }

    public void setFromSelf(boolean fromSelf) {
        mFromSelf = fromSelf;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setSendTime(long sendTime) {
        mSendTime = sendTime;
    }

    public boolean isReaded() {
        return mReaded;
    }

    public void setReaded(boolean readed) {
        mReaded = readed;
    }

    public boolean isSended() {
        return mSended;
    }

    public void setSended() {
        // There is no way to clear this flag once set. Loading from the table is the only way to
        // get false back.
        mSended = true;
    }

    public boolean isSendSuccess() {
        return mSendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        mSendSuccess = sendSuccess;
    }

    public boolean isForbidForward() {
        return mForbidForward;
    }

    public void setmForbidForward(boolean forbidForward) {
        mForbidForward = forbidForward;
    }

    public boolean isRemindLinkTypeV1() {
        return mType == TYPE_REMIND_LINK_V1;
    }

    public boolean isRemindLinkTypeV2() {
        return mType == TYPE_REMIND_LINK_V2;
    }

    public boolean isRemindLinkType() {
        // Covers both numbered remind link types. The unified remind link type is separate.
        return isRemindLinkTypeV1() || isRemindLinkTypeV2();
    }

    public boolean isUnifiedRemindLinkType() {
        return mType == TYPE_UNIFIED_REMIND_LINK;
    }

    public boolean isWebLinkType() {
        return mType == TYPE_WEB_LINK || mType == TYPE_WEB_LINK_V2;
    }

    /**
     * A file sent by this side is at the path it was picked from; a received one is downloaded
     * into the IM files directory.
     */
    public String getFilePath() {
        // A file sent by this side uses its stored path. Any other file maps to the files
        // directory as id plus "_" plus display name: id "ab12" with "a.pdf" gives
        // ".../ab12_a.pdf".
        if (mFromSelf && !TextUtils.isEmpty(mExtObj)) {
            return mExtObj;
        }
        return new File(IMKernel.getInstance().getFilesDir(), mId + "_" + mDisplayName).getAbsolutePath();
    }

    public boolean isFileExists() {
        return new File(getFilePath()).exists();
    }

    public boolean isFileUploading() {
        // The processors track transfers by message id, so this state is not saved with the
        // message.
        return FileMessageUploadProcessor.getInstance().isUploading(mId);
    }

    /**
     * The content of a file message is the address it was uploaded to.
     */
    public boolean isUploadSuccess() {
        return !TextUtils.isEmpty(mContent);
    }

    public boolean isFileDownloading() {
        return FileMessageDownloadProcessor.getInstance().isDownloading(mId);
    }

    public void updateDB() {
        ContentValues cv = new ContentValues();
        cv.put("id", mId);
        // chat_id is computed at save time, so the from type and the ids must be set before
        // calling updateDB.
        cv.put("chat_id", getChatId());
        cv.put("from_type", mFromType);
        cv.put("type", mType);
        cv.put("content", mContent);
        cv.put("user_id", mUserId);
        cv.put("user_name", mUserName);
        cv.put("group_id", mGroupId);
        cv.put("group_name", mGroupName);
        cv.put("display_name", mDisplayName);
        cv.put("ext_obj", mExtObj);
        cv.put("file_size", mFileSize);
        cv.put("from_self", mFromSelf ? 1 : 0);
        cv.put("send_time", mSendTime);
        cv.put("readed", mReaded ? 1 : 0);
        cv.put("sended", mSended ? 1 : 0);
        cv.put("send_success", mSendSuccess ? 1 : 0);
        cv.put("forbid_forward", mForbidForward ? 1 : 0);
        // On an existing id, replace writes over the whole row, including its read and send flags.
        IMKernel.getInstance().getDatabase().insertWithOnConflict(TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The messages of a conversation, oldest first.
     */
    public static List<XMessage> loadMessages(String chatId) {
        // Ordered by send_time ascending, so the oldest message comes first.
        return query("chat_id = ?", new String[]{chatId}, "send_time");
    }

    /**
     * The stored message of the id, null when there is none.
     */
    public static XMessage loadMessage(String id) {
        List<XMessage> list = query("id = ?", new String[]{id}, null);
        // id is the primary key, so there is at most one row.
        return list.isEmpty() ? null : list.get(0);
    }

    static List<XMessage> query(String selection, String[] args, String orderBy) {
        List<XMessage> list = new ArrayList<>();
        Cursor c = IMKernel.getInstance().getDatabase().query(TABLE, null, selection, args, null, null, orderBy);
        try {
            while (c.moveToNext()) {
                // The factory chooses the concrete class from id and type. The other fields are
                // set directly, which also restores a false sent flag that setSended cannot
                // express.
                XMessage m = IMGlobalSetting.msgFactory.createXMessage(
                        c.getString(c.getColumnIndex("id")), c.getInt(c.getColumnIndex("type")));
                m.mFromType = c.getInt(c.getColumnIndex("from_type"));
                m.mContent = c.getString(c.getColumnIndex("content"));
                m.mUserId = c.getString(c.getColumnIndex("user_id"));
                m.mUserName = c.getString(c.getColumnIndex("user_name"));
                m.mGroupId = c.getString(c.getColumnIndex("group_id"));
                m.mGroupName = c.getString(c.getColumnIndex("group_name"));
                m.mDisplayName = c.getString(c.getColumnIndex("display_name"));
                m.mExtObj = c.getString(c.getColumnIndex("ext_obj"));
                m.mFileSize = c.getLong(c.getColumnIndex("file_size"));
                // Only a stored 1 reads as true.
                m.mFromSelf = c.getInt(c.getColumnIndex("from_self")) == 1;
                m.mSendTime = c.getLong(c.getColumnIndex("send_time"));
                m.mReaded = c.getInt(c.getColumnIndex("readed")) == 1;
                m.mSended = c.getInt(c.getColumnIndex("sended")) == 1;
                m.mSendSuccess = c.getInt(c.getColumnIndex("send_success")) == 1;
                m.mForbidForward = c.getInt(c.getColumnIndex("forbid_forward")) == 1;
                list.add(m);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public static void markReaded(String chatId) {
        ContentValues cv = new ContentValues();
        cv.put("readed", 1);
        // Every message of the conversation is marked read in one update.
        IMKernel.getInstance().getDatabase().update(TABLE, cv, "chat_id = ?", new String[]{chatId});
    }

    public static void deleteMessages(String chatId) {
        // Removes every stored message of the conversation; XIMSystem calls this when a group is
        // quit.
        IMKernel.getInstance().getDatabase().delete(TABLE, "chat_id = ?", new String[]{chatId});
    }

    @Override
    public boolean equals(Object o) {
        // Two messages are equal when their ids match, the same key the table uses.
        return o instanceof XMessage && TextUtils.equals(mId, ((XMessage) o).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }
}
