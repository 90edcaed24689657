/*
 * Keeps a chat's messages in display order and lets a list view draw each one with an
 * IMMessageViewProvider. A row's view type is the index of the first provider whose acceptHandle
 * returns true, so providers earlier in the list take precedence. One extra type, equal to the
 * provider count, covers messages that no provider accepts. Each change to the messages or to the
 * check mode calls notifyDataSetChanged so the rows are redrawn.
 */
package com.garbenor.im.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garbenor.im.XMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat screen, each drawn by the first provider that accepts it.
 */
public class IMMessageAdapter extends BaseAdapter {

    private final List<IMMessageViewProvider> mProviders;

    private final List<XMessage> mMessages = new ArrayList<>();

    private boolean mCheck;

    public IMMessageAdapter(List<IMMessageViewProvider> providers) {
        mProviders = providers;
    }

    public void addItem(XMessage message) {
        mMessages.add(message);
        notifyDataSetChanged();
    }

    public void removeItem(XMessage message) {
        mMessages.remove(message);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it are not shown
     * until the adapter is notified.
     */
    public List<XMessage> getAllItem() {
        return mMessages;
    }

    /**
     * Whether the list is picking messages instead of opening them.
     */
    public boolean isCheck() {
        return mCheck;
    }

    public void setCheck(boolean check) {
        mCheck = check;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public XMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type per provider plus one for unaccepted messages; a list view needs every
        // getItemViewType result to be below this count.
        return mProviders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        XMessage m = mMessages.get(position);
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).acceptHandle(m)) {
                return i;
            }
        }
        // Example: with three providers and none accepting the message, the type is 3, the extra
        // type.
        return mProviders.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == mProviders.size()) {
            // An unaccepted message still gets a row, as an empty View; a recycled view of this
            // type is always such an empty view.
            return convertView == null ? new View(parent.getContext()) : convertView;
        }
        return mProviders.get(type).getView(mMessages.get(position), convertView, parent);
    }
}
