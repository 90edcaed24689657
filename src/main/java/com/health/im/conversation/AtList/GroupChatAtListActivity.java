/*
 * Shows the members of the group whose id comes in the groupId extra. They are fetched from the IM
 * system as ids, and the vCard provider fills in each row's name. Tapping a member ends the screen
 * with RESULT_OK, returning the name shown in the row as select_name and the member's id as
 * select_xbId.
 */
package com.health.im.conversation.AtList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.im.IMKernel;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.XIMSystem;
import com.health.im.R;
import com.seldafen.app.BaseActivity;
import com.seldafen.app.MyBaseAdapter;

/**
 * Picks the member of a group chat (extra groupId) to mention; returns select_name and
 * select_xbId.
 */
public class GroupChatAtListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_at_list);
        decodeSystemTitle(R.string.im_select_at_people, backClickListener);
        final MyBaseAdapter<String> adapter = new MyBaseAdapter<String>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // simple_list_item_1 inflates a single TextView, so the row itself is cast and
                    // given the name.
                    convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                VCardProvider.getInstance().setName((TextView) convertView, getItem(position));
                return convertView;
            }
        };
        adapter.setDatas(((XIMSystem) IMKernel.getInstance().getIMSystem()).getGroupMembers(getIntent().getStringExtra("groupId")));
        ListView listView = (ListView) findViewById(R.id.lvMembers);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The name is read from the row as displayed, so it is whatever the provider has
                // set by the time of the tap.
                data.putExtra("select_name", ((TextView) view).getText().toString());
                data.putExtra("select_xbId", adapter.getItem(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
