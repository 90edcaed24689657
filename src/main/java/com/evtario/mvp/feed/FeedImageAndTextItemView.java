/*
 * Row view for feed_style 1 that shows an InfoListEntity's icon, title, publish time and subtitle.
 * The constructor inflates the hlw or standard layout into this LinearLayout and looks up the four
 * child views. setData stores the entity, which DisplayFeedActivity reads back through getData on
 * a click, then refreshUI fills the views.
 */
package com.evtario.mvp.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.InfoListEntity;
import com.seldafen.util.Logger;

public class FeedImageAndTextItemView extends LinearLayout {
    private final String TAG = this.getClass().getSimpleName();

    ImageView mImageView;
    TextView mTitleView;
    TextView mDateView;
    TextView mSubtitleView;

    private InfoListEntity mData;
    /**
     * Fixed at construction; it picks both the layout and the rounded image path.
     */
    private boolean mIsHlw;

    public FeedImageAndTextItemView(Context context, boolean isHlw) {
        super(context);
        mIsHlw = isHlw;
        // mIsHlw is assigned before init because init reads it to choose the layout.
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views to this layout.
        View rootView = inflater.inflate(mIsHlw ? R.layout.feed_hlw_image_and_text_item_view
                : R.layout.feed_image_and_text_item_view, this);
        mImageView = (ImageView) ButterKnife.findById(rootView, R.id.item_image);
        mTitleView = (TextView) ButterKnife.findById(rootView, R.id.item_title);
        mDateView = (TextView) ButterKnife.findById(rootView, R.id.item_date);
        mSubtitleView = (TextView) ButterKnife.findById(rootView, R.id.item_subtitle);
    }

    public void setData(InfoListEntity data) {
        // Stored before the null check, so a null entity also replaces what getData returns.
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
        //加载图片
        String imageUrl = data.getIcon();
        if (TextUtils.isEmpty(imageUrl)) {
            if (mIsHlw) {
                ImageUtils.getRoundedDisplay(3).setImage("drawable://" + R.drawable.default_loading_image, mImageView);
            } else {
                mImageView.setImageResource(R.drawable.default_loading_image);
            }
        } else {
            if (mIsHlw) {
                ImageUtils.getRoundedDisplay(3).setImage(imageUrl, mImageView);
            } else {
                ImageUtils.setHospitalImage(imageUrl, mImageView);
            }
        }
        //加载标题
        String title = data.getName();
        if (TextUtils.isEmpty(title)) {
            // Empty fields are cleared explicitly, because a recycled row would otherwise keep the
            // previous item's text.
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
