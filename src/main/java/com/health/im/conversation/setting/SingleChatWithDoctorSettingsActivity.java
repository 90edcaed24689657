/*
 * Settings screen for a one-to-one chat whose peer id comes in the conversation_name extra. It
 * shows the peer's name through the vCard provider and a home-page button that subclasses may hide
 * or redirect. It also has a do-not-disturb checkbox backed by the application's id set, and a
 * clear-history button enabled only when conversation_msg_count is above 0.
 */
package com.health.im.conversation.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtario.appbase.AppBaseApplication;
import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.EventCode;
import com.garbenor.im.VCardProvider;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.seldafen.app.BaseActivity;

import java.util.Set;

/**
 * The settings of a chat with a doctor (extras conversation_name and conversation_msg_count):
 * the doctor's page, no notices from the chat, and clearing its messages.
 */
public class SingleChatWithDoctorSettingsActivity extends BaseActivity {

    protected String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat_settings);
        decodeSystemTitle(R.string.im_chat_settings, backClickListener);
        mId = getIntent().getStringExtra("conversation_name");
        VCardProvider.getInstance().setName((TextView) findViewById(R.id.tvName), mId);
        View homePage = findViewById(R.id.btnHomePage);
        homePage.setVisibility(hasHomePage() ? View.VISIBLE : View.GONE);
        homePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHomePage();
            }
        });
        final CheckBox notDisturb = (CheckBox) findViewById(R.id.cbNotDisturb);
        // The set comes from the application and is changed in place, then saved as one
        // comma-joined string; ids a and b are stored as a,b, in the set's iteration order.
        final Set<String> notDisturbIds = AppBaseApplication.getInstance().getDoNotDisturbIds();
        notDisturb.setChecked(notDisturbIds.contains(mId));
        notDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notDisturb.isChecked()) {
                    notDisturbIds.add(mId);
                } else {
                    notDisturbIds.remove(mId);
                }
                AppSharedPreferencesHelper.setDoNotDisturbIds(TextUtils.join(",", notDisturbIds));
            }
        });
        final View clear = findViewById(R.id.btnClearHistory);
        // A missing count extra defaults to 0, which leaves the button disabled.
        clear.setEnabled(getIntent().getIntExtra("conversation_msg_count", 0) > 0);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled after the push, so the history can be cleared only once
                // per visit to this screen.
                AndroidEventManager.getInstance().pushEvent(EventCode.DB_DeleteMessage, mId);
                clear.setEnabled(false);
            }
        });
    }

    /**
     * Subclasses return false when the peer has no home page, which hides the button.
     */
    protected boolean hasHomePage() {
        return true;
    }

    /**
     * Subclasses override this to open a different page for the same id.
     */
    protected void gotoHomePage() {
        ((AppBaseApplication) getApplication()).gotoDoctorHomePageActivity(this, mId);
    }
}
