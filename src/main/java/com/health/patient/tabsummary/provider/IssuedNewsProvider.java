/*
 * Shows one news item as a card with a logo image and a title. setNewsIssuedCards stores the item,
 * render fills the views from it, and getIssuedCard returns the same object.
 */
package com.health.patient.tabsummary.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.health.im.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.bean.News;
import com.seldafen.util.Logger;

public class IssuedNewsProvider extends CardProvider<IssuedNewsProvider> {

    private News mNews;

    public IssuedNewsProvider setNewsIssuedCards(News news) {
        mNews = news;
        return this;
    }

    public News getIssuedCard() {
        return mNews;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        // Without an item, render logs a warning and leaves the views untouched.
        if(mNews == null) {
            Logger.w("news is null");
            return;
        }

        ImageView logo = (ImageView) view.findViewById(R.id.logo);

        // An empty logo URL is only logged, so no image request is made and the logo keeps its
        // previous content.
        if (TextUtils.isEmpty(mNews.getUrl())){
            Logger.w("news's url is null");
        }else {
            ImageUtils.setAvatar(mNews.getUrl(), logo, com.huabei.ligong.R.drawable.default_news);
        }

        TextView newsTitle = (TextView) view.findViewById(com.huabei.ligong.R.id.new_title);
        // The title text comes from getName. An empty name is logged and leaves the previous title
        // text in place.
        if (TextUtils.isEmpty(mNews.getName())) {
            Logger.w("news's title is null");
        }else{
            newsTitle.setText(mNews.getName());
        }
    }
}
