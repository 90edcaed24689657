/*
 * Base row holder that stores the bound item and offers icon loading for home-page items. An empty
 * icon URL falls back to a drawable looked up by name, while a non-empty URL is loaded through
 * ImageUtils with a loading placeholder.
 */
package com.peldavan.materialList.card.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.seldafen.util.StringUtil;

public class RecyclerViewHolder {
    private Object mItem;

    public RecyclerViewHolder(View v) {
        // The looked-up root view is not kept.
        ButterKnife.findById(v, R.id.root_layout);
    }

    public void bind(Object item) {
        mItem = item;
    }

    public Object getItem() {
        return mItem;
    }

    public void setmItem(Object mPageItem) {
        this.mItem = mPageItem;
    }

    /**
     * @param ivPhoto 首页靠左侧的默认图标
     * @param iconStr 本地默认icon，即以下判断所得的默认图标
     * @描述: 首页列表每行的默认图标
     */
    protected void setImageIcon(FirstPageItemInfo pageItemInfo, ImageView ivPhoto, String iconStr, Context context) {
        if (ivPhoto == null) {
            return;
        }
        int resID;
        String iconUrl = pageItemInfo.getIconurl();
        // An empty URL uses the local name, and a null name leaves the view untouched. An empty
        // name or one with no matching drawable gives id 0, which hides the image.
        if (StringUtil.isEmpty(iconUrl)) {
            // 本地默认加载图标
            if (iconStr != null) {
                resID = 0;
                if (!iconStr.isEmpty()) {
                    resID = context.getResources().getIdentifier(iconStr, "drawable",
                            context.getPackageName());
                }

                if (resID == 0) {
                    ivPhoto.setVisibility(View.GONE);
                } else {
                    ivPhoto.setVisibility(View.VISIBLE);
                    ivPhoto.setImageResource(resID);
                }
            }
        } else {

            //首页icon网络图片加载
            ivPhoto.setVisibility(View.VISIBLE);
            ImageUtils.setImage(iconUrl, ivPhoto, R.drawable.default_loading_image);
        }
    }

}
