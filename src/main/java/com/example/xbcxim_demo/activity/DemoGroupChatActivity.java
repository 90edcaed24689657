/*
 * Extends the group chat screen with file sending, location sharing, @-mentions and title updates
 * driven by events. onCreate hides several input-panel options and adds a settings button. Picker
 * results come back in two ways: location and mention picks arrive through onActivityResult, while
 * chosen files are staged in the DemoSelectResourceManager singleton and sent as file messages
 * when onNewIntent drains it. Taps on file messages start, stop or open an upload or download,
 * depending on who sent the message and its transfer state. EventBus events on the main thread
 * rename the title, close the screen, redraw rows or open the mention picker.
 */
package com.example.xbcxim_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.example.xbcxim_demo.app.DemoIMMessage;
import com.example.xbcxim_demo.app.DemoSelectResourceManager;
import com.example.xbcxim_demo.app.DemoUtils;
import com.health.im.R;
import com.health.im.conversation.AtList.GroupChatAtListActivity;
import com.health.im.conversation.groupsettings.GroupChatSettingsActivity;
import com.health.im.event.DismissGroupEvent;
import com.evtario.appbase.AppBaseApplication;
import com.evtario.appbase.MystyleSpan;
import com.evtario.appbase.event.RefreshGroupTitleCountEvent;
import com.evtario.statistics.StatisticsUtils;
import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.PicUrlObject;
import com.garbenor.event.NotificationAtEvent;
import com.garbenor.event.NotifyChatActivityEvent;
import com.garbenor.event.RefreshReceiptMessageEvent;
import com.garbenor.event.ResendMessageEvent;
import com.garbenor.event.ToSelectAtPeopleEvent;
import com.garbenor.event.UpdateGroupNameEvent;
import com.garbenor.im.ExpressionCoding;
import com.garbenor.im.IMMessage;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.XMessage;
import com.garbenor.im.messageprocessor.FileMessageDownloadProcessor;
import com.garbenor.im.messageprocessor.FileMessageUploadProcessor;
import com.garbenor.im.messageprocessor.PhotoMessageDownloadProcessor;
import com.garbenor.im.messageprocessor.VideoMessageDownloadProcessor;
import com.garbenor.im.ui.IMGlobalSetting;
import com.garbenor.im.ui.SendPlugin;
import com.garbenor.im.ui.simpleimpl.GroupChatActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.UiUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class DemoGroupChatActivity extends GroupChatActivity {
    /**
     * Request code for the mention picker opened on ToSelectAtPeopleEvent. It is kept apart from
     * request code 2, which onActivityResult uses for location results.
     */
    private static final int SELECT_AT_PEOPLE_REQUEST_CODE = 10002;
    /**
     * Time of the last resume or settings visit, zero before onResume first runs. It is passed to
     * the settings statistics report and then reset.
     */
    private long mLastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the quick-reply, medal, report, prescription and video-chat entries from the
        // input panel for this screen.
        mEditView.hideQuickReplayll();
        mEditView.hideSendMedalLl();
        mEditView.hideSendReportLl();
        mEditView.showOrHidePrescriptionBtn(false);
        mEditView.setVideoChatViewVisibility(false);

        addImageButtonInTitleRight(R.drawable.group_chat_conversation_settings);
        // Registers for IM_QuitGroupChat so that eventRunEnd can close this screen when the group
        // is left.
        addAndManageEventListener(EventCode.IM_QuitGroupChat);

        // Middle truncation keeps the end of a long title visible, which is where the "(count)"
        // suffix from RefreshGroupTitleCountEvent goes.
        mTextViewTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);

    }
    /**
     * Passes the group id and name under the keys "id" and "name". CLEAR_TOP removes any
     * activities stacked above an existing instance of this screen.
     */
    public static void  launch(Activity activity,String id,String name){
        Intent intent = new Intent(activity,DemoGroupChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
    @Override
    protected void onTitleRightButtonClicked(View v) {
        super.onTitleRightButtonClicked(v);
        GroupChatSettingsActivity.launch(this, mId, mName);
        // The report receives the previous timestamp. The reset on the next line makes the next
        // report measure from this visit.
        StatisticsUtils.reportViewGroupChatSettingsEvent(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }

    @Override
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);

        if (event.getEventCode() == EventCode.IM_QuitGroupChat) {
            // Parameter 0 is the id of the group that was quit, so only the screen showing that
            // group closes. Calling equals on mId also tolerates a null parameter.
            String idString = (String) event.getParamAtIndex(0);
            if (mId.equals(idString)) {
                finish();
            }
        }
    }

    @Override
    public void onSendPlugin(SendPlugin sp) {
        // A null plugin is ignored. Only send type 7 goes to the file picker, and every other type
        // falls through to the base class.
        if (sp != null) {
            // 7: 发送文件
            if (sp.getSendType() == 7) {
                // Stages the target chat in the singleton. onNewIntent reads the picked files back
                // from it after the picker returns here.
                DemoSelectResourceManager.getInstance().setId(mId);
                DemoSelectResourceManager.getInstance().setName(mName);
                DemoSelectResourceManager.getInstance().setSingle(false);
                SelectFileActivity.lunch(this);
            } else {
                super.onSendPlugin(sp);
            }
        }
    }

    @Override
    protected void onSendLocation() {
        super.onSendLocation();
        // Request code 2 is matched in onActivityResult. The map screen returns lng, lat and
        // location extras.
        startActivityForResult(new Intent(this,GetMyLocationMapActivity.class), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode==2){
            if (data != null) {
                // Missing extras default to 0.0, so a result without coordinates still sends a
                // location at 0,0.
                double lng = data.getDoubleExtra("lng",0.0);
                double lat = data.getDoubleExtra("lat",0.0);
                String location = data.getStringExtra("location");
                sendLocation(lng,lat, location);
            }
        }else if(resultCode == RESULT_OK && requestCode == SELECT_AT_PEOPLE_REQUEST_CODE){
            String selectName = data.getStringExtra("select_name");
            String selectXbId = data.getStringExtra("select_xbId");
            // The mention picker returns a display name and an id. Without an id only a log is
            // written and nothing is inserted into the editor.
            if(selectXbId == null){
                Logger.e("back user xbid is null");
            }else {
                // false selects the replace branch, which swaps the '@' just before the cursor for
                // the full mention.
                longPressAvatar(selectName, selectXbId, false);
            }

        }else {
            // Every other case goes to the base class, including request 2 when the result is not
            // RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Sends the staged selections category by category: apk, audio, other files, pictures,
        // then videos. clean() then empties the singleton so a later intent does not resend the
        // same files. The dialog wraps the whole synchronous loop.
        showProgressDialog();
        setfiles(DemoSelectResourceManager.getInstance().getSelectApk());
        setfiles(DemoSelectResourceManager.getInstance().getSelectAudio());
        setfiles(DemoSelectResourceManager.getInstance().getSelectFile());
        setfiles(DemoSelectResourceManager.getInstance().getSelectPic());
        setfiles(DemoSelectResourceManager.getInstance().getSelectVideo());
        DemoSelectResourceManager.getInstance().clean();
        dismissProgressDialog();
    }

    /**
     * Each path containing ".apk" anywhere is sent with the display name id plus ".apk", so id 42
     * gives "42.apk". Other paths keep their file's own name. An empty list sends nothing.
     */
    protected void setfiles(List<DemoSelectResourceManager.F> files){
        if(!files.isEmpty()){
            for(DemoSelectResourceManager.F f:files){
                if(f.getPath().contains(".apk")){
                    sendFile(f.getPath(),f.getId()+".apk");
                }else {
                    sendFile(f.getPath());
                }
            }
        }
    }

    /**
     * Removes the first "/file:" segment and uses the file's last path element as its display
     * name. For example, "/file:/sdcard/doc.pdf" becomes "/sdcard/doc.pdf" and is named "doc.pdf".
     * A null or empty path sends nothing.
     */
    protected void sendFile(String path) {
        String checkPath = path;
        if (!TextUtils.isEmpty(checkPath)) {
            checkPath = checkPath.contains("/file:") ? checkPath.replaceFirst("/file:", "") : checkPath;
            File file = new File(checkPath);

            sendFile(checkPath,file.getName());
        }
    }
	
    protected void sendFile(String path,String name) {
        String checkPath = path;
        if (!TextUtils.isEmpty(checkPath)) {
            // The same cleanup repeats here because setfiles calls this overload directly for apk
            // paths.
            checkPath = checkPath.contains("/file:") ? checkPath.replaceFirst("/file:", "") : checkPath;
            File file = new File(checkPath);

            // 5: 文件消息
            DemoIMMessage m = (DemoIMMessage)IMGlobalSetting.msgFactory.createXMessage(
                    XMessage.buildMessageId(), 5);
            // Builds a type-5 message through the global factory. The local path is stored as the
            // ext object, and its size is File.length, which is 0 for a file that does not exist.
            // The message is then saved and sent.
            onNewMessageEdited(m, true);
            m.setDisplayName(name);
            m.setExtObj(checkPath);
            m.setFileSize(file.length());
            saveAndSendMessage(m);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the unread-mention mark for this group when the screen is destroyed.
        notifiyAtMsgStatus();
    }

    private void notifiyAtMsgStatus(){
        // The event is posted only if this group was in the at-me set, so listeners hear only
        // about real changes.
        if(AppBaseApplication.getInstance().getAllAtMeGroup().contains(mId)){
            AppBaseApplication.getInstance().getAllAtMeGroup().remove(mId);
            EventBus.getDefault().post(new NotificationAtEvent());
        }
    }


    @Override
    protected void onFileChooseResult(Intent data) {
        // A content URI is resolved to a file path through the MediaStore DATA column. A null or
        // empty cursor returns without sending. Any other scheme is turned into a path from the
        // URI string, and a "/file:" segment left in that path is removed by sendFile.
        Uri uri = data.getData();
        if (uri != null) {
            String path = null;
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = managedQuery(uri, new String[] { MediaStore.Files.FileColumns.DATA }, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            } else {
                File file = new File(uri.toString());
                path = file.getAbsolutePath();
            }
            sendFile(path);
        }
    }

    protected String getType(IMMessage msg){
        // Lowercases the extension of the display name, so that DemoUtils.FileType.gettype picks
        // the viewer in onViewClicked.
        return DemoUtils.getExtention(msg.getDisplayName()).toLowerCase(Locale.getDefault());
    }
    @Override
    protected void onAvatarLongClicked(XMessage message) {
        // Prefers the name from the locally stored vCard and falls back to the message's user
        // name. It then inserts the mention at the cursor (true).
        String atName = "";
        PicUrlObject vcard = VCardProvider.getInstance().loadVCardFromDB(message.getUserId());
        if(vcard != null){
             atName = vcard.getName();
        }
        if(StringUtil.isEmpty(atName)){
            atName = message.getUserName();
        }
		Logger.e("onvAvatarLongClicked: "+atName);
        longPressAvatar(atName, message.getUserId(), true);

    }

    private SpannableStringBuilder getClickableSpan(int index,String appendStr,String  oldText,String xbid){
        String checkText = oldText;
        if(checkText.length() > 0 && checkText.endsWith("@")){
            checkText = checkText.substring(0, checkText.length() - 1);
        }
        SpannableStringBuilder spannableStringBuilder = ExpressionCoding.spanMessageWithAt(
                mContext, checkText, 0.6f,
                0, mEditView.getEditText());
        spannableStringBuilder.setSpan(new MystyleSpan(0, xbid), index, index + appendStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
    /**
     * An empty name only logs. Otherwise the panel switches to text input first, so that the edit
     * text is the active field before its selection is read.
     */
    private void longPressAvatar(String realName, String xbid, boolean isLongPressAvatar) {
        if(StringUtil.isEmpty(realName)){
            Logger.e("click Avatar user name is null");
        }else{

            mEditView.switchToTextInput();
            int index = mEditView.getEditText().getSelectionStart();
            Editable editable = mEditView.getEditText().getText();
            String appendStr = "@" + realName + " ";
            if(isLongPressAvatar) {  //长按时，在editor光标处插入
                editable.insert(index, appendStr);
            }else {                 //单击，替换editor原有字符
                // Click path: the '@' typed just before the cursor is replaced, and index moves
                // back to its position. For example, "hi @" with the cursor at 4 becomes "hi @Ann
                // " with index 3. With the cursor at 0 nothing is replaced.
                if(index > 0) {
                    editable.replace(index - 1, index, appendStr);
                    index--;
                }
            }
            // The whole text is replaced by the rebuilt spannable. That resets the cursor, so it
            // is moved to the end afterwards.
            mEditView.getEditText().setText(getClickableSpan(index,appendStr,mEditView.getEditText().getText().toString(),xbid));

            mEditView.getEditText().requestFocus();
            UiUtils.moveCursorEndForEditText(mEditView.getEditText());
        }

    }


    @Override
    public void onViewClicked(XMessage m, int nViewId) {
        DemoIMMessage dxtm = (DemoIMMessage)m;
        // Taps are ignored while the adapter reports check mode.
        if(mMessageAdapter.isCheck()){
            return;
        }
        int type = dxtm.getType();
        // Handles taps on the look button and content taps on file messages. Own files: stop an
        // upload or download in progress, open a finished upload, and otherwise request the upload
        // again. Received files: stop a download, open a file that exists, and otherwise download
        // it. Each path ends with a redraw so the new state shows.
        if(nViewId == R.id.look || (nViewId == R.id.viewContent && type == XMessage.TYPE_FILE)){
            if(dxtm.isFromSelf()){
                if(type == XMessage.TYPE_FILE){
                    if(dxtm.isFileUploading()){
                        FileMessageUploadProcessor.getInstance().stopUpload(dxtm);
                    }else if(dxtm.isFileDownloading()){
                        FileMessageDownloadProcessor.getInstance().stopDownload(dxtm, false);
                    }else if(dxtm.isUploadSuccess()){
                        Intent intent = DemoUtils.getOpentFileIntent(DemoUtils.FileType.gettype(getType(dxtm)), dxtm.getFilePath());
                        if(intent == null) {
                            // No app can handle the file type, so a toast appears instead of
                            // starting an activity.
                            mToastManager.show("没有相关的应用可以打开此文档");
                        }else {
                            startActivity(intent);
                        }
                    }else{
                        FileMessageUploadProcessor.getInstance().requestUpload(dxtm);
                    }
                }
            }else{
                if(type == XMessage.TYPE_FILE){
                    if(m.isFileDownloading()){
                        FileMessageDownloadProcessor.getInstance().stopDownload(dxtm, false);
                    }else{
                        if(dxtm.isFileExists()){
                            Intent intent = DemoUtils.getOpentFileIntent(DemoUtils.FileType.gettype(getType(dxtm)), dxtm.getFilePath());
                            if(intent == null) {
                                mToastManager.show("没有相关的应用可以打开此文档");
                            }else {
                                startActivity(intent);
                            }
                        }else{
                            // The message row is written to the database before the download is
                            // requested.
                            dxtm.updateDB();
                            FileMessageDownloadProcessor.getInstance().requestDownload(dxtm, false);
                        }
                    }
                }
            }
            redrawMessage(m);
            return;
        }
        super.onViewClicked(m, nViewId);
    }

    @Override
    public void onEventMainThread(Object event) {
       // Dispatches EventBus events by type, and unmatched types go to the base class. A rename
       // with a null chat is ignored. The title is rebuilt by getGroupTitleStr, not set to the
       // bare name.
       if(event instanceof UpdateGroupNameEvent){
            UpdateGroupNameEvent refreshEvent = (UpdateGroupNameEvent) event;

            if(refreshEvent.mChat != null) {
                mName = refreshEvent.mChat.getName();
                if (mTextViewTitle != null) {
                    mTextViewTitle.setText(getGroupTitleStr());
                }
            }

        }else if(event instanceof DismissGroupEvent) {
            DismissGroupEvent dismissEvent = (DismissGroupEvent) event;

            if(dismissEvent.mChat != null) {
                // The stored messages of the dismissed chat are deleted through a DB_DeleteMessage
                // event. finish runs even when mChat is null.
                pushEvent(EventCode.DB_DeleteMessage, dismissEvent.mChat.getId());
            }
            finish();
        }else if(event instanceof NotifyChatActivityEvent){
           if(mMessageAdapter != null) {
               mMessageAdapter.notifyDataSetChanged();
           }
       }else if(event instanceof RefreshReceiptMessageEvent){
           RefreshReceiptMessageEvent receiptReceiveEvent = (RefreshReceiptMessageEvent) event;
           // redrawMessage receives a new message that holds only the receipt's message id.
           IMMessage receiptMsg = new IMMessage(receiptReceiveEvent.messageId);
           redrawMessage(receiptMsg);
       }else if(event instanceof ResendMessageEvent){
           ResendMessageEvent resendMessageEvent = (ResendMessageEvent)event;
           // Always-scroll moves the list to the resent message. A time separator is added before
           // it when checkOrCreateTimeMessage returns one.
           mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
           XMessage timeMessage = checkOrCreateTimeMessage(resendMessageEvent.mMessage);
           if(timeMessage != null) {
               mMessageAdapter.addItem(timeMessage);
           }
           mMessageAdapter.addItem(resendMessageEvent.mMessage);
           int msgtype = resendMessageEvent.mMessage.getType();
           // Resent photos and videos request their download again with the flag set to true.
           // Other types are only re-added to the list.
           if (msgtype == XMessage.TYPE_PHOTO) {
               PhotoMessageDownloadProcessor.getInstance()
                       .requestDownload(resendMessageEvent.mMessage, true);
           } else if (msgtype == XMessage.TYPE_VIDEO) {
               VideoMessageDownloadProcessor.getInstance().requestDownload(resendMessageEvent.mMessage, true);
           }
       }else if(event instanceof RefreshGroupTitleCountEvent){
           RefreshGroupTitleCountEvent refreshEvent= (RefreshGroupTitleCountEvent)event;
           // Only counts for this group change the title. A count of 5 gives "Name(5)", while 0 or
           // less shows the bare name.
           if(!StringUtil.isEmpty(refreshEvent.getGroupId()) && refreshEvent.getGroupId().equals(mId)) {
               if(mTextViewTitle != null){
                   String tmpTile = mName;
                   if(refreshEvent.getCount() > 0) {
                       tmpTile = mName + "(" + refreshEvent.getCount() + ")";
                   }
                   mTextViewTitle.setText(tmpTile);
               }
           }
       }else if(event instanceof ToSelectAtPeopleEvent){
			// Opens the member list for this group. The chosen member comes back to
			// onActivityResult under SELECT_AT_PEOPLE_REQUEST_CODE.
			Bundle bd = new Bundle();
            bd.putString("groupId", mId);
            bd.putString("groupName", mName);
            startActivityForResultBase(GroupChatAtListActivity.class, bd, SELECT_AT_PEOPLE_REQUEST_CODE);
       }else {
            super.onEventMainThread(event);
       }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the timestamp on every resume, so the next settings report measures from the
        // latest return to this screen.
        mLastTime = System.currentTimeMillis();
    }
}
