/*
 * Renders a card with a left and a right button, labelled from the first two entries of the action
 * list.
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

import java.util.List;

/**
 * Two buttons of the payment result, labelled with the first and the second action's text.
 */
public class PaymentResultTwoActionCardProvider extends CardProvider<PaymentResultTwoActionCardProvider> {
    /**
     * The list needs at least two entries by render time: index 0 labels the left button and index
     * 1 the right one. A shorter list throws IndexOutOfBoundsException, and entries after the
     * second are not shown.
     */
    private List<Action> mActions;

    public PaymentResultTwoActionCardProvider setActions(List<Action> actions) {
        mActions = actions;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        ((TextView) ButterKnife.findById(view, R.id.left_btn)).setText(mActions.get(0).getText());
        ((TextView) ButterKnife.findById(view, R.id.right_btn)).setText(mActions.get(1).getText());
    }
}
