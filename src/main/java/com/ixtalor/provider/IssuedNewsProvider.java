/*
 * Describes a news card whose settings are gathered through chained setters and applied to the
 * card's views on each render. render toggles the divider, loads the logo when an icon URL is set,
 * and then passes timing, the default item icon, the item layout, the item list and the visible
 * count into the card's NoticeBanner, whose setData restarts it. The provider keeps its own copy
 * of the items, so later changes to the caller's list do not reach the banner.
 */
package com.ixtalor.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.ixtalor.NoticeBanner;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.R;
import com.evtario.appbase.view.BorderTextView;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class IssuedNewsProvider extends CardProvider<IssuedNewsProvider> {

    /**
     * This list is only assigned here, so it is never null; setData only replaces its contents.
     */
    private List<NoticeBanner.NoticeItem> list = new ArrayList<>();

    private String mIconUrl;
    private int mItemLayout = R.layout.tg_net_hos_news_card_item;

    /**
     * These are passed to updateAtt as the gap and the duration, 5000 and 1000, unless
     * setAniamtorAtt overrides them.
     */
    private int mGap = 5000;
    private int mDuration = 1000;
    private int mIconDefault;
    private int mItemIconDefault;

    /**
     * Passed unchanged to NoticeBanner.setData; it stays 0 unless setShowItemCount is called.
     */
    private int mShowItemCount;
    private boolean isDisplayDividingLine;

    public IssuedNewsProvider setData(List<NoticeBanner.NoticeItem> list) {
        // A null list is ignored and keeps the previous items; a non-null list, even an empty one,
        // replaces all of them.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        }

        return this;
    }

    public IssuedNewsProvider setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;

        return this;
    }

    public IssuedNewsProvider setItemLayout(int layout) {
        mItemLayout = layout;

        return this;
    }

    public IssuedNewsProvider setAniamtorAtt(int gap, int duration) {
        mGap = gap;
        mDuration = duration;

        return this;
    }

    public IssuedNewsProvider setIconDefault(int iRes) {
        mIconDefault = iRes;

        return this;
    }

    public IssuedNewsProvider setItemIconDefault(int iRes) {
        mItemIconDefault = iRes;

        return this;
    }

    public IssuedNewsProvider setShowItemCount(int iCount) {
        mShowItemCount = iCount;
        return this;
    }

    public boolean isDisplayDividingLine() {
        return isDisplayDividingLine;
    }

    public IssuedNewsProvider setDisplayDividingLine(boolean isDisplayDividingLine) {
        this.isDisplayDividingLine = isDisplayDividingLine;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        if (list == null) {
            Logger.w("news is null");
        } else {
            BorderTextView line = findViewById(view, R.id.divider_view, BorderTextView.class);
            if (line != null) {
                if (isDisplayDividingLine) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }
            }

            ImageView logo = ButterKnife.findById(view, R.id.logo);

            // With no icon URL the logo view is left unchanged.
            if (TextUtils.isEmpty(mIconUrl)) {
                Logger.w("news's url is null");
            } else {
                ImageUtils.setAvatarV2(mIconUrl, logo, mIconDefault, false);
            }

            NoticeBanner verticalBannerView = ButterKnife.findById(view, R.id.news_banner);

            // The layout must contain a NoticeBanner with the id news_banner; each render
            // reconfigures it and calls setData, which stops and starts it again.
            verticalBannerView.updateAtt(mGap, mDuration);
            verticalBannerView.setItemIconDefault(mItemIconDefault);
            verticalBannerView.setItemLayout(mItemLayout);

            verticalBannerView.setData(list, mShowItemCount);
        }
    }
}
