/*
 * Shows a patient's payments as a paged card list. syncPayments hands paged loading to the
 * presenter. updatePaymentSuccess parses the response and either appends one card per payment or
 * shows the empty state. Each card's provider calls back into this activity through
 * PayClickListener, either to start payment or to open the detail screen.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import com.alibaba.fastjson.JSONObject;
import com.peldavan.materialList.card.Card;
import com.health.patient.payment.PaymentActivity;
import com.health.patient.payment.neimengforest.paymentdetail.PaymentDetailActivity;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivityV3 extends PaymentActivity implements
        PaymentV3CardProvider.PayClickListener {
    /**
     * 分页加载病人缴费信息
     */
    @Override
    protected void syncPayments(int direction, int ID, int page_count, boolean showLoading) {
        // Passes direction, ID and page count to the presenter unchanged; the presenter's result
        // arrives through the success or failure callback.
        mPaymentPresenter.getPaymentListV3(direction, ID, page_count, showLoading);
    }

    @Override
    public void updatePaymentSuccess(String data) {
        // Ends the pull-refresh indicator first, so it stops even when the body turns out
        // unusable.
        mPullListView.onRefreshComplete();
        // Parses the whole response, then its "data" object.
        JSONObject o = JSONObject.parseObject(data).getJSONObject("data");
        // A missing "data" or a parse failure gives null instead of an exception, so such a body
        // only stops the refresh.
        PaymentModelV3 paymentModel = o == null ? null : JSonUtils.parseObjectWithoutException(o.toJSONString(), PaymentModelV3.class);
        if (paymentModel != null) {
            // The server flag is 1-based: flag 1 selects the first PaymentStatus constant, flag 2
            // the second, and so on. The constant order must therefore match the server's
            // numbering, and the flag must lie between 1 and the number of constants.
            mPaymentStatus = PaymentStatus.values()[paymentModel.getFlag() - 1];
            switch (mPaymentStatus) {
                case NORMAL:
                    refreshWithPaymentListV2(paymentModel.getArray());
                    break;
                case UNRECORD:
                case UNBINGCARD:
                case UNPATIENT:
                    showNoPaymentData();
                    break;
                // Any other status leaves the list and empty view as they are.
                default:
                    break;
            }
        }
    }

    @Override
    public void updatePaymentFail(int direction, String resultStr) {
        // Shows the server's failure text as a toast.
        ToastUtil.getInstance(this).makeText(resultStr);
    }

    /**
     * Appends cards to mCardList rather than replacing it, so successive pages add up. A page of
     * 10 payments adds 10 cards and calls dealPullable(10). An empty page adds nothing and skips
     * dealDefaultPage but still calls dealPullable(0). A null list skips both calls, yet the list
     * is still refreshed.
     */
    private void refreshWithPaymentListV2(List<PaymentV3> paymentList) {
        hideNoPayment();

        List<Card> list = new ArrayList<>();
        if (paymentList != null) {
            if (!paymentList.isEmpty()) {
                dealDefaultPage();

                for (PaymentV3 payment : paymentList) {
                    list.add(buildCard(payment));
                }
            }

            dealPullable(paymentList.size());
        }

        mCardList.addAll(list);

        hideOther();
        refreshList();
    }

    private Card buildCard(PaymentV3 payment) {
        // Each card gets its own provider instance, so the payment and listener stored in that
        // provider belong to that card alone.
        return new Card.Builder(this)
                .setTag("PAYMENT_ITEM_BOTTOM_CARD")
                .withProvider(new PaymentV3CardProvider())
                .setContext(this)
                .setLayout(R.layout.payment_v3_card_item_layout)
                .setPayClickListener(this)
                .setPayment(payment)
                .endConfig()
                .build();
    }

    @Override
    public void payOnClick(String dealSrc, String orderId, String cost, String cardId) {
        // Uses the inherited helper to launch payment with the card's deal source, order id, cost
        // and card id.
        startPayActivity(mContext, dealSrc, orderId, cost, cardId);
    }

    @Override
    public void detailOnClick(String paymentId, int stauts) {
        // Opens the detail screen with the payment id and status that the card or project row
        // reported.
        PaymentDetailActivity.start(paymentId, stauts, this);
    }
}
