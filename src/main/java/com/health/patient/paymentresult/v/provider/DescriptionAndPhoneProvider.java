/*
 * Holds an order description, a hotline label and a hotline number for one card, and writes them
 * into three text views each time the card renders. The setters return the provider, so they can
 * be chained while the card is built. render reads the fields as they are at that moment, so a
 * value set later shows only on the next render.
 */
package com.health.patient.paymentresult.v.provider;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;

/**
 * Order description with the customer service hotline; the number is the card's call action.
 */
public class DescriptionAndPhoneProvider extends CardProvider<DescriptionAndPhoneProvider> {
    /**
     * Fields that were never set stay null, and TextView shows null as empty text.
     */
    private String mOrderDescription;
    private String mTelephoneKey;
    private String mTelephoneValue;

    public DescriptionAndPhoneProvider setOrderDescription(String orderDescription) {
        mOrderDescription = orderDescription;
        return this;
    }

    public DescriptionAndPhoneProvider setTelephoneKey(String telephoneKey) {
        mTelephoneKey = telephoneKey;
        return this;
    }

    public DescriptionAndPhoneProvider setTelephoneValue(String telephoneValue) {
        mTelephoneValue = telephoneValue;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        // The base provider renders the card first; the three texts are then set on the same view.
        super.render(view, card);
        ((TextView) ButterKnife.findById(view, R.id.order_description)).setText(mOrderDescription);
        ((TextView) ButterKnife.findById(view, R.id.consumer_hotline_key)).setText(mTelephoneKey);
        ((TextView) ButterKnife.findById(view, R.id.consumer_hotline_value)).setText(mTelephoneValue);
    }
}
