/*
 * Describes one entry in the chat screen's action panel: a type code, an icon resource id, a
 * label, a red-point flag and a view type. The static factories build the preset entries, finding
 * each icon drawable by name through FindIDUtils and each label from string resources, so each of
 * them needs a Context. Equality and hash code depend on the type alone, so collections treat two
 * actions with the same type as duplicates whatever their icon or label. The nested ViewType class
 * holds the view-type codes.
 */
package com.garbenor.bean;

import android.content.Context;

import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;

/**
 * 聊天界面动作bean
 */
public class ChatAction {
    /**
     * Type code; it is the only field read by equals and hashCode.
     */
    private int     type;
    private int     iconResId;
    private String  name;
    /**
     * Kept apart from viewType: switching viewType to TYPE_WITH_RED_POINT leaves this flag false
     * until setShowRedPoint is called.
     */
    private boolean isShowRedPoint;
    private int     viewType;
    
    /**
     * Every new action starts with the TYPE_COMMON layout and the red point off; a factory that
     * needs another layout changes it afterwards.
     */
    public ChatAction(int type, int iconResId, String name) {
        this.type = type;
        this.iconResId = iconResId;
        this.name = name;
        this.viewType = ViewType.TYPE_COMMON;
        this.isShowRedPoint = false;
    }
    
    /**
     * Gives iconResId -1 and an empty name. Because equality compares only type, new
     * ChatAction(10) equals the action from createSendMedalAction, which also uses 10.
     */
    public ChatAction(int type) {
        this(type, -1, "");
    }
    
    public int getType() {
        return type;
    }
    
    /**
     * Changing the type of an action already stored in a HashSet or used as a HashMap key changes
     * its hash, so lookups for it can fail.
     */
    public void setType(int type) {
        this.type = type;
    }
    
    public int getIconResId() {
        return iconResId;
    }
    
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public boolean isShowRedPoint() {
        return isShowRedPoint;
    }
    
    public void setShowRedPoint(boolean showRedPoint) {
        isShowRedPoint = showRedPoint;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    
    //region 静态创建方法

    public static ChatAction createSendPhotoAction(Context context) {
        // The icon is looked up by its drawable name at runtime through the given context instead
        // of through a generated resource field.
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                "chat_image_selector");
        return new ChatAction(1, iconResId,
                context.getString(R.string.photo));
    }
    
    public static ChatAction createSendVideoAction(Context context) {
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                "chat_video_selector");
        return new ChatAction(4, iconResId,
                context.getString(R.string.screen));
    }
    
    public static ChatAction createSendQuickReplyAction(Context context) {
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                "chat_quick_reply");
        return new ChatAction(9, iconResId,
                context.getString(R.string.create_quick_reply));
    }
    
    public static ChatAction createSendMedalAction(Context context) {
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                "chat_medal_selector");
        ChatAction action = new ChatAction(10,
                iconResId,
                context.getString(R.string.send_medal));
        // This is the only factory that switches to the red-point layout.
        action.setViewType(ViewType.TYPE_WITH_RED_POINT);
        return action;
    }

    public static ChatAction createSendReportAction(Context context) {
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                "chat_report_selector");
        return new ChatAction(11, iconResId,
                context.getString(R.string.send_report));
    }
    
    public static ChatAction createSendPrescriptionAction(Context context) {
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                "chat_prescription");
        return new ChatAction(12, iconResId,
                context.getString(R.string.prescription));
    }
    
    public static ChatAction createVideoChatAction(Context context) {
        int iconResId = FindIDUtils.getDrawableResIDByName(context,
                                                           "video_chat_image_selector");
        return new ChatAction(13, iconResId,
                              context.getString(R.string.video_chat));
    }

    // endregion

    //region equals and hashCode

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain ChatAction, even
        // when the type matches.
        if (o == null || getClass() != o.getClass()) return false;

        ChatAction that = (ChatAction) o;

        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Returning the type keeps hashCode consistent with equals: equal types give equal hashes.
        return type;
    }

    //endregion

    //region type
    
    public static final class ViewType {
        public static final int TYPE_COMMON       = 0;
        public static final int TYPE_WITH_RED_POINT     = 1;
        /**
         * Equals the number of layout codes above it, 0 and 1.
         */
        public static final int TYPE_COUNT = 2;
    }
    
    //endregion
}
