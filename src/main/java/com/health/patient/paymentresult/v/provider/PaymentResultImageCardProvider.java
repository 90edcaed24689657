/*
 * Renders a card with a picture loaded from a URL and one line of text describing the result. Both
 * values come from the chained setters and are read at render time.
 */
package com.health.patient.paymentresult.v.provider;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.seldavio.utils.ImageUtils;

/**
 * Result picture with the sentence that describes the result.
 */
public class PaymentResultImageCardProvider extends CardProvider<PaymentResultImageCardProvider> {
    private String mIconUrl;
    private String mResultDescription;

    /**
     * Setters return this, so a card can be set up in one chained expression.
     */
    public PaymentResultImageCardProvider setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
        return this;
    }

    public PaymentResultImageCardProvider setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        ImageView icon = ButterKnife.findById(view, R.id.result_icon);
        // The URL and the default_image drawable are both passed to ImageUtils; a URL that was
        // never set arrives as null.
        ImageUtils.setImage(mIconUrl, icon, com.health.im.R.drawable.default_image);
        TextView description = ButterKnife.findById(view, R.id.result_description);
        description.setText(mResultDescription);
    }
}
