/*
 * A vertical banner view that shows notice items, each inflated from a layout and bound to an icon
 * URL and a line of text. Every constructor builds an adapter over an empty list and installs it,
 * so the setters and setData can always forward to that adapter. Callers set the default icon and
 * item layout first, then pass data, which makes the banner stop and start again.
 */
package com.ixtalor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;
import com.seldafen.widget.TgVerticalBanner.TgBaseBannerAdapter;
import com.seldafen.widget.TgVerticalBanner.TgVerticalBannerView;

import java.util.ArrayList;
import java.util.List;

public class NoticeBanner extends TgVerticalBannerView {

    /**
     * One banner entry: the icon URL is loaded into the item's image view and the text goes into
     * its content view.
     */
    public static class NoticeItem {
        public String strIconUrl;
        public String strInfo;

        public NoticeItem(String strIcon, String strInfo) {
            this.strIconUrl = strIcon;
            this.strInfo = strInfo;
        }
    }

    public static class Adapter extends TgBaseBannerAdapter<NoticeItem> {

        /**
         * Drawable resource used as the fallback icon; it stays 0 until setDefaultIcon is called.
         */
        int mDefaultNews;
        int mItemLayout = R.layout.tg_net_hos_news_card_item;

        public Adapter(List<NoticeItem> datas) {
            super(datas);
        }

        public void setDefaultIcon(int iRes) {
            mDefaultNews = iRes;
        }

        public void setItemLayout(int iLayout) {
            mItemLayout = iLayout;
        }

        @Override
        public View getView(TgVerticalBannerView parent) {
            // The item is inflated without a parent, so layout params on the item layout's root
            // are not applied here.
            View hr = LayoutInflater.from(parent.getContext()).inflate(mItemLayout, null);

            return hr;
        }

        @Override
        public void setItem(View view, NoticeItem data) {

            // Either view may be absent from a custom item layout, so each one is bound only when
            // it is found.
            ImageView iv = ButterKnife.findById(view, R.id.iv);

            if (iv != null) {
                ImageUtils.setAvatar(data.strIconUrl, iv, mDefaultNews);
            }

            TextView tv = ButterKnife.findById(view, R.id.content);
            if (tv != null) {
                tv.setText(data.strInfo);
            }
        }
    }

    private Adapter adapter;

    private int mItemIconDefault;
    private int mItemLayout;

    public void setItemIconDefault(int iRes) {
        mItemIconDefault = iRes;

        adapter.setDefaultIcon(mItemIconDefault);
    }

    public void setItemLayout(int layout) {
        mItemLayout = layout;
        adapter.setItemLayout(layout);
    }

    public NoticeBanner(Context context) {
        super(context);

        initAdapter();
    }

    public NoticeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAdapter();
    }

    public NoticeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAdapter();
    }

    private void initAdapter() {
        List<NoticeItem> list = new ArrayList<>();

        adapter = new Adapter(list);

        setAdapter(adapter);
    }

    public void setData(List<NoticeItem> list) {
        adapter.setData(list);

        // The inherited stop and start are called after every data change, so the banner begins
        // again with the new list.
        stop();
        start();
    }

    public void setData(List<NoticeItem> list, int iCount) {
        setShowItemCount(iCount);

        setData(list);
    }
}
