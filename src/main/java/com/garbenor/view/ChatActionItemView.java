/*
 * Builds one small button under the chat input box. The constructor inflates a layout into this
 * view and finds its icon and name children. setData then stores a ChatAction and redraws them.
 * getLayoutResId, initView and refreshUI are the hooks a subclass overrides to add its own layout
 * and children.
 */
package com.garbenor.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.bean.ChatAction;
import com.garbenor.library.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

/**
 * 
 * 聊天界面输入框下面的小按钮
 *
 */
public class ChatActionItemView extends SNSItemView {

	private static final String TAG = ChatActionItemView.class.getSimpleName();

	protected ImageView iconImageButton;
	protected TextView nameTv;

	protected ChatAction action;

	public ChatActionItemView(Context context) {
		super(context);
		init();
	}

	/**
	 * Runs from the constructor, so a subclass's overrides of getLayoutResId and initView run
	 * before that subclass's own field initializers.
	 */
	protected void init() {
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(infService);
		// Passing this as root attaches the inflated layout straight to this view, so initView can
		// find the children in it.
		View rootView = inflater.inflate(getLayoutResId(), this);
		initView(rootView);
	}

	protected void initView(View rootView) {
		iconImageButton = (ImageView) rootView.findViewById(R.id.item_icon);
		nameTv = (TextView) rootView.findViewById(R.id.item_name);
	}

	protected int getLayoutResId() {
		return R.layout.chat_action_item_view;
	}

	/**
	 * 设置数据
	 * 
	 * @param action
	 *            数据
	 */
	public void setData(ChatAction action) {
		this.action = action;
		// A null action is still stored, but it is only logged, and the views keep showing the
		// previous item.
		if (action == null) {
			Logger.e(TAG, "data is null");
		} else {
			refreshUI(action);
		}
	}

	/**
	 * 获得数据
	 * 
	 * @return action 数据
	 */
	public ChatAction getData() {
		return action;
	}

	/**
	 * 更新界面，子类继承请注意
	 * 
	 * @param action
	 */
	protected void refreshUI(ChatAction action) {
		if (action != null) {
			if (iconImageButton != null) {
				// The icon goes into the background rather than the image content.
				iconImageButton.setBackgroundResource(action.getIconResId());
			}
			if (nameTv != null) {
				String name = action.getName();
				// A null or empty name shows as an empty string.
				if (TextUtils.isEmpty(action.getName())) {
					name = "";
				}
				nameTv.setText(name);
			}
		}
	}
}
