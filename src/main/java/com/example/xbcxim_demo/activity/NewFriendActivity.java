/*
 * Lists the pending friend requests from the IM system as plain rows; a tap accepts that request
 * and takes its row out of the list.
 */
package com.example.xbcxim_demo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garbenor.core.BaseActivity;
import com.garbenor.im.IMKernel;
import com.garbenor.im.XIMSystem;
import com.health.im.R;

/**
 * The people asking to become friends; tapping one accepts them.
 */
public class NewFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final XIMSystem imSystem = (XIMSystem) IMKernel.getInstance().getIMSystem();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                imSystem.getFriendRequests());
        ListView listView = (ListView) findViewById(R.id.lvNewFriend);
        // The empty view replaces the list whenever the adapter has no rows, including after the
        // last request is accepted.
        listView.setEmptyView(findViewById(R.id.tvEmpty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the requester's id, which is passed to acceptFriend and then used to
                // remove the row; removal goes by value, so only the first equal entry leaves the
                // list.
                String friendId = adapter.getItem(position);
                imSystem.acceptFriend(friendId);
                adapter.remove(friendId);
            }
        });
    }

    @Override
    protected void onInitAttribute(BaseAttribute ba) {
        super.onInitAttribute(ba);
        ba.mActivityLayoutId = R.layout.activity_new_friend;
        ba.mTitleTextStringId = R.string.im_new_friend;
    }
}
