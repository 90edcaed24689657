/*
 * Fills a two-panel card from a list of Data items. The item at index 0 goes to the left panel and
 * the item at index 1 to the right, each showing a round avatar, a title and content text. render
 * records which item landed in each panel so getLeftIssuedCard and getRightnIssuedCard can return
 * it. Those getters return null until render has run with enough items.
 */
package com.health.patient.tabsummary.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.bean.Data;

import java.util.ArrayList;
import java.util.List;

public class IssuedCardTwoStyleProvider extends CardProvider<IssuedCardTwoStyleProvider> {
    private List<Data> mIssuedCards = new ArrayList<>();
    /**
     * List positions that select the left and right panels.
     */
    private static final int LEFT_AVATAR = 0;
    private static final int RIGHT_AVATAR = 1;
    private Data mLeftIssuedCard;
    private Data mRightIssuedCard;

    public IssuedCardTwoStyleProvider setIssuedCards(List<Data> issueds) {
        // The list is kept by reference, not copied, and must be non-null by render time, since
        // render calls size() on it.
        mIssuedCards = issueds;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        View panel = null;
        // For example, with two items, index 0 finds left_panel and fills it, then index 1 finds
        // right_panel. With one item only the left panel is filled and the right getter stays
        // null.
        for(int i = 0; i < mIssuedCards.size(); i++) {
            Data data = mIssuedCards.get(i);
            if(LEFT_AVATAR == i) {
                mLeftIssuedCard = data;
                panel = view.findViewById(R.id.left_panel);
            } else if(RIGHT_AVATAR == i) {
                mRightIssuedCard = data;
                panel = view.findViewById(R.id.right_panel);
            }
            initIssued(panel, data, i);
        }
    }

    private void initIssued(View view, Data issued, int index) {
        // Views are looked up inside the given panel, so both panels must contain the same three
        // child ids.
        ImageView imageIv = (ImageView) view.findViewById(com.health.im.R.id.image_view);
        TextView titleTv = (TextView) view.findViewById(R.id.title_view);
        TextView contentTv = (TextView) view.findViewById(com.health.im.R.id.content_view);
        if (issued != null) {
            if(LEFT_AVATAR == index) {
                ImageUtils.setRoundAvatar(issued.getIcon(), imageIv, R.drawable.icon_default_style_2);
            }
            if(RIGHT_AVATAR == index) {
                ImageUtils.setRoundAvatar(issued.getIcon(), imageIv, R.drawable.icon_default_style_2);
            }

            // Each branch sets visibility explicitly, so a view hidden for an empty field is shown
            // again when a later render supplies text.
            if(TextUtils.isEmpty(issued.getTitle())) {
                titleTv.setVisibility(View.INVISIBLE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(issued.getTitle());
            }

            if(TextUtils.isEmpty(issued.getContent())) {
                contentTv.setVisibility(View.INVISIBLE);
            } else {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(issued.getContent());
            }
        }
    }

    public Data getLeftIssuedCard() {
        return mLeftIssuedCard;
    }

    public Data getRightnIssuedCard() {
        return mRightIssuedCard;
    }
}
