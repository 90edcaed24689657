package com.evtario.appbase.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.seldavio.utils.ImageUtils;

/**
 * Base of a navigation entry tile: holds the context and loads the entry's icon.
 */
public class BaseNavigationItemView extends LinearLayout {
    protected Context mContext;

    public BaseNavigationItemView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The entry's icon url wins; without one, iconStr names a local drawable. An unknown or
     * missing drawable hides the image.
     */
    protected void setImageIcon(FirstPageItemInfo pageItemInfo, ImageView ivPhoto, String iconStr, Context context) {
        if (ivPhoto == null) {
            return;
        }
        String iconUrl = pageItemInfo.getIconurl();
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.setImage(iconUrl, ivPhoto, R.drawable.default_loading_image);
            return;
        }
        int resId = TextUtils.isEmpty(iconStr) ? 0
                : context.getResources().getIdentifier(iconStr, "drawable", context.getPackageName());
        if (resId == 0) {
            ivPhoto.setVisibility(View.GONE);
        } else {
            ivPhoto.setVisibility(View.VISIBLE);
            ivPhoto.setImageResource(resId);
        }
    }
}
