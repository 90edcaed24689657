package com.example.xbcxim_demo.activity;

import android.os.Bundle;
import android.view.View;

import com.garbenor.im.ui.BaseChatActivity;
import com.health.im.ImUtils;
import com.health.im.R;

/**
 * A chat with one person (a doctor, an assistant, the online help): the patient's chat actions,
 * the settings of the chat in the title bar, and the welcome the service accounts send when the
 * chat opens.
 */
public class DemoSingleChatActivity extends BaseChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the edit view and title, which come from BaseChatActivity, are used below.
        super.onCreate(savedInstanceState);
        mEditView.hideQuickReplayll();
        mEditView.hideSendMedalLl();
        mEditView.hideSendReportLl();
        mEditView.showOrHidePrescriptionBtn(false);
        mEditView.setVideoChatViewVisibility(false);
        addImageButtonInTitleRight(R.drawable.single_chat_conversation_settings);
        setName(mTextViewTitle, mId, mName);

        // All four triggers run on every open with this chat's id. The last also gets the "src"
        // extra, which is null when the intent lacks it.
        ImUtils.triggerXbWelcomeMessage(this, mId);
        ImUtils.triggerShoppingWelcomeMessage(this, mId);
        ImUtils.triggerVaccineAssistantMessage(this, mId);
        ImUtils.triggerPregnantMessage(this, getIntent().getStringExtra("src"), mId);
    }

    @Override
    protected void onTitleRightButtonClicked(View v) {
        // Passes the number of messages in the adapter along with the chat id.
        ImUtils.gotoSingleChatSettingsByXbId(this, mId, mMessageAdapter.getCount());
    }
}
