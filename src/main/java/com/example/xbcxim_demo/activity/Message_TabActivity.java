/*
 * Shows the message tab: the recent-chat list, a tip shown while there is no active network, and a
 * popup menu behind a title-bar button. onCreate checks the network, builds the presenter and, for
 * app identifier "2" only, adds the title button. In that same case onResume asks the presenter
 * for the message-list configuration. Its success callback stores the config and fires
 * RecentChatChanged. onFilterRecentChats rebuilds the list from RecentChatManager, then either
 * places configured assistant entries at the top or removes ignored chats. Bus events on the main
 * thread patch or reload the list, and mLastTime times the gaps that the statistics calls report.
 */
package com.example.xbcxim_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.example.xbcxim_demo.messageconfig.MessageConfig;
import com.example.xbcxim_demo.messageconfig.MessageConfigList;
import com.example.xbcxim_demo.messageconfig.MessageListConfigContact;
import com.example.xbcxim_demo.messageconfig.MessageListConfigPresenterImpl;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.IMApplication;
import com.health.im.ImUtils;
import com.health.im.R;
import com.health.im.chat.event.GroupMsgClearEvent;
import com.health.im.chat.event.GroupSendSucRefreshEvent;
import com.health.im.conversation.GroupSendListActivity;
import com.health.im.event.NotificationConversationEvent;
import com.health.im.event.RefreshConversationEvent;
import com.evtario.statistics.StatisticsUtils;
import com.garbenor.core.AndroidEventManager;
import com.garbenor.core.BaseActivity;
import com.garbenor.core.EventCode;
import com.garbenor.event.NotificationAtEvent;
import com.garbenor.event.NotificationMsgListEvent;
import com.garbenor.event.RefreshMessageDraftEvent;
import com.garbenor.event.UpdateAssistantInfoEvent;
import com.garbenor.event.UpdateGroupNameEvent;
import com.garbenor.im.RecentChat;
import com.garbenor.im.RecentChatManager;
import com.garbenor.im.ui.simpleimpl.RecentChatActivity;
import com.seldafen.event.NetWorkChangedEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

import java.util.Collection;
import java.util.List;

public class Message_TabActivity extends RecentChatActivity implements MessageListConfigContact.MessageListConfigView {
	private static final String TAG = Message_TabActivity.class.getSimpleName();
	/**
	 * Created on the first openPopupwin call and reused on later calls, together with controlView.
	 */
	private PopupWindow controler = null;
	private View controlView;
	/**
	 * The list that onFilterRecentChats last built; the adapter is given this same instance, and
	 * UpdateGroupNameEvent edits entries in it.
	 */
	private List<RecentChat> mAllRecentChat;
	private View noNetWorkTipView;

	/**
	 * Start time for the next statistics report; set in onResume and reset after every reported
	 * click.
	 */
	private long mLastTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be looked up before setShowPrompt, which does nothing to the tip while this view is
		// null.
		noNetWorkTipView = findViewById(R.id.no_network_prompt);

		setShowPrompt();
		if (IMApplication.getInstance().isNeedLoadGroupMsg()) {
			ImUtils.loadGroupMsgList(this);
		}

		// Built here so that it exists before onResume, which calls messageListConfig on it.
		mPresenter = new MessageListConfigPresenterImpl(this, this);

		if (TextUtils.equals("2", SystemFunction.parseAppIdentifier(this, "app"))) {
			addImageButtonInTitleRight(R.drawable.title_add);
		}
	}

	@Override
	protected void onInitAttribute(BaseActivity.BaseAttribute baseAttribute) {
		super.onInitAttribute(baseAttribute);
		baseAttribute.mTitleTextStringId = R.string.message;
	}

	/**
	 * Null until getMessageListConfigSuccess runs; until then the identifier "2" branch of
	 * onFilterRecentChats adds no assistant entries.
	 */
	private MessageConfigList mMessageConfigList;

	@Override
	protected Collection<RecentChat> onFilterRecentChats(
			Collection<RecentChat> rcs) {

		// The rcs argument is never read, so reloadMessgeList can pass null. The list is always
		// rebuilt from RecentChatManager after a reload.
		RecentChatManager.getInstance().reLoadAllRecentChat();
		mAllRecentChat = ImUtils.loadXbkpConversationsWithRecentChat(this);
		if (TextUtils.equals("2", SystemFunction.parseAppIdentifier(this, "app"))) { //add home assistant
			if (null != mMessageConfigList && !mMessageConfigList.getMessages().isEmpty()) {
				int pos = 0;
				for (MessageConfig config : mMessageConfigList.getMessages()) {
					// Only configs whose getNameId() is at most 4 are placed. pos advances only
					// for configs that carry an assistant id. So a config without one is inserted
					// at the current pos, and later placed entries land in front of it.
					if (config.getNameId() <= 4) { //control assistant show
						if (null == config.getAssistantXBKP()) {
							RecentChat chat = new RecentChat(config.getName());
							chat.setName(config.getName());
							Logger.d(TAG, "add new message: name: " + config.getName() + ", position: " + pos);
							mAllRecentChat.add(pos, chat);
						} else {
							// Reuses the manager's chat when one exists, so its history stays
							// attached while its name and activity type are overwritten from the
							// config.
							RecentChat chat = RecentChatManager.getInstance().getRecentChat(config.getAssistantXBKP());
							if (null == chat) {
								chat = new RecentChat(config.getAssistantXBKP());
							}
							chat.setName(config.getName());
							chat.setActivityType(1);
							// contains and remove go through RecentChat.equals. With two assistant
							// configs, the first ends at index 0 and the second at index 1,
							// whether or not they were already in the list.
							if (!mAllRecentChat.contains(chat)) {
								Logger.d(TAG, "add new message: name: " + config.getName() + ", position: " + pos);
								mAllRecentChat.add(pos, chat);
							} else {
								mAllRecentChat.remove(chat);
								// A chat already present is moved to pos, the same index a new
								// entry would take.
								mAllRecentChat.add(pos, chat);
							}
							pos++;
						}
					}
				}
			}
		} else { // hide the chats on the ignore list
			List<String> ignoreIMChatIds = RecentChatManager.getInstance().getIgnoreIMChatIds();
			if (null != ignoreIMChatIds && !ignoreIMChatIds.isEmpty()) {
				for (String s: ignoreIMChatIds) {
					// Each ignored id is mapped through shared preferences to the stored id. Ids
					// with no stored value are skipped.
					String xbId = AppSharedPreferencesHelper.get(s, "");
					if (!TextUtils.isEmpty(xbId)) {
						RecentChat chat = new RecentChat(xbId);
						// Removes by RecentChat.equals, using a fresh instance built only from the
						// stored id.
						mAllRecentChat.remove(chat);
					}
				}
			}
		}

		return mAllRecentChat;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (TextUtils.equals("2", SystemFunction.parseAppIdentifier(this, "app"))) {
			Logger.d(TAG, "Request Message List configuration for doctor.......");
			mPresenter.messageListConfig();
		}

		// Starts the timing window that the next click report measures from.
		mLastTime = System.currentTimeMillis();
	}

	@Override
	protected void onItemClick(RecentChat rc) {
		String itemXbId = rc.getId();
		if(!TextUtils.isEmpty(itemXbId)){
			// Group-send items open GroupSendListActivity in place of the default chat screen. An
			// empty id does nothing and reports nothing.
			if(ImUtils.isGroupSendItem(itemXbId)){
				startActivityBase(GroupSendListActivity.class, null);
				StatisticsUtils.reportViewGroupMsgEvent(this, mLastTime);
				mLastTime = System.currentTimeMillis();
			} else {
				// The chat opens first; the report then sends the time since mLastTime, which is
				// reset right after.
				super.onItemClick(rc);
				if (isAssistantClicked(itemXbId)) {
					StatisticsUtils.reportViewPersonalAssistantAtMsgEvent(this, mLastTime);
					mLastTime = System.currentTimeMillis();
				} else {
					StatisticsUtils.reportViewDialogEvent(this, mLastTime);
					mLastTime = System.currentTimeMillis();
				}
			}
		}
	}

	@Override
	public void onEventMainThread(Object obj) {
		if(obj instanceof GroupSendSucRefreshEvent){
			GroupSendSucRefreshEvent refreshEvent = (GroupSendSucRefreshEvent) obj;
			if (refreshEvent.mInfo != null) {
				ImUtils.addGroupSendInfo(refreshEvent.mInfo);
			}
		} else if(obj instanceof GroupMsgClearEvent){
			ImUtils.resetGroupSendList();
		} else if (obj instanceof RefreshConversationEvent) {
			// ignored here
		} else if(obj instanceof NotificationConversationEvent){
			reloadMessgeList();
		} else if (obj instanceof NetWorkChangedEvent) {
			NetWorkChangedEvent dEvent = (NetWorkChangedEvent) obj;
			showNetWorkDisconnected(dEvent.mNetWorkConnected);
		} else if (obj instanceof UpdateGroupNameEvent) {
			UpdateGroupNameEvent refreshEvent = (UpdateGroupNameEvent) obj;
			if (refreshEvent.mChat != null && mAllRecentChat != null) {
				// Matches by RecentChat.equals and copies only the name onto the entry already in
				// the list. If the chat is not listed, nothing changes.
				int pos = mAllRecentChat.indexOf(refreshEvent.mChat);
				if (pos != -1) {
					mAllRecentChat.get(pos).setName(refreshEvent.mChat.getName());
					mAdapter.notifyDataSetChanged();
				}
			}
		} else if (obj instanceof UpdateAssistantInfoEvent) {
			reloadMessgeList();
		} else if (obj instanceof RefreshMessageDraftEvent || obj instanceof NotificationMsgListEvent
				|| obj instanceof NotificationAtEvent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		} else {
			super.onEventMainThread(obj);
		}

	}
	
	private void showNetWorkDisconnected(boolean isconnected){
		if(noNetWorkTipView != null){
			noNetWorkTipView.setVisibility(isconnected ? View.GONE : View.VISIBLE);
		}
	}
	
	public void setShowPrompt() {
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
		// A null active network counts as offline and shows the tip; any non-null network hides
		// it.
		if (activeNetwork == null) {
			showNetWorkDisconnected(false);
		} else {
			showNetWorkDisconnected(true);
		}
		if (noNetWorkTipView != null) {
			noNetWorkTipView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
					startActivity(intent);
				}
			});
		}
	}
	private void reloadMessgeList() {
		// Does nothing before the adapter exists; otherwise the adapter's rows are replaced with a
		// freshly filtered list.
		if (mAdapter != null) {
			mAdapter.replaceAll(onFilterRecentChats(null));
		}
		
	}
	
	@Override
	protected boolean isLogined() {
		return IMApplication.getInstance().isMyServerLogined();
	}
	
	public void gotoLogin(View v){
		IMApplication.getInstance().gotoLogin(this);
	}
	
	private boolean isAssistantClicked(String username){
		return AppSharedPreferencesHelper.isXbkpAssistant(username);
	}

	@Override
	protected void onTitleRightButtonClicked(View v) {
		openPopupwin();
	}

	private void openPopupwin() {
		if (controler == null) {
			controlView = getLayoutInflater().inflate(R.layout.conversation_pop_menu, null);
			 // The last argument makes the popup focusable. The transparent background lets
			 // touches outside the popup dismiss it.
			 controler = new PopupWindow(controlView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			controler.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

			controlView.findViewById(R.id.tv_menu_clear_chat).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					controler.dismiss();
					IMApplication.getInstance().gotoSelectGroupMember(Message_TabActivity.this);
					StatisticsUtils.reportViewCreateGroupChatEvent(Message_TabActivity.this, mLastTime);
					mLastTime = System.currentTimeMillis();
				}
			});
			controlView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returns false, so the touch still reaches the menu item after the popup
					// closes.
					controler.dismiss();
					return false;
				}
			});
			// Pinned to the top-right corner, just below the status bar plus the title height.
			controler.showAtLocation(controlView, Gravity.TOP|Gravity.RIGHT, (int)getResources().getDimension(R.dimen.square_menu_x_offset), 
					SystemFunction.getStatusBarHeight(this) + (int)getResources().getDimension(R.dimen.title_height));
		} else {
			controler.showAtLocation(controlView, Gravity.TOP|Gravity.RIGHT, (int)getResources().getDimension(R.dimen.square_menu_x_offset), 
					SystemFunction.getStatusBarHeight(this) + (int)getResources().getDimension(R.dimen.title_height));
		}
		
	}

	private MessageListConfigContact.MessageListConfigPresenter mPresenter;

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void getMessageListConfigSuccess(MessageConfigList response) {
		mMessageConfigList = response;
		Logger.d(TAG, "Success to request Message List configuration");
		Logger.d(TAG, "message config: "+mMessageConfigList);
		// The config is handed to ImUtils before RecentChatChanged fires, so anything that reacts
		// to the event sees it.
		ImUtils.initMessageConfigFromServer(mMessageConfigList);
		AndroidEventManager.getInstance().runEvent(EventCode.RecentChatChanged, (Object[]) null);
	}

	@Override
	public void getMessageListConfigFailure(String msg) {
		// On failure only a log line is written. mMessageConfigList keeps its previous value, null
		// on the first attempt.
		Logger.d(TAG, "Failed to request Message List configuration");
	}
}
