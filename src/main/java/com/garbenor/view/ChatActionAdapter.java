/*
 * Feeds a list of ChatAction items to an adapter view and picks a row view for each item by its
 * view type. Type 0 gets a plain ChatActionItemView and type 1 gets one with a red point.
 * getItemViewType and getViewTypeCount tell the list which recycled views fit which rows, and
 * getView then rebinds an old row or builds a new one. alertData replaces the whole contents and
 * redraws.
 */
package com.garbenor.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garbenor.bean.ChatAction;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class ChatActionAdapter extends MyBaseAdapter<ChatAction> {

	private static final String TAG = ChatActionAdapter.class.getSimpleName();

	public ChatActionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatAction itemData = mList.get(position);
		int type = itemData.getViewType();
		View returnView;
		// View types other than 0 and 1 fall to the default case, which hands back convertView
		// unchanged, and that may be null.
		switch (type) {
			case 0:
				returnView = buildChatActionItemView(position, convertView, parent);
				break;
			case 1:
				returnView = buildWithRedPointItemView(position, convertView, parent);
				break;
			default:
				returnView = convertView;
				break;
		}
		return returnView;
	}

	/**
	 * 更新数据并更新显示
	 * 
	 * @param itemDataArrayList
	 */
	public void alertData(List<ChatAction> itemDataArrayList) {
		// The list is cleared before the copy, so a null argument leaves the adapter empty rather
		// than keeping the old rows.
		mList.clear();
		if(itemDataArrayList!=null){
			mList.addAll(itemDataArrayList);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * 获取item行布局代码, 范围为[0,getViewTypeCount)
	 */
	@Override
	public int getItemViewType(int position) {
		return mList==null?0:mList.get(position).getViewType();
	}

	/**
	 * 获取item布局代码的数目
	 */
	@Override
	public int getViewTypeCount() {
		// Kept in step with the cases in getView: each item's getViewType has to be 0 or 1 for the
		// list to hand back a matching recycled view.
		return 2;
	}

	private View buildChatActionItemView(int position, View convertView, ViewGroup parent) {
		ChatAction chatAction = mList.get(position);
		ChatActionItemView itemView;
		// A convertView of another class, or null, is never reused, so a new row view is built
		// instead.
		if (convertView instanceof ChatActionItemView) {
			// A recycled view of the right class is returned with the current item's data.
			if (position != parent.getChildCount()) {
				((ChatActionItemView) convertView).setData(chatAction);
				return convertView;
			}
			itemView = (ChatActionItemView) convertView;
		} else {
			itemView = new ChatActionItemView(mContext);
		}
		itemView.setData(chatAction);
		return itemView;
	}

	private View buildWithRedPointItemView(int position, View convertView, ViewGroup parent) {
		ChatAction chatAction = mList.get(position);
		ChatActionWithRedPointItemView withRedPointItemView;
		if (convertView instanceof ChatActionWithRedPointItemView) {
			if (position != parent.getChildCount()) {
				((ChatActionWithRedPointItemView) convertView).setData(chatAction);
				return convertView;
			}
			withRedPointItemView = (ChatActionWithRedPointItemView) convertView;
		} else {
			withRedPointItemView = new ChatActionWithRedPointItemView(mContext);
		}
		withRedPointItemView.setData(chatAction);
		return withRedPointItemView;
	}

}
