/*
 * Runs a group chat on top of BaseChatActivity. On creation it joins the group through the IM
 * system and listens for group renames. The title is the group name followed by its member count
 * in brackets. That title is rebuilt whenever a successful rename for this group arrives, and
 * messages are marked as group ones.
 */
package com.garbenor.im.ui.simpleimpl;

import android.os.Bundle;

import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.im.IMKernel;
import com.garbenor.im.XIMSystem;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.BaseChatActivity;

/**
 * A group chat: joins the group's room, titles it with its member count and follows its renames.
 */
public class GroupChatActivity extends BaseChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((XIMSystem) IMKernel.getInstance().getIMSystem()).joinGroupChat(mId);
        addAndManageEventListener(EventCode.IM_ChangeGroupChatName);
    }

    @Override
    protected void onInitAttribute(BaseAttribute ba) {
        super.onInitAttribute(ba);
        ba.mTitleText = getGroupTitleStr();
    }

    protected String getGroupTitleStr() {
        int count = XApplication.getInstance().getGRoupMemberCount(mId);
        // A count of 0 or less shows the bare name; for example, name Team with 5 members gives
        // Team(5).
        return count > 0 ? mName + "(" + count + ")" : mName;
    }

    @Override
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);
        // Only successful renames of this group are applied: parameter 0 is the group id and
        // parameter 1 the new name, which also becomes mName for later titles.
        if (event.getEventCode() == EventCode.IM_ChangeGroupChatName && event.isSuccess()
                && mId.equals(event.getParamAtIndex(0))) {
            mName = (String) event.getParamAtIndex(1);
            mTextViewTitle.setText(getGroupTitleStr());
        }
    }

    @Override
    protected int getFromType() {
        return XMessage.FROMTYPE_GROUP;
    }

    @Override
    protected boolean isGroupChat() {
        return true;
    }
}
