/*
 * Row view for feed_style 2 that shows only an InfoListEntity's icon, inflating the hlw or
 * standard layout and keeping the entity for getData.
 */
package com.evtario.mvp.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.InfoListEntity;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class FeedOnlyImageItemView extends SNSItemView {
    private final String TAG = this.getClass().getSimpleName();

    ImageView mImageView;

    private InfoListEntity mData;
    private boolean mIsHlw = false;

    public FeedOnlyImageItemView(Context context, boolean isHlw) {
        super(context);
        // Must be set before init, which reads it to pick the layout.
        mIsHlw = isHlw;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(mIsHlw ? R.layout.feed_hlw_only_image_item_view
                : R.layout.feed_only_image_item_view, this);
        mImageView = (ImageView) ButterKnife.findById(rootView, R.id.item_image);
    }

    public void setData(InfoListEntity data) {
        // Kept even when null, so a click on this row then finds no data.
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
            // Unlike the image-and-text row, the default image is set directly in both styles,
            // without rounding.
            mImageView.setImageResource(R.drawable.default_loading_image);
        } else {
            // A non-empty icon URL is loaded with a rounding of 3 in the hlw style and through
            // setHospitalImage otherwise.
            if(mIsHlw){
                ImageUtils.getRoundedDisplay(3).setImage(imageUrl, mImageView);
            }else{
                ImageUtils.setHospitalImage(imageUrl, mImageView);
            }
        }
    }
}
