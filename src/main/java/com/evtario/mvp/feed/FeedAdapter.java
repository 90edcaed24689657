/*
 * Adapts the feed list to a ListView and picks one of three item views per row from each entry's
 * feed_style: 1 is image and text, 2 is image only, 3 is text only. Each build method reuses
 * convertView when it is already the matching view class and otherwise creates a new one. isHlw is
 * passed to every view it creates to select the alternate layout.
 */
package com.evtario.mvp.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.InfoListEntity;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class FeedAdapter extends MyBaseAdapter<InfoListEntity> {
    /**
     * Passed to each new item view; true selects the hlw layouts.
     */
    private boolean isHlw = false;

    public FeedAdapter(Context context, boolean isHlw) {
        super(context);
        this.isHlw = isHlw;
    }

    public FeedAdapter(Context context) {
        this(context, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps feed_style 1..3 to view types 0..2, within the count of 3 reported below, so the
        // ListView recycles rows only into rows of the same style.
        return mList.get(position).getFeed_style() - 1;
    }

    //返回所有的layout的数量
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InfoListEntity itemData = mList.get(position);
        View returnView = convertView;
        // A style outside 1..3 matches no case, and convertView is returned as given.
        switch (itemData.getFeed_style()) {
            case 1:
                returnView = buildImageAndTextView(convertView, itemData);
                break;
            case 2:
                returnView = buildOnlyImageView(convertView, itemData);
                break;
            case 3:
                returnView = buildOnlyTextView(convertView, itemData);
                break;
        }
        return returnView;
    }

    private View buildOnlyTextView(View convertView, InfoListEntity data) {
        View returnView = convertView;
        // The instanceof check guards against filling a recycled row of another style.
        if (returnView instanceof FeedOnlyTextItemView) {
            ((FeedOnlyTextItemView) returnView).setData(data);
        } else {
            FeedOnlyTextItemView feedOnlyTextItemView = new FeedOnlyTextItemView(mContext, isHlw);
            feedOnlyTextItemView.setData(data);
            returnView = feedOnlyTextItemView;
        }
        return returnView;
    }

    private View buildOnlyImageView(View convertView, InfoListEntity data) {
        View returnView = convertView;
        if (returnView instanceof FeedOnlyImageItemView) {
            ((FeedOnlyImageItemView) returnView).setData(data);
        } else {
            FeedOnlyImageItemView feedOnlyImageItemView = new FeedOnlyImageItemView(mContext, isHlw);
            feedOnlyImageItemView.setData(data);
            returnView = feedOnlyImageItemView;
        }
        return returnView;
    }

    private View buildImageAndTextView(View convertView, InfoListEntity data) {
        View returnView = convertView;
        if (returnView instanceof FeedImageAndTextItemView) {
            ((FeedImageAndTextItemView) returnView).setData(data);
        } else {
            FeedImageAndTextItemView feedImageAndTextItemView = new FeedImageAndTextItemView(mContext, isHlw);
            feedImageAndTextItemView.setData(data);
            returnView = feedImageAndTextItemView;
        }
        return returnView;
    }

    /**
     * 设置数据
     */
    public void setData(List<InfoListEntity> itemDataArrayList) {
        // A null list leaves the current items in place but still notifies the ListView.
        if (itemDataArrayList != null) {
            mList.clear();
            mList.addAll(itemDataArrayList);
        }
        notifyDataSetChanged();
    }
}
