package com.seldafen.app;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an in-memory list; subclasses supply the row views.
 */
public abstract class MyBaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Never null, since setDatas always assigns a new list.
     */
    protected List<T> mList = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the shown items with a copy of the given ones; the caller notifies the change.
     */
    public void setDatas(List<T> list) {
        // A fresh copy, so later changes to the caller's list do not show here; a null list clears
        // the items.
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
    }

    protected int getItemLayout() {
        return 0;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }
}
