/*
 * Adds a red point to the chat action button, shown or hidden from the item's isShowRedPoint flag
 * on each refresh.
 */
package com.garbenor.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garbenor.bean.ChatAction;
import com.garbenor.library.R;

public class ChatActionWithRedPointItemView extends ChatActionItemView {

	/**
	 * Assigned while the superclass constructor runs, and it has no initializer, so that value
	 * survives the subclass's construction.
	 */
	private ImageView redPointIv;

	public ChatActionWithRedPointItemView(Context context) {
		super(context);
	}

	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
		redPointIv = (ImageView) rootView.findViewById(R.id.item_red_point);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.chat_action_with_red_point_item_view;
	}

	@Override
	protected void refreshUI(ChatAction action) {
		super.refreshUI(action);
		if (redPointIv != null) {
			if (action.isShowRedPoint()) {
				redPointIv.setVisibility(View.VISIBLE);
			} else {
				// GONE also frees the point's space in the layout.
				redPointIv.setVisibility(View.GONE);
			}
		}
	}

}
