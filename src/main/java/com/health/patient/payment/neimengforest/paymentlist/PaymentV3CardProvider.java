/*
 * Renders one PaymentV3 into a card item view and routes its clicks to a PayClickListener. The
 * chained setters store the context, payment and listener, and render reads them, dereferencing
 * the payment without a check, so setPayment must run first. render looks up each view by id and
 * skips any view the layout lacks. It then sets texts, colours and visibility from payment_status
 * and display. Taps on the card, on a project row through ProjectAdapter, or on the pay button all
 * reach the listener.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.health.patient.payment.neimengforest.KeyValueListAdapter;
import com.huabei.ligong.R;
import com.seldafen.widget.ExpandableHeightListView;

import java.util.List;

public class PaymentV3CardProvider extends CardProvider<PaymentV3CardProvider> {
    /**
     * Used to build the adapters for the project and detail lists.
     */
    private Context mContext;
    private PayClickListener mPayListener;
    private PaymentV3 mPayment;

    public PaymentV3CardProvider() {
    }

    /**
     * Returns this so the Card.Builder chain can continue with further setters.
     */
    public PaymentV3CardProvider setContext(Context context) {
        mContext = context;
        return this;
    }

    public PaymentV3CardProvider setPayment(PaymentV3 payment) {
        mPayment = payment;
        return this;
    }

    public PaymentV3CardProvider setPayClickListener(PayClickListener listener) {
        mPayListener = listener;
        return this;
    }

    @Override
    public void render(@NonNull View itemView, @NonNull Card card) {
        // Lets the base provider bind the card first, before the payment-specific fields are
        // filled.
        super.render(itemView, card);

        ExpandableHeightListView projectList = ButterKnife.findById(itemView, R.id.project_list);
        List<ProjectItem> projectItemList = mPayment.getProject_array();
        // With no projects, the whole card opens the detail screen and the project list is hidden.
        if (projectItemList == null || projectItemList.isEmpty()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPayListener.detailOnClick(mPayment.getPayment_id(), mPayment.getPayment_status());
                }
            });
            if (projectList != null) {
                projectList.setVisibility(View.GONE);
            }
        } else {
            // Clears the card-wide click, so a view previously rendered for a payment without
            // projects does not keep opening the detail on any tap.
            itemView.setOnClickListener(null);
            if (projectList != null) {
                projectList.setVisibility(View.VISIBLE);

                // Each project row reports its own payment id, together with this payment's
                // status.
                ProjectAdapter adapter = new ProjectAdapter(mContext, mPayListener, mPayment.getPayment_status());
                adapter.setDatas(mPayment.getProject_array());
                projectList.setAdapter(adapter);
                projectList.setExpanded(true);
            }
        }

        TextView titleText = ButterKnife.findById(itemView, R.id.title_text);
        if (titleText != null) {
            titleText.setText(mPayment.getPayment_type_title());
        }

        TextView titleStatue = ButterKnife.findById(itemView, R.id.statue_text);
        if (titleStatue != null) {
            titleStatue.setText(mPayment.getPayment_status_text());
        }

        // This list id comes from a library's resource class rather than the app's.
        ExpandableHeightListView listView = ButterKnife.findById(itemView, com.garbenor.library.R.id.list);
        if (listView != null) {
            KeyValueListAdapter adapter = new KeyValueListAdapter(mContext);
            adapter.setDatas(mPayment.getDetail_array());
            listView.setAdapter(adapter);
            listView.setExpanded(true);
        }

        TextView payTitle = ButterKnife.findById(itemView, R.id.cost_title);
        if (payTitle != null) {
            payTitle.setText(mPayment.getPayment_text_title());
        }

        TextView payContent = ButterKnife.findById(itemView, R.id.cost_content);
        if (payContent != null) {
            // Display 1 draws the amount grey and any other value draws it orange, the reverse of
            // the paid-amount row below.
            if (mPayment.getDisplay() == 1) {
                payContent.setTextColor(Color.parseColor("#777777"));
            } else {
                payContent.setTextColor(Color.parseColor("#FF7E3B"));
            }
            payContent.setText(mPayment.getPayment_text());
        }

        View barCodeLayout = ButterKnife.findById(itemView, R.id.barcode_layout);
        if (barCodeLayout != null) {
            // For example, status 5 shows the barcode but hides both the pay bar and the
            // paid-amount row.
            if (mPayment.getPayment_status() == 1 || mPayment.getPayment_status() == 5) {
                barCodeLayout.setVisibility(View.VISIBLE);
            } else {
                barCodeLayout.setVisibility(View.GONE);
            }
        }

        View bottomLayout = ButterKnife.findById(itemView, R.id.bottom_layout);
        if (bottomLayout != null) {
            if (mPayment.getPayment_status() == 0) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }

            View pay = ButterKnife.findById(bottomLayout, R.id.pay);
            if (pay != null) {
                // The pay button is wired whether or not the bar is visible; it only matters when
                // status is 0.
                pay.setOnClickListener(mPayClickListener);
            }
        }


        // payment_status 为 1 且 display 为 1 或 2 时显示已缴费金额行，否则隐藏
        View payCostLayout = ButterKnife.findById(itemView, R.id.pay_cost_lin);
        if (payCostLayout != null) {
            if (mPayment.getPayment_status() == 1 &&
                    (mPayment.getDisplay() == 1 || mPayment.getDisplay() == 2)) {
                payCostLayout.setVisibility(View.VISIBLE);
            } else {
                payCostLayout.setVisibility(View.GONE);
            }
        }
        // With display outside 1 and 2 the title keeps whatever text the view already had, but the
        // row is hidden in that case anyway.
        TextView payCostTitle = ButterKnife.findById(itemView, R.id.pay_cost_title);
        if (payCostTitle != null && (mPayment.getDisplay() == 1 || mPayment.getDisplay() == 2)) {
            payCostTitle.setText(mPayment.getPayCostTextTitle());
        }
        TextView payCostContent = ButterKnife.findById(itemView, R.id.pay_cost_content);
        // For example, status 1 with display 1 shows the row with payment_text grey and payCost
        // orange. With display 0 nothing here is written.
        if (payCostContent != null) {
            if (mPayment.getDisplay() == 1) {
                payCostContent.setTextColor(Color.parseColor("#FF7E3B"));
                payCostContent.setText(mPayment.getPayCost());
            } else if (mPayment.getDisplay() == 2) {
                payCostContent.setTextColor(Color.parseColor("#777777"));
                payCostContent.setText(mPayment.getPayCost());
            }
        }
    }

    /**
     * Built once per provider and reads mPayment at click time, so it sends the current payment's
     * order and card fields.
     */
    private View.OnClickListener mPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPayListener != null) {
                mPayListener.payOnClick(mPayment.getDeal_src(),
                        mPayment.getOrder_id(),
                        mPayment.getCost(),
                        mPayment.getCard_id());
            }
        }
    };


    /**
     * Implemented by PaymentActivityV3, which launches payment or opens the detail screen.
     */
    public interface PayClickListener {
        void payOnClick(String dealSrc, String orderId, String cost, String cardId);

        void detailOnClick(String paymentId, int stauts);
    }
}
