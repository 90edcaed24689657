/*
 * Card provider for the bottom deposit card. When hidePayButton(true) has been set, it hides the
 * pay view during render. The flag is set while the card is being built, before the card renders.
 */
package com.health.patient.paydeposit;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;

public class PayDepositBottomCardProvider extends CardProvider<PayDepositBottomCardProvider> {

    private boolean hidePayButton = false;//是否隐藏缴费按钮

    //此方法用来隐藏支付按钮
    public PayDepositBottomCardProvider hidePayButton(boolean hide) {
        hidePayButton = hide;
        return this;
    }

    /**
     * The button is only ever set to GONE here and never made visible again; a layout without a
     * pay view is skipped.
     */
    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        View button = ButterKnife.findById(view, R.id.pay);
        if (button != null) {
            if (hidePayButton) {
                button.setVisibility(View.GONE);
            }
        }

    }
}
