/*
 * Renders a failed-payment card from one PaymentSuccess object. The picture is loaded from its
 * icon URL together with a default drawable, and its head text, body text, hotline label and phone
 * number go into four text views on each render.
 */
package com.health.patient.paymentresult.v.provider;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.paymentresult.m.PaymentSuccess;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.seldavio.utils.ImageUtils;

/**
 * The order is not paid: the server's picture, head and text, and the customer service number to
 * call (the card's action on it).
 */
public class PaymentResultFailureProvider extends CardProvider<PaymentResultFailureProvider> {
    /**
     * This must be set before the card renders, because render calls its getters without a null
     * check.
     */
    private PaymentSuccess mPaymentFailure;

    public PaymentResultFailureProvider setPaymentFailure(PaymentSuccess paymentFailure) {
        mPaymentFailure = paymentFailure;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        ImageView icon = ButterKnife.findById(view, R.id.result_icon);
        // The default_image drawable comes from a different R class than the view ids, and it is
        // passed with the URL to ImageUtils.
        ImageUtils.setImage(mPaymentFailure.getIcon_url(), icon, com.health.im.R.drawable.default_image);
        ((TextView) ButterKnife.findById(view, R.id.result_description)).setText(mPaymentFailure.getHead_content());
        ((TextView) ButterKnife.findById(view, R.id.failure_text)).setText(mPaymentFailure.getText());
        ((TextView) ButterKnife.findById(view, R.id.consumer_hotline_key)).setText(mPaymentFailure.getKf_text());
        ((TextView) ButterKnife.findById(view, R.id.customer_service_tel)).setText(mPaymentFailure.getKf_telephone());
    }
}
