/*
 * Abstract application base for the patient app that links IM events to local state. onCreate gets
 * the ChatListenerManager, lets the subclass configure it, and clears the stored receipt times.
 * The onEventMainThread handlers send outgoing messages and single-chat incoming messages to that
 * manager. On a message receipt, a handler waits 500 ms on a new thread, then updates the
 * pending-receipt map, the stored message and the UI via an EventBus event. Drafts and group
 * member counts are written with update-then-insert and followed by refresh events. Login and
 * payment navigation are left to subclasses.
 */
package com.evtario.patientbase;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.health.im.AppSharedPreferencesHelper;
import com.health.im.IMApplication;
import com.evtario.appbase.event.RefreshGroupTitleCountEvent;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.db.MessageDraftDB;
import com.evtario.patientbase.db.XBGroupExtInfoDB;
import com.evtario.patientbase.util.BasePatientUtil;
import com.garbenor.event.MessageReceiptReceiveEvent;
import com.garbenor.event.OnReceiveMesageEvent;
import com.garbenor.event.OnSendMesageEvent;
import com.garbenor.event.RefreshMessageDraftEvent;
import com.garbenor.event.RefreshReceiptMessageEvent;
import com.garbenor.im.IMSystem;
import com.garbenor.im.XMessage;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

import de.greenrobot.event.EventBus;

public abstract class PatientBaseApplication extends IMApplication {

    /**
     * Null until onCreate assigns it, which is why the message handler checks it before use.
     */
    protected ChatListenerManager mChatListenerManager;

    @Override
    public void onCreate() {
        super.onCreate();

        mChatListenerManager = ChatListenerManager.getInstance(this);
        // Runs after mChatListenerManager is assigned, so a subclass can already configure the
        // manager here.
        setChatListenerStatus();
        MessageReceiptUtil.getInstance(this).clearMessageTime();
    }

    protected abstract void setChatListenerStatus();

    /**
     * Catch-all handler that only acts on the two message event types. Received group messages are
     * ignored, because only FROMTYPE_SINGLE reaches handleReceiveMsg.
     */
    public void onEventMainThread(Object event) {
        if (event instanceof OnSendMesageEvent) { // 此方法是在消息发送的时候，来进行回调方法的调用的！！！
            OnSendMesageEvent mEvent = (OnSendMesageEvent) event;
            XMessage xm = mEvent.getMessage();
            if (mChatListenerManager != null) {
                mChatListenerManager.handleSendMsg(xm);
            }
        } else if (event instanceof OnReceiveMesageEvent) { // 这部分代码是在消息接收的时机，来调用的！！！
            OnReceiveMesageEvent mEvent = (OnReceiveMesageEvent) event;
            XMessage xm = mEvent.mXMessage;
            if (mChatListenerManager != null) {
                if (xm.getFromType() == XMessage.FROMTYPE_SINGLE) {
                    mChatListenerManager.handleReceiveMsg(xm);
                }
            }
        }
    }

    @Override
    public boolean isMyServerLogined() {
        return !BasePatientUtil.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid());
    }

    public void onEventMainThread(MessageReceiptReceiveEvent event) {
        final MessageReceiptReceiveEvent temp = event;
        // The 500 ms sleep runs on a new thread so the main thread is not blocked. As a result,
        // refresh and its EventBus post run off the main thread. An interrupt is only logged, and
        // refresh still runs.
        new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    Log.e(TAG, "onEventMainThread with exception: " + e.getMessage());
                }
                refresh(temp);
            }
        }.start();
    }

    private void refresh(MessageReceiptReceiveEvent event) {
        String receivedMsgPacketId = event.messagePacketId;
        // Only receipts whose packet id is still in the map are handled. The entry is removed
        // below, so a repeated or unknown id does nothing.
        XMessage receiveMapMsg = IMSystem.mAllReceiptMessagePacketMap.get(receivedMsgPacketId);
        if (receiveMapMsg != null) {
            String tmpMsgId = receiveMapMsg.getId();
            if (!StringUtil.isEmpty(tmpMsgId)) {
                // The message id is dropped from the inherited collection of sent ids before the
                // map entry goes.
                getAllSendMsgIds().remove(tmpMsgId);
            }
            IMSystem.mAllReceiptMessagePacketMap.remove(receivedMsgPacketId);

            receiveMapMsg.setSendSuccess(event.isSendSuccessful);
            receiveMapMsg.updateDB();

            // The refresh event is posted even when tmpMsgId is empty, carrying the receipt's
            // success flag.
            EventBus.getDefault().post(new RefreshReceiptMessageEvent(tmpMsgId, event.isSendSuccessful));
        }
    }

    @Override
    public void receiptMessage(String messageId) {
        MessageReceiptUtil util = MessageReceiptUtil.getInstance(this);
        util.addMessageToMonitor(messageId);
    }

    @Override
    public void saveMessageDraft(String messageId, String messageDraft) {
        super.saveMessageDraft(messageId, messageDraft);
        try {
            String saveDraft = MessageDraftDB.getInstance(this).queryMessageDraftWithId(messageId);
            // An empty draft means the draft is cleared. The stored row is deleted, and a refresh
            // posted, only if a non-empty draft was saved before.
            if (StringUtil.isEmpty(messageDraft)) {
                Logger.e("save draft failed, content is null ");
                if (!StringUtil.isEmpty(saveDraft)) {
                    MessageDraftDB.getInstance(this).deleteWithMessageId(messageId);
                    EventBus.getDefault().post(new RefreshMessageDraftEvent());
                }
            } else if (messageDraft.equals(saveDraft)) {
                Logger.i("the draft message is same to last save draft");
            } else { // save message draft
                ContentValues cv = new ContentValues();
                cv.put(MessageDraftDB.Columns.MESSAGE_ID.getName(), messageId);
                cv.put(MessageDraftDB.Columns.MESSAGE_DRAFT.getName(), messageDraft);
                // This is an upsert: the row is first updated by message id, and inserted only
                // when no row changed. A refresh event follows either way.
                int count = MessageDraftDB.getInstance(this).update(messageId, cv);
                if (count <= 0) {
                    MessageDraftDB.getInstance(this).insert(cv);
                }
                EventBus.getDefault().post(new RefreshMessageDraftEvent());
            }
        } catch (Exception ex) {
            Logger.e("save mesage draft failed: " + ex.getMessage());
        }
    }

    @Override
    public String getMessageDraft(String messageId) {
        // Returns "" when the query throws; otherwise it returns whatever the query gives.
        String draft = "";
        try {
            draft = MessageDraftDB.getInstance(this).queryMessageDraftWithId(messageId);
        } catch (Exception ex) {
            Logger.e("save mesage draft failed: " + ex.getMessage());
        }
        return draft;
    }

    @Override
    public void toWebViewActivity(String title, String realUrl) {
        Intent i = new Intent(this, WebViewActivity.class);
        if (!TextUtils.isEmpty(title))
            i.putExtra("title", title);
        i.putExtra("url", realUrl);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an Application
        // context, not from an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void updateGroupMemberCount(String groupId, int count) {
        ContentValues cv = new ContentValues();
        cv.put(XBGroupExtInfoDB.Columns.GROUP_XB_ID.getName(), groupId);
        cv.put(XBGroupExtInfoDB.Columns.MEMBER_COUNT.getName(), count);
        // Same update-then-insert as drafts, keyed by groupId. The count event is posted whether
        // the row was updated or inserted.
        int runCount = XBGroupExtInfoDB.getInstance(this).update(groupId, cv);
        if (runCount <= 0) {
            XBGroupExtInfoDB.getInstance(this).insert(cv);
        }
        EventBus.getDefault().post(new RefreshGroupTitleCountEvent(groupId, count));
    }

    @Override
    public int getGRoupMemberCount(String groupId) {
        return XBGroupExtInfoDB.getInstance(this).queryGroupMemberCount(groupId);
    }

    public abstract void gotoLogin(Bundle bundle);

    public abstract void gotoPaymentProcessorActivity(Order order);

    public abstract void gotoPaymentProcessorActivity2(Order order);
}
