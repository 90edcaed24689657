/*
 * Fills a single-item card with an icon, a heading, a title and body text from one Data object.
 * setIssuedCards stores the item, and render fills the four views from it after the base class
 * render. getIssuedCard returns the same stored object.
 */
package com.health.patient.tabsummary.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.bean.Data;
import com.garbenor.library.R;

public class IssuedCardOneStyleProvider  extends CardProvider<IssuedCardOneStyleProvider> {
    private Data mIssuedCard;
    private String mAvatarUrl;

    public IssuedCardOneStyleProvider setIssuedCards(Data issueds) {
        mIssuedCard = issueds;
        return this;
    }

    public Data getIssuedCard() {
        return mIssuedCard;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        initIssued(view, mIssuedCard);
    }

    private void initIssued(View view, Data issued) {
        // The head id comes from the library R class while the text ids come from the app R class,
        // so the card layout must define both sets.
        ImageView head = (ImageView) view.findViewById(R.id.head);
        TextView title = (TextView) view.findViewById(com.huabei.ligong.R.id.right_title);
        TextView subTitle = (TextView) view.findViewById(com.huabei.ligong.R.id.middle_title);
        TextView content = (TextView) view.findViewById(com.huabei.ligong.R.id.content);
        // With a null item nothing is touched, so the views keep whatever they showed before.
        if (issued != null) {
            // Set only once, from the first non-null item's icon, and not replaced by later items.
            if(mAvatarUrl == null) {
                mAvatarUrl = issued.getIcon();
            }
            // The round avatar is requested only for a non-empty icon URL; otherwise the image
            // view is left unchanged.
            if(!TextUtils.isEmpty(issued.getIcon())) {
                ImageUtils.setRoundAvatar(issued.getIcon(),head, com.huabei.ligong.R.drawable.icon_default_style_1);
            }

            // INVISIBLE rather than GONE keeps each empty field's space, so the layout does not
            // shift when the heading, title or content is missing.
            if(TextUtils.isEmpty(issued.getHead())) {
                title.setVisibility(View.INVISIBLE);
            } else {
                title.setText(issued.getHead());
            }

            if(TextUtils.isEmpty(issued.getTitle())) {
                subTitle.setVisibility(View.INVISIBLE);
            } else {
                subTitle.setText(issued.getTitle());
            }

            if(TextUtils.isEmpty(issued.getContent())) {
                content.setVisibility(View.INVISIBLE);
            } else {
                content.setText(issued.getContent());
            }
        }
    }
}
