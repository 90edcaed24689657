/*
 * Row view for feed_style 3 that shows an InfoListEntity's title, publish time and subtitle
 * without an image. init inflates the hlw or standard layout into this LinearLayout and finds the
 * three text views. setData keeps the entity for getData and then refreshes the text.
 */
package com.evtario.mvp.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.InfoListEntity;
import com.seldafen.util.Logger;

public class FeedOnlyTextItemView extends LinearLayout {
    private final String TAG = this.getClass().getSimpleName();

    TextView mTitleView;
    TextView mDateView;
    TextView mSubtitleView;


    private InfoListEntity mData;
    private boolean mIsHlw;

    public FeedOnlyTextItemView(Context context, boolean isHlw) {
        super(context);
        mIsHlw = isHlw;
        // Runs after mIsHlw is set, since the layout choice depends on it.
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(mIsHlw ? R.layout.feed_hlw_only_text_item_view
                : R.layout.feed_only_text_item_view, this);
        mTitleView = (TextView) ButterKnife.findById(rootView, R.id.item_title);
        mDateView = (TextView) ButterKnife.findById(rootView, R.id.item_date);
        mSubtitleView = (TextView) ButterKnife.findById(rootView, R.id.item_subtitle);
    }

    public void setData(InfoListEntity data) {
        // Stored before the null check, so getData reflects the last call even when it passed
        // null.
        mData = data;
        if (data == null) {
            Logger.e(TAG, "data is null");
            return;
        }
        refreshUI(data);
    }

    public InfoListEntity getData() {
        return mData;
    }

    private void refreshUI(InfoListEntity data) {
        //加载标题
        String title = data.getName();
        // Each field falls back to an empty string, so a reused row does not keep the previous
        // item's text for a missing field.
        if (TextUtils.isEmpty(title)) {
            mTitleView.setText("");
        } else {
            mTitleView.setText(title);
        }
        //加载日期
        String date = data.getPublish_time();
        if (TextUtils.isEmpty(date)) {
            mDateView.setText("");
        } else {
            mDateView.setText(date);
        }
        String subTitle = data.getSub_title();
        if (TextUtils.isEmpty(subTitle)) {
            mSubtitleView.setText("");
        } else {
            mSubtitleView.setText(subTitle);
        }
    }
}
