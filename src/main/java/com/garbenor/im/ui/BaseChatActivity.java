/*
 * Drives one conversation screen: loads the stored messages of the chat id into an
 * IMMessageAdapter, adds messages as they are typed, picked or received, and sends them. Every
 * outgoing message takes the same path: a factory creates it, onNewMessageEdited stamps it with
 * this side, the time and the chat and shows it, and saveAndSendMessage stores it, then uploads
 * media or posts IM_SendMessage. Picked photos, videos and files are first copied on a worker
 * thread and become messages back on the UI thread. mContextMessage carries the long-pressed
 * message from onViewLongClicked to the context menu callbacks.
 */
package com.garbenor.im.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.BaseActivity;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.event.NotifyChatActivityEvent;
import com.garbenor.event.OnReceiveMesageEvent;
import com.garbenor.event.RefreshReceiptMessageEvent;
import com.garbenor.event.ResendMessageEvent;
import com.garbenor.im.IMKernel;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.XMessage;
import com.garbenor.im.messageprocessor.FileMessageUploadProcessor;
import com.garbenor.library.R;
import com.garbenor.view.ChatEditView;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A conversation (extras id and name): its stored messages, the new ones as they arrive, and
 * the input that sends text, photos, videos, files and places. A message that was not sent shows
 * a mark; tapping it sends the message again. A long press on a message offers copy, forward and
 * delete; what is typed and not sent is kept as the conversation's draft.
 */
public class BaseChatActivity extends BaseActivity implements IMMessageViewProvider.OnViewClickListener,
        ChatEditView.OnEditListener {
    private static final String TAG = BaseChatActivity.class.getSimpleName();

    private static final int REQUEST_PHOTO = 1001;
    private static final int REQUEST_VIDEO = 1002;
    private static final int REQUEST_FILE = 1003;

    /** Messages further apart than this get a time line between them. */
    private static final long TIME_LINE_INTERVAL = 5 * 60 * 1000L;

    /**
     * Item ids of the context menu built in onCreateContextMenu and read in onContextItemSelected.
     */
    private static final int MENU_COPY = 1;
    private static final int MENU_FORWARD = 2;
    private static final int MENU_DELETE = 3;

    protected String mId;
    protected String mName;
    protected ListView mListView;
    protected ChatEditView mEditView;
    protected IMMessageAdapter mMessageAdapter;

    /**
     * The message last long-pressed; it stays set after the menu closes and is replaced on the
     * next long press.
     */
    private XMessage mContextMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so mName is already set if onInitAttribute,
        // which makes it the title, is called from there.
        mId = getIntent().getStringExtra(ActivityType.EXTRA_ID);
        mName = getIntent().getStringExtra(ActivityType.EXTRA_NAME);
        super.onCreate(savedInstanceState);
        mListView = (ListView) findViewById(R.id.lvMessage);
        mEditView = (ChatEditView) findViewById(R.id.chatEditView);
        mEditView.setOnEditListener(this);
        mEditView.setGroupChat(isGroupChat());
        mMessageAdapter = new IMMessageAdapter(IMMessageViewProvider.createIMMessageViewProviders(this, this));
        mListView.setAdapter(mMessageAdapter);
        // Needed for openContextMenu(mListView) in onViewLongClicked to show a menu.
        registerForContextMenu(mListView);
        // Each stored message goes through addMessage, so time lines are inserted between them as
        // for new ones.
        for (XMessage m : XMessage.loadMessages(mId)) {
            addMessage(m);
        }
        // Scrolls to the last item, the newest message.
        mListView.setSelection(mMessageAdapter.getCount() - 1);
        // Opening the chat marks its messages read and announces RecentChatChanged so views of
        // recent chats can refresh.
        markReaded();
        String draft = XApplication.getInstance().getMessageDraft(mId);
        if (!TextUtils.isEmpty(draft)) {
            mEditView.getEditText().setText(draft);
        }
    }

    @Override
    protected void onInitAttribute(BaseAttribute ba) {
        super.onInitAttribute(ba);
        ba.mActivityLayoutId = R.layout.activity_chat_xbcx;
        ba.mTitleText = mName;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The text is passed even when empty; onCreate restores only a non-empty draft.
        XApplication.getInstance().saveMessageDraft(mId, mEditView.getEditText().getText().toString());
    }

    protected void setName(TextView tv, String id, String name) {
        VCardProvider.getInstance().setName(tv, id, name, false, XApplication.showChatRole());
    }

    /**
     * Single chat by default; the fromType is stamped on sent messages and must match for received
     * ones to be shown.
     */
    protected int getFromType() {
        return XMessage.FROMTYPE_SINGLE;
    }

    protected boolean isGroupChat() {
        return false;
    }

    protected String getContextMenuTitle(XMessage message) {
        return mName;
    }

    private void markReaded() {
        XMessage.markReaded(mId);
        AndroidEventManager.getInstance().runEvent(EventCode.RecentChatChanged);
    }

    private void addMessage(XMessage m) {
        // A time line, when needed, goes in before the message itself.
        XMessage timeMessage = checkOrCreateTimeMessage(m);
        if (timeMessage != null) {
            mMessageAdapter.addItem(timeMessage);
        }
        mMessageAdapter.addItem(m);
    }

    /**
     * A time line for the message when the last one shown is long before it, else null.
     */
    protected XMessage checkOrCreateTimeMessage(XMessage m) {
        // Compares with the last item, which may itself be a time line carrying its message's send
        // time. If the last item is at 10:00:00, a message at 10:04:59 is 299000 ms later, under
        // 300000, and gets no line; at 10:05:00 the gap is exactly 300000 and gets one. An empty
        // list always gets a line, and an older message, with a negative gap, never does.
        int count = mMessageAdapter.getCount();
        if (count > 0 && m.getSendTime() - mMessageAdapter.getItem(count - 1).getSendTime() < TIME_LINE_INTERVAL) {
            return null;
        }
        // The time line is its own TYPE_TIME message with a new id and the send time of the
        // message it precedes.
        XMessage timeMessage = new XMessage(XMessage.buildMessageId(), XMessage.TYPE_TIME);
        timeMessage.setSendTime(m.getSendTime());
        return timeMessage;
    }

    protected void redrawMessage(XMessage m) {
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendText(String text) {
        XMessage m = IMGlobalSetting.msgFactory.createXMessage(XMessage.buildMessageId(), XMessage.TYPE_TEXT);
        // onNewMessageEdited runs first so the message has its sender, chat and time before the
        // content is set and it is stored.
        onNewMessageEdited(m, true);
        m.setContent(text);
        saveAndSendMessage(m);
    }

    /**
     * Makes the message one of this side in this conversation, shown at the end of the list when
     * bShow.
     */
    protected void onNewMessageEdited(XMessage m, boolean bShow) {
        m.setFromSelf(true);
        m.setReaded(true);
        m.setFromType(getFromType());
        // The send time is the local clock when the message is made; checkOrCreateTimeMessage
        // compares it with the last shown item.
        m.setSendTime(System.currentTimeMillis());
        // In a group the chat id goes in groupId and userId is this user; in a single chat userId
        // is the partner, that is, the chat id.
        if (isGroupChat()) {
            m.setGroupId(mId);
            m.setGroupName(mName);
            m.setUserId(XApplication.getInstance().getUserName());
        } else {
            m.setUserId(mId);
            m.setUserName(mName);
        }
        if (bShow) {
            // ALWAYS_SCROLL keeps the list at its end as the new message is added.
            mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            addMessage(m);
        }
    }

    /**
     * Stores the message and sends it; a photo, video or file is uploaded first.
     */
    protected void saveAndSendMessage(XMessage m) {
        // The message is stored before any upload or send, so it is in the database while those
        // run.
        m.updateDB();
        int type = m.getType();
        // Photos, videos and files not yet uploaded go to FileMessageUploadProcessor; everything
        // else, including media already uploaded when it is sent again, is posted as
        // IM_SendMessage.
        if ((type == XMessage.TYPE_PHOTO || type == XMessage.TYPE_VIDEO || type == XMessage.TYPE_FILE) && !m.isUploadSuccess()) {
            FileMessageUploadProcessor.getInstance().requestUpload(m);
        } else {
            pushEvent(EventCode.IM_SendMessage, m);
        }
    }

    protected void sendLocation(double lng, double lat, String location) {
        XMessage m = IMGlobalSetting.msgFactory.createXMessage(XMessage.buildMessageId(), XMessage.TYPE_LOCATION);
        onNewMessageEdited(m, true);
        // Location content is a JSON object with the keys lng, lat and location.
        JSONObject content = new JSONObject();
        content.put("lng", lng);
        content.put("lat", lat);
        content.put("location", location);
        m.setContent(content.toJSONString());
        saveAndSendMessage(m);
    }

    /**
     * Empty here, so the place button does nothing unless a subclass overrides it.
     */
    protected void onSendLocation() {
    }

    @Override
    public void onSendPlugin(SendPlugin sp) {
        // Only send types 1, 4, 6 and 7 act; any other is logged and ignored.
        switch (sp.getSendType()) {
            case 1:
                chooseContent("image/*", REQUEST_PHOTO);
                break;
            case 4:
                chooseContent("video/*", REQUEST_VIDEO);
                break;
            case 6:
                onSendLocation();
                break;
            case 7:
                chooseContent("*/*", REQUEST_FILE);
                break;
            default:
                Logger.d(TAG, "no sending of type " + sp.getSendType());
                break;
        }
    }

    private void chooseContent(String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one with no data sends nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_FILE) {
            // Files go through the overridable onFileChooseResult; photos and videos are sent
            // directly.
            onFileChooseResult(data);
        } else if (requestCode == REQUEST_PHOTO) {
            sendFile(XMessage.TYPE_PHOTO, data.getData());
        } else if (requestCode == REQUEST_VIDEO) {
            sendFile(XMessage.TYPE_VIDEO, data.getData());
        }
    }

    protected void onFileChooseResult(Intent data) {
        sendFile(XMessage.TYPE_FILE, data.getData());
    }

    /**
     * Sends a copy of the picked content, kept in the IM files; the copy is made off the UI thread.
     */
    private void sendFile(final int type, final Uri uri) {
        // The copy's name is the current time in milliseconds, an underscore and the last part of
        // the Uri's last segment. A segment report.pdf picked at time 1234 gives 1234_report.pdf
        // in the IM files directory, so picks of the same name made at different times get
        // separate copies.
        final String name = uri.getLastPathSegment();
        final File file = new File(IMKernel.getInstance().getFilesDir(), System.currentTimeMillis() + "_" + new File(name).getName());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On a failed open or copy the error is logged and no message is created.
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "cannot read " + uri + ": " + e.getMessage());
                    return;
                }
                // The message is built on the UI thread because onNewMessageEdited adds it to the
                // list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XMessage m = IMGlobalSetting.msgFactory.createXMessage(XMessage.buildMessageId(), type);
                        onNewMessageEdited(m, true);
                        m.setDisplayName(new File(name).getName());
                        // extObj holds the local copy's path and fileSize its length in bytes,
                        // read after the copy is complete.
                        m.setExtObj(file.getAbsolutePath());
                        m.setFileSize(file.length());
                        saveAndSendMessage(m);
                    }
                });
            }
        }, "copy " + name).start();
    }

    @Override
    public void onViewClicked(XMessage m, int viewId) {
        if (viewId == R.id.ivWarning) {
            // Tapping the warning mark sends again: the id joins the application's set of sending
            // ids before the redraw, so the redraw already sees it, then the stored message goes
            // through saveAndSendMessage.
            XApplication.getInstance().getAllSendMsgIds().add(m.getId());
            redrawMessage(m);
            saveAndSendMessage(m);
        } else if (viewId == R.id.ivAvatar && !m.isFromSelf()) {
            // Tapping another user's avatar opens a chat with that user; tapping one's own does
            // nothing.
            ActivityType.launchChatActivity(this, 6, m.getUserId(), m.getUserName());
        }
    }

    @Override
    public boolean onViewLongClicked(XMessage m, int viewId) {
        if (viewId == R.id.ivAvatar) {
            onAvatarLongClicked(m);
        } else {
            // The message is kept for onCreateContextMenu and onContextItemSelected, which get
            // only the list view.
            mContextMessage = m;
            openContextMenu(mListView);
        }
        // Returning true consumes every long press, avatar ones included.
        return true;
    }

    protected void onAvatarLongClicked(XMessage message) {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Without a long-pressed message the menu gets no items.
        if (mContextMessage == null) {
            return;
        }
        menu.setHeaderTitle(getContextMenuTitle(mContextMessage));
        if (mContextMessage.getType() == XMessage.TYPE_TEXT) {
            menu.add(0, MENU_COPY, 0, R.string.im_copy);
        }
        if (!mContextMessage.isForbidForward()) {
            menu.add(0, MENU_FORWARD, 0, R.string.im_forward);
        }
        // Delete is offered for every message; copy only for text, and forward unless the message
        // forbids it.
        menu.add(0, MENU_DELETE, 0, R.string.im_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        XMessage m = mContextMessage;
        if (item.getItemId() == MENU_COPY) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, m.getContent()));
        } else if (item.getItemId() == MENU_FORWARD) {
            // The forward screen is found by the action SystemFunction gives, limited to this
            // app's package, and receives the id of the message to forward.
            Intent intent = new Intent(SystemFunction.launcherResendOtherPeopleListActivity(this));
            intent.setPackage(getPackageName());
            intent.putExtra(ResendBaseActivity.EXTRA_MESSAGE_ID, m.getId());
            startActivity(intent);
        } else if (item.getItemId() == MENU_DELETE) {
            // Deleting removes the row with this id from the message table and the item from the
            // list, then announces RecentChatChanged.
            IMKernel.getInstance().getDatabase().delete("message", "id = ?", new String[]{m.getId()});
            mMessageAdapter.removeItem(m);
            AndroidEventManager.getInstance().runEvent(EventCode.RecentChatChanged);
        }
        return true;
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof OnReceiveMesageEvent) {
            XMessage m = ((OnReceiveMesageEvent) event).mXMessage;
            // A received message is shown only if it belongs to this chat id, has this screen's
            // fromType and is not in the list yet. The fromType check keeps a single and a group
            // chat with the same id apart. Showing it also marks the chat read.
            if (TextUtils.equals(m.getChatId(), mId) && m.getFromType() == getFromType() && !mMessageAdapter.getAllItem().contains(m)) {
                addMessage(m);
                markReaded();
            }
        } else if (event instanceof ResendMessageEvent) {
            XMessage m = ((ResendMessageEvent) event).mMessage;
            // A resent message of this chat is added to the list; unlike a received one, it is not
            // checked against the list or the fromType.
            if (TextUtils.equals(m.getChatId(), mId)) {
                addMessage(m);
            }
        } else if (event instanceof NotifyChatActivityEvent || event instanceof RefreshReceiptMessageEvent) {
            mMessageAdapter.notifyDataSetChanged();
        } else {
            // Other events are left to BaseActivity.
            super.onEventMainThread(event);
        }
    }
}
