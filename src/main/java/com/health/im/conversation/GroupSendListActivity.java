/*
 * Lists group-sent messages from the ImUtils cache, each row showing receivers, content and send
 * time as given, with an empty view when there are none. The cached list is shown at once, and a
 * load is started unless one is already running. Each RefreshGroupMsgListEvent redraws from the
 * cache; the list the event carries is not read.
 */
package com.health.im.conversation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.health.im.ImUtils;
import com.health.im.R;
import com.health.im.chat.domain.GroupMsgInfo;
import com.health.im.chat.event.RefreshGroupMsgListEvent;
import com.seldafen.app.BaseActivity;
import com.seldafen.app.MyBaseAdapter;

/**
 * The messages sent to groups of people, newest first, with whom they went to.
 */
public class GroupSendListActivity extends BaseActivity {

    private MyBaseAdapter<GroupMsgInfo> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_send_list);
        decodeSystemTitle(R.string.im_group_send, backClickListener);
        mAdapter = new MyBaseAdapter<GroupMsgInfo>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.group_send_item, parent, false);
                }
                GroupMsgInfo info = getItem(position);
                ((TextView) convertView.findViewById(R.id.tvReceivers)).setText(info.getReceivers());
                ((TextView) convertView.findViewById(R.id.tvContent)).setText(info.getContent());
                ((TextView) convertView.findViewById(R.id.tvTime)).setText(info.getSend_time());
                return convertView;
            }
        };
        ListView listView = (ListView) findViewById(R.id.lvGroupSend);
        listView.setEmptyView(findViewById(R.id.tvEmpty));
        listView.setAdapter(mAdapter);
        // Showing the cache first lets earlier results appear before the load finishes.
        showList();
        // The load is skipped while one is running; that load's result still reaches this screen
        // through the refresh event.
        if (!ImUtils.isLoadingGroupSendRecords()) {
            ImUtils.loadGroupMsgList(this);
        }
    }

    private void showList() {
        mAdapter.setDatas(ImUtils.getGroupSendList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof RefreshGroupMsgListEvent) {
            showList();
        }
    }
}
