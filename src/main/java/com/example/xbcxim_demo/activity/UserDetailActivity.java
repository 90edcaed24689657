/*
 * Shows a contact's picture and name through the vCard provider, opens a chat with them, and keeps
 * a check box in step with whether they are blocked. Blocking, unblocking and the initial check
 * run as pushed events whose results come back through eventRunEnd.
 */
package com.example.xbcxim_demo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xbcxim_demo.app.DemoEventCoce;
import com.garbenor.core.BaseActivity;
import com.garbenor.core.Event;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.ui.ActivityType;
import com.health.im.R;

import java.util.Collections;

/**
 * A contact (extras id and name): name and picture, a chat with them, and whether they are
 * blocked.
 */
public class UserDetailActivity extends BaseActivity {

    private String mId;
    private String mName;
    private CheckBox mCheckBoxBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id and name are already set if anything inside the
        // base creation uses them.
        mId = getIntent().getStringExtra(ActivityType.EXTRA_ID);
        mName = getIntent().getStringExtra(ActivityType.EXTRA_NAME);
        super.onCreate(savedInstanceState);
        VCardProvider.getInstance().setAvatar((ImageView) findViewById(R.id.ivAvatar), mId);
        VCardProvider.getInstance().setName((TextView) findViewById(R.id.tvName), mId, mName, true, false);
        findViewById(R.id.btnChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityType.launchChatActivity(UserDetailActivity.this, 1, mId, mName);
            }
        });
        mCheckBoxBlack = (CheckBox) findViewById(R.id.cbBlack);
        mCheckBoxBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On click the box already shows its new state: checked asks to block the id,
                // unchecked to unblock it, each with a one-element list.
                pushEvent(mCheckBoxBlack.isChecked() ? DemoEventCoce.IM_ADD_ID_TO_BLACK : DemoEventCoce.IM_DELETE_ID_FROM_BLACK,
                        Collections.singletonList(mId));
            }
        });
        // The three codes are listened for before the first push, so the end of the check is
        // delivered to eventRunEnd.
        addAndManageEventListener(DemoEventCoce.IM_CHECK_ID_IN_BLACK);
        addAndManageEventListener(DemoEventCoce.IM_ADD_ID_TO_BLACK);
        addAndManageEventListener(DemoEventCoce.IM_DELETE_ID_FROM_BLACK);
        pushEvent(DemoEventCoce.IM_CHECK_ID_IN_BLACK, mId);
    }

    @Override
    protected void onInitAttribute(BaseAttribute ba) {
        super.onInitAttribute(ba);
        ba.mActivityLayoutId = R.layout.activity_user_detail;
        ba.mTitleTextStringId = R.string.im_user_detail;
    }

    @Override
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);
        int code = event.getEventCode();
        // The check's success is read as "is blocked", so the box starts ticked only when it
        // succeeds. A failed block unticks the box and a failed unblock ticks it again, undoing
        // the user's click; a successful change leaves the box as clicked.
        if (code == DemoEventCoce.IM_CHECK_ID_IN_BLACK) {
            mCheckBoxBlack.setChecked(event.isSuccess());
        } else if (!event.isSuccess()) {
            mCheckBoxBlack.setChecked(code != DemoEventCoce.IM_ADD_ID_TO_BLACK);
            mToastManager.show(getString(R.string.im_operation_failed));
        }
    }
}
