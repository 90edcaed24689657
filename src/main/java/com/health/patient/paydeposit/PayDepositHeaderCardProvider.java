/*
 * Renders a card from two values set beforehand through chained setters: the name text, and an
 * info view shown only when a PersonInfo was set.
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
 * The inpatient's name; its info action opens the inpatient's details.
 */
public class PayDepositHeaderCardProvider extends CardProvider<PayDepositHeaderCardProvider> {
    private String mName;
    private PersonInfo mPersonInfo;

    /**
     * Each setter returns this so a card can be built in one chained expression.
     */
    public PayDepositHeaderCardProvider setName(String name) {
        mName = name;
        return this;
    }

    public PayDepositHeaderCardProvider setPersonInfo(PersonInfo personInfo) {
        mPersonInfo = personInfo;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        ((TextView) ButterKnife.findById(view, R.id.name)).setText(mName);
        // A null PersonInfo hides the view with GONE, so it also takes no space.
        ButterKnife.findById(view, R.id.info).setVisibility(mPersonInfo == null ? View.GONE : View.VISIBLE);
    }
}
