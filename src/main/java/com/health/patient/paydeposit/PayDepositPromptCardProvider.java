/*
 * Renders a card whose prompt text is the string given through setPrompt, which returns this for
 * chaining; a null prompt leaves the text empty.
 */
package com.health.patient.paydeposit;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;

/**
 * The server's note about paying the deposit.
 */
public class PayDepositPromptCardProvider extends CardProvider<PayDepositPromptCardProvider> {
    private String mPrompt;

    public PayDepositPromptCardProvider setPrompt(String prompt) {
        mPrompt = prompt;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        // The base render runs first, then the prompt view is filled.
        super.render(view, card);
        ((TextView) ButterKnife.findById(view, R.id.prompt)).setText(mPrompt);
    }
}
