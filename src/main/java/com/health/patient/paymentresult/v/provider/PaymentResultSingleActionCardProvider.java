/*
 * Renders a one-button card whose label is the text of the Action set on it.
 */
package com.health.patient.paymentresult.v.provider;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.paymentresult.m.Action;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;

/**
 * One button of the payment result, labelled with its action's text.
 */
public class PaymentResultSingleActionCardProvider extends CardProvider<PaymentResultSingleActionCardProvider> {
    /**
     * This must be set before render, which reads its text without a null check.
     */
    private Action mAction;
    private String mDealSrc;

    public PaymentResultSingleActionCardProvider setAction(Action action) {
        mAction = action;
        return this;
    }

    /**
     * The value is stored and returned for chaining; render does not read it.
     */
    public PaymentResultSingleActionCardProvider setDealSrc(String dealSrc) {
        mDealSrc = dealSrc;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        ((TextView) ButterKnife.findById(view, R.id.single_btn)).setText(mAction.getText());
    }
}
