/*
 * Lists the user's recent chats, rebuilt on every resume and each time a RecentChatChanged event
 * finishes, with all rows of the adapter replaced at once. When the IM kernel says it cannot log
 * in, the not-logged-in view is shown and the list is emptied. Each row shows the avatar and name,
 * the draft if one exists or else the last content, the time, and an unread badge. Tapping a row
 * opens the chat screen for that row's activity type.
 */
package com.garbenor.im.ui.simpleimpl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.core.BaseActivity;
import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.XApplication;
import com.garbenor.im.IMKernel;
import com.garbenor.im.RecentChat;
import com.garbenor.im.RecentChatManager;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.ui.ActivityType;
import com.garbenor.im.ui.LocalAvatar;
import com.garbenor.library.R;
import com.seldafen.app.MyBaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The recent chats, newest first, with each one's last message (or its draft) and unread count;
 * refreshed whenever they change (EventCode.RecentChatChanged). A user who is not logged in sees
 * the way to log in instead.
 */
public class RecentChatActivity extends BaseActivity {

    /**
     * Row adapter over RecentChat items; rows are recycled, so every view in a row is set again on
     * each bind.
     */
    public static class RecentChatAdapter extends MyBaseAdapter<RecentChat> {

        public RecentChatAdapter(Context context) {
            super(context);
        }

        /**
         * Copies the collection into a new list before handing it over, then redraws; an empty
         * collection clears the list.
         */
        public void replaceAll(Collection<RecentChat> recentChats) {
            setDatas(new ArrayList<>(recentChats));
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.recent_chat_item, parent, false);
            }
            RecentChat rc = getItem(position);
            ImageView avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            TextView name = (TextView) convertView.findViewById(R.id.tvName);
            // For a local avatar, the image and name come from the chat itself and the provider is
            // called with a null id for both views. Otherwise the provider fills both by the chat
            // id, with the stored name passed along and the role shown per
            // XApplication.showChatRole().
            if (rc.isLocalAvatar()) {
                avatar.setImageResource(LocalAvatar.getAvatarResId(rc.getLocalAvatar()));
                VCardProvider.getInstance().setAvatar(avatar, null);
                name.setText(rc.getName());
                VCardProvider.getInstance().setName(name, null);
            } else {
                VCardProvider.getInstance().setAvatar(avatar, rc.getId(), false, XApplication.showChatRole());
                VCardProvider.getInstance().setName(name, rc.getId(), rc.getName(), false, XApplication.showChatRole());
            }
            // A non-empty draft replaces the last message, prefixed with the im_draft string. A
            // time of 0 leaves the time blank; any other time is shown as month-day hour:minute,
            // such as 03-07 14:05.
            String draft = XApplication.getInstance().getMessageDraft(rc.getId());
            ((TextView) convertView.findViewById(R.id.tvContent)).setText(
                    TextUtils.isEmpty(draft) ? rc.getContent() : mContext.getString(R.string.im_draft) + draft);
            ((TextView) convertView.findViewById(R.id.tvTime)).setText(
                    rc.getTime() == 0 ? "" : DateFormat.format("MM-dd HH:mm", rc.getTime()));
            TextView unread = (TextView) convertView.findViewById(R.id.tvUnreadCount);
            // The badge is hidden when the count is 0 or below, but its text is still set on every
            // bind, so a recycled row shown again never keeps an earlier number.
            unread.setVisibility(rc.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(rc.getUnreadMessageCount()));
            return convertView;
        }
    }

    protected RecentChatAdapter mAdapter;

    private View mViewNotLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewNotLogin = findViewById(R.id.viewNotLogin);
        ListView listView = (ListView) findViewById(R.id.lvRecentChat);
        mAdapter = new RecentChatAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped row's chat to the overridable onItemClick below.
                RecentChatActivity.this.onItemClick(mAdapter.getItem(position));
            }
        });
        addAndManageEventListener(EventCode.RecentChatChanged);
    }

    @Override
    protected void onInitAttribute(BaseAttribute baseAttribute) {
        super.onInitAttribute(baseAttribute);
        baseAttribute.mActivityLayoutId = R.layout.activity_recent_chat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume, as well as on events, rebuilds the list whenever the screen
        // comes back into view.
        refresh();
    }

    @Override
    public void eventRunEnd(Event event) {
        super.eventRunEnd(event);
        if (event.getEventCode() == EventCode.RecentChatChanged) {
            refresh();
        }
    }

    /**
     * Login state is read once, so the not-logged-in view and the list agree; when logged out, the
     * adapter gets an empty list instead of the manager's chats.
     */
    private void refresh() {
        boolean logined = isLogined();
        mViewNotLogin.setVisibility(logined ? View.GONE : View.VISIBLE);
        mAdapter.replaceAll(logined ? onFilterRecentChats(RecentChatManager.getInstance().getAllModifyRecentChat())
                : new ArrayList<RecentChat>());
    }

    /**
     * The chats to show of those given; all of them, freshly loaded.
     */
    protected Collection<RecentChat> onFilterRecentChats(Collection<RecentChat> rcs) {
        RecentChatManager.getInstance().reLoadAllRecentChat();
        return RecentChatManager.getInstance().getAllModifyRecentChat();
    }

    /**
     * Subclasses may override this; by default, logged in means the kernel reports it can log in.
     */
    protected boolean isLogined() {
        return IMKernel.getInstance().canLogin();
    }

    /**
     * Opens the chat screen matching the recent chat's activity type, passing its id and name.
     */
    protected void onItemClick(RecentChat rc) {
        ActivityType.launchChatActivity(this, rc.getActivityType(), rc.getId(), rc.getName());
    }
}
