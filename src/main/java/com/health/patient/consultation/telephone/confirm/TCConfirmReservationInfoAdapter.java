/*
 * Shows one reservation-info row inside a vlayout DelegateAdapter: cost, answer phone, an optional
 * order time, membership discount, description and a pictures marker, all taken from one
 * TelephoneConsultationOrder. A full bind goes through ViewHolder.refreshUI, which delegates to
 * refreshDiscountUI and refreshDescriptionUI. A bind that carries a payload rewrites only the
 * discount text. setData swaps the order without notifying, so the caller must trigger the rebind.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.common.base.Strings;
import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.huabei.ligong.R;

import java.util.List;

public class TCConfirmReservationInfoAdapter extends DelegateAdapter.Adapter<TCConfirmReservationInfoAdapter.ViewHolder> {
    public Context context;
    /**
     * Read on every full bind; refreshUI dereferences it and its TCConfirmOrderModel without null
     * checks, so both must be non-null before the row binds.
     */
    public TelephoneConsultationOrder consultationOrder;
    /**
     * Serves both as the layout to inflate and as the view type returned by getItemViewType.
     */
    public int layoutResId;
    /**
     * If it is never set, null is passed to the discount row, which then has no click handler.
     */
    private View.OnClickListener onDiscountItemClickListener;


    public TCConfirmReservationInfoAdapter(Context context, TelephoneConsultationOrder consultationOrder) {
        this.context = context;
        this.consultationOrder = consultationOrder;
        this.layoutResId = R.layout.tc_confirm_reservation_info;
    }

    /**
     * Only replaces the reference; the row keeps its old content until the adapter is told to
     * rebind.
     */
    public void setData(TelephoneConsultationOrder consultationOrder) {
        this.consultationOrder = consultationOrder;
    }

    public void setDiscountItemClickListener(View.OnClickListener discountItemClickListener){
        onDiscountItemClickListener = discountItemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout helper, matching getItemCount returning 1.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId,parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(consultationOrder);
        // Reattached after every full refresh, so a listener changed through
        // setDiscountItemClickListener takes effect on the next full bind.
        holder.membershipDiscountLl.setOnClickListener(onDiscountItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Partial update: the first payload carries the new discount text
        if (payloads != null && !payloads.isEmpty()) {
            // Only the first payload is read, and it must be a String or null, since any other
            // type fails the cast. For example, notifyItemChanged(0, text) ends here and changes
            // only discountTipsTv, leaving its colour and visibility as they were.
            String newDiscountData = (String) payloads.get(0);
            holder.discountTipsTv.setText(Strings.nullToEmpty(newDiscountData));
        } else {
            // With no payloads the row is fully rebound through refreshUI.
            onBindViewHolder(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView answerPhoneTv;
        private TextView costTv;
        private TextView orderTime;
        private TextView discountTipsTv;
        private LinearLayout membershipDiscountLl;
        private TextView dividerLineBelowDiscountTv;
        private TextView descriptionTv;
        private TextView dividerBelowDescriptionTv;
        private TextView picturesTv;
        private LinearLayout orderTimelin;
        private LinearLayout descriptionLl;



        public ViewHolder(View view) {
            super(view);
            answerPhoneTv = (TextView) ButterKnife.findById(view, R.id.answer_phone_et);
            costTv = (TextView) ButterKnife.findById(view, R.id.cost_tv);
            discountTipsTv = (TextView) ButterKnife.findById(view, R.id.discount_tips_tv);
            membershipDiscountLl = (LinearLayout) ButterKnife.findById(view, R.id.member_discount_ll);
            dividerLineBelowDiscountTv = (TextView) ButterKnife.findById(view, R.id.divider_line_below_discount_tv);
            // The description id comes from com.health.im.R, while the other ids come from this
            // module's R.
            descriptionTv = ButterKnife.findById(view, com.health.im.R.id.description_tv);
            descriptionLl = ButterKnife.findById(view, R.id.description_ll);
            dividerBelowDescriptionTv = (TextView) ButterKnife.findById(view, R.id.divider_below_description_tv);
            picturesTv = (TextView) ButterKnife.findById(view, R.id.pictures_tv);
            orderTime = (TextView) ButterKnife.findById(view, R.id.order_time);
            orderTimelin = ButterKnife.findById(view, R.id.order_timelin);

        }


        private void refreshUI(TelephoneConsultationOrder consultationOrder) {
            costTv.setText(Strings.nullToEmpty(consultationOrder.getCost()));
            answerPhoneTv.setText(Strings.nullToEmpty(consultationOrder.getAnswerPhone()));

            // The time row shows only when both the display time and the schedule id are
            // non-empty; for example, a display time with an empty schedule id hides the row.
            if(consultationOrder.getDisplayTime()!= null && !TextUtils.isEmpty(consultationOrder.getDisplayTime()) &&
                    !TextUtils.isEmpty(consultationOrder.getScheduleId())){
                orderTimelin.setVisibility(View.VISIBLE);
                orderTime.setText(Strings.nullToEmpty(consultationOrder.getDisplayTime()));
            }else {
                orderTimelin.setVisibility(View.GONE);
            }


            refreshDiscountUI(consultationOrder.getTCConfirmOrderModel());
            // nullToEmpty turns a null description into empty text, which refreshDescriptionUI
            // treats as "hide".
            refreshDescriptionUI(Strings.nullToEmpty(consultationOrder.getDescription()));

            List<String> imageList = consultationOrder.getImageList();
            // Only whether pictures exist is shown; the images themselves are not rendered by this
            // row.
            if(imageList != null && !imageList.isEmpty()){
                picturesTv.setVisibility(View.VISIBLE);
            }else {
                picturesTv.setVisibility(View.GONE);
            }
        }

        private void refreshDiscountUI(TCConfirmOrderModel tcConfirmOrderModel) {
            // For non-members the discount row and its divider are hidden, and the discount text
            // is left untouched.
            if(tcConfirmOrderModel.isMember()){
                // When the rights discount equals this fixed string it is drawn with color_999999;
                // any other value uses color_252525. In both cases the text itself is shown as
                // received.
                if(TextUtils.equals("\u65e0\u4f18\u60e0",tcConfirmOrderModel.getRightsDiscount())){
                    discountTipsTv.setTextColor(discountTipsTv.getContext().getResources().getColor(com.seldafen.R.color.color_999999));
                }else {
                    discountTipsTv.setTextColor(discountTipsTv.getContext().getResources().getColor(com.health.im.R.color.color_252525));
                }
                discountTipsTv.setText(tcConfirmOrderModel.getRightsDiscount());
                membershipDiscountLl.setVisibility(View.VISIBLE);
                dividerLineBelowDiscountTv.setVisibility(View.VISIBLE);
            }else {
                membershipDiscountLl.setVisibility(View.GONE);
                dividerLineBelowDiscountTv.setVisibility(View.GONE);
            }
        }

        private void refreshDescriptionUI(String description) {
            // The description block and its divider are hidden or shown together, so no lone
            // divider remains.
            if(TextUtils.isEmpty(description)){
                descriptionLl.setVisibility(View.GONE);
                dividerBelowDescriptionTv.setVisibility(View.GONE);
            }else {
                descriptionTv.setText(description);
                descriptionLl.setVisibility(View.VISIBLE);
                dividerBelowDescriptionTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
