/*
 * Settings screen for one group chat, started through launch with the group id and name. It shows
 * the name and the member count from XApplication, plus buttons that push DB_DeleteMessage and
 * IM_QuitGroupChat for this group. When the quit event finishes for this group with success,
 * quitGroupChat goes to the server with the user's name and token and the screen closes without
 * waiting for the reply. When it fails, a toast is shown and the screen stays open.
 */
package com.health.im.conversation.groupsettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbenor.core.BaseActivity;
import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.im.ui.ActivityType;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

/**
 * The settings of a group chat (extras id and name): its name and member count, clearing its
 * messages, and leaving it (the server is told, "quitGroupChat").
 */
public class GroupChatSettingsActivity extends BaseActivity {
    private static final String TAG = GroupChatSettingsActivity.class.getSimpleName();

    private String mId;

    /**
     * Entry point for this screen; the id must not be null, since eventRunEnd calls equals on it.
     */
    public static void launch(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, GroupChatSettingsActivity.class);
        intent.putExtra(ActivityType.EXTRA_ID, id);
        intent.putExtra(ActivityType.EXTRA_NAME, name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(ActivityType.EXTRA_ID);
        ((TextView) findViewById(R.id.tvGroupName)).setText(getIntent().getStringExtra(ActivityType.EXTRA_NAME));
        ((TextView) findViewById(R.id.tvMemberCount)).setText(String.valueOf(XApplication.getInstance().getGRoupMemberCount(mId)));
        findViewById(R.id.btnClearHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is pushed without waiting: no listener is registered for
                // DB_DeleteMessage here.
                pushEvent(EventCode.DB_DeleteMessage, mId);
            }
        });
        findViewById(R.id.btnQuitGroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushEvent(EventCode.IM_QuitGroupChat, mId);
            }
        });
        // Only quit results are listened for; they come back in eventRunEnd.
        addAndManageEventListener(EventCode.IM_QuitGroupChat);
    }

    @Override
    protected void onInitAttribute(BaseAttribute ba) {
        super.onInitAttribute(ba);
        ba.mActivityLayoutId = R.layout.activity_group_chat_settings;
        ba.mTitleTextStringId = R.string.im_group_chat_settings;
    }

    @Override
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);
        // Parameter 0 is the group id, so quit results for other groups are ignored.
        if (event.getEventCode() == EventCode.IM_QuitGroupChat && mId.equals(event.getParamAtIndex(0))) {
            if (event.isSuccess()) {
                // The quit has already succeeded locally; the server request only logs whether it
                // went through.
                new EvtarioHttpRequestUtil(this).quitGroupChat(mId, XApplication.getInstance().getUserName(),
                        AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                            @Override
                            public void onSuccess(String result) {
                                Logger.d(TAG, "quitGroupChat sent");
                            }

                            @Override
                            public boolean onFailure(int code, String msg) {
                                Logger.e(TAG, "quitGroupChat failed: " + msg);
                                return true;
                            }
                        });
                // finish runs right away, before the request completes.
                finish();
            } else {
                mToastManager.show(getString(R.string.im_operation_failed));
            }
        }
    }
}
