/*
 * Takes the message to forward either from the EXTRA_MESSAGE_ID extra in onCreate or from
 * setmMessage, and lets a subclass pick the target and call showDialog. Confirming builds a new
 * message with a fresh id that copies the original's type, content, display name, extra object and
 * file size. The new message is addressed to the chosen group or single chat, saved and pushed as
 * IM_SendMessage. The subclass hook dealAfterSend runs next, and then a ResendOtherPeopleEndEvent
 * is posted.
 */
package com.garbenor.im.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.event.ResendMessageEvent;
import com.garbenor.event.ResendOtherPeopleEndEvent;
import com.garbenor.im.RecentChat;
import com.garbenor.im.XMessage;
import com.garbenor.library.R;
import com.seldafen.app.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Forwards a message (extra EXTRA_MESSAGE_ID, or the one set) to the conversation the subclass
 * picks: after the user confirms, a copy is sent there and the forwarding screens close
 * (ResendOtherPeopleEndEvent).
 */
public abstract class ResendBaseActivity extends BaseActivity {

    public static final String EXTRA_MESSAGE_ID = "message_id";

    protected XMessage mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String messageId = getIntent().getStringExtra(EXTRA_MESSAGE_ID);
        // Without the extra, mMessage stays null until setmMessage is called, and send reads it,
        // so one of the two must supply it before the user confirms.
        if (messageId != null) {
            mMessage = XMessage.loadMessage(messageId);
        }
    }

    public void setmMessage(XMessage message) {
        mMessage = message;
    }

    /**
     * Whether the message is a report sent from a page rather than a forwarded chat message.
     */
    protected abstract boolean isSendReport();

    protected void showDialog(final RecentChat rc) {
        new AlertDialog.Builder(this)
                .setMessage(getString(isSendReport() ? R.string.im_send_report_to : R.string.im_forward_to, rc.getName()))
                .setNegativeButton(R.string.im_cancel, null)
                .setPositiveButton(R.string.im_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The copy is saved and queued before dealAfterSend and the end event, so
                        // the subclass and any listeners of that event run after the send.
                        send(rc);
                        dealAfterSend(rc);
                        EventBus.getDefault().post(new ResendOtherPeopleEndEvent());
                    }
                })
                .show();
    }

    private void send(RecentChat rc) {
        // A fresh id makes the copy a separate message, and the factory gives the message class
        // that the application set.
        XMessage m = IMGlobalSetting.msgFactory.createXMessage(XMessage.buildMessageId(), mMessage.getType());
        m.setContent(mMessage.getContent());
        m.setDisplayName(mMessage.getDisplayName());
        m.setExtObj(mMessage.getExtObj());
        m.setFileSize(mMessage.getFileSize());
        m.setFromSelf(true);
        m.setReaded(true);
        m.setSendTime(System.currentTimeMillis());
        // Only activity type 2 is treated as a group; any other type, 9 included, is addressed as
        // a single chat with the conversation id as the user id.
        if (rc.getActivityType() == 2) {
            m.setFromType(XMessage.FROMTYPE_GROUP);
            m.setGroupId(rc.getId());
            m.setGroupName(rc.getName());
            // For a group the user id is the current user's name, while for a single chat it is
            // the other side's id.
            m.setUserId(XApplication.getInstance().getUserName());
        } else {
            m.setFromType(XMessage.FROMTYPE_SINGLE);
            m.setUserId(rc.getId());
            m.setUserName(rc.getName());
        }
        // Saved first and then pushed as IM_SendMessage for sending.
        m.updateDB();
        AndroidEventManager.getInstance().pushEvent(EventCode.IM_SendMessage, m);
        // Only the chat the message came from is open behind this screen.
        if (TextUtils.equals(rc.getId(), mMessage.getChatId())) {
            EventBus.getDefault().post(new ResendMessageEvent(m));
        }
    }

    /**
     * Empty by default; it runs after send and before ResendOtherPeopleEndEvent is posted.
     */
    protected void dealAfterSend(RecentChat rc) {
    }
}
