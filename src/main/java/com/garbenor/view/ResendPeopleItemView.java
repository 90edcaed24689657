/*
 * Shows one recent chat as a row with an avatar and a name, for picking whom to resend a message
 * to. init builds the layout, either from the two-argument constructor or after XML inflation, and
 * setItemInfo rebinds a new RecentChat through setUI. setUI sends special accounts to fixed
 * avatars and known nicknames. It hands ordinary chats to onSetName and onSetAvatar, which pick
 * their source by activity type and by whether the chat uses a local avatar.
 */
package com.garbenor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.utils.ImageUtils;
import com.garbenor.core.XApplication;
import com.garbenor.im.RecentChat;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.ui.LocalAvatar;
import com.garbenor.library.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

/**
 * 重发消息选择联系人 item
 * 
 */
public class ResendPeopleItemView extends SNSItemView {

	private RecentChat mRecentChat;
	private ImageView iv_recent_header;
	private TextView recent_name;
	

	/**
	 * Builds no child views, so init runs later only if onFinishInflate is called.
	 */
	public ResendPeopleItemView(Context context) {
		super(context);

	}

	public ResendPeopleItemView(Context context, RecentChat info) {
		super(context);
		mRecentChat = info ;
		init() ;
	}

	public void setItemInfo( RecentChat info ){
		mRecentChat = info ;
		setUI() ;
	}

	public RecentChat getItemInfo(){
		return mRecentChat;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}
	
	private void init() {
		// Clearing first keeps repeated init calls from stacking a second row layout.
		removeAllViews() ;
		LayoutInflater factory = LayoutInflater.from(mContext);
		View convertView = factory.inflate(R.layout.activity_resend_select_people_item, null);
		recent_name = (TextView) convertView.findViewById(R.id.tv_chat_name);
		iv_recent_header = (ImageView) convertView.findViewById(R.id.iv_chat_header);
		
		addView(convertView) ;
		setUI(); 
	}

	public void setUI() {
		String imId = null ;
		
		// The checks run in order, so an id that matches more than one special case gets the first
		// matching branch's avatar and name.
		if( mRecentChat != null ){
			
			imId = mRecentChat.getId() ;
			
			if (AppSharedPreferencesHelper.isXbkpAssistant(imId)) { // 助手
				String headerUrl = AppSharedPreferencesHelper.getAssistantAvatar();
				ImageUtils.setAvatar(headerUrl, iv_recent_header, R.drawable.icon_taogu_assistant);
				recent_name.setText(AppSharedPreferencesHelper.getKnownNickName(imId));
			} else if (AppSharedPreferencesHelper.isOfficeAssistant(imId)) {// 办公助手
				String headerUrl = AppSharedPreferencesHelper.getOfficeAssistantAvatar();
				ImageUtils.setAvatar(headerUrl, iv_recent_header, R.drawable.icon_office_assistant);
				recent_name.setText(AppSharedPreferencesHelper.getKnownNickName(imId));

			} else if (AppSharedPreferencesHelper.isOnlineXbkpServiceUser(imId)) { // 在线人工
				onSetAvatar(iv_recent_header, mRecentChat);
				recent_name.setText(AppSharedPreferencesHelper.getKnownNickName(imId));
			} else {
				onSetName(recent_name, mRecentChat);
				onSetAvatar(iv_recent_header, mRecentChat);
			}
		} else {
			Logger.e("mUser is null");
		}
	}

	protected void onSetName(TextView tv, RecentChat rc) {

		// Activity type 2 shows the stored name as it is, and local-avatar chats also set the
		// stored name before the provider call.
		if (rc.getActivityType() == 2) {
			tv.setText(rc.getName());
		} else if (rc.isLocalAvatar()) {
			tv.setText(rc.getName());
			VCardProvider.getInstance().setName(tv, null);
		} else {
			VCardProvider.getInstance().setName(tv, rc.getId(), rc.getName(), false, XApplication.showChatRole());
		}
	}

	protected void onSetAvatar(ImageView iv, RecentChat rc) {
		if (rc.isLocalAvatar()) {
			// 本地头像
			if (rc.getActivityType() == 5) {

				XApplication.setBitmapEx(iv, VCardProvider.getInstance().getChatRoomPic(rc.getId()), LocalAvatar.getAvatarResId(rc.getLocalAvatar()));
			} else if (rc.getActivityType() == 2) {
				// 多人聊天统一使用组头像方法
				VCardProvider.getInstance().setGroupAvatar(iv, rc.getId());
			} else {
				try {
					// If the local avatar resource cannot be set, the image is cleared and the
					// exception does not escape.
					iv.setImageResource(LocalAvatar.getAvatarResId(rc.getLocalAvatar()));
				} catch (Exception e) {
					iv.setImageBitmap(null);
				}
			}
			// Runs after each of the three local-avatar branches above.
			VCardProvider.getInstance().setAvatar(iv, null);
		} else {
			VCardProvider.getInstance().setAvatar(iv, rc.getId(), true, XApplication.showChatRole());
		}
	}

}
