/*
 * Renders one fixed-height payment bar in a vlayout DelegateAdapter: the payable amount, an
 * optional description with a divider, and an action button. setData stores the amount and text
 * and calls notifyItemChanged(0), which rebinds the only row. The adapter itself is the button's
 * click listener and forwards each click to the listener set most recently, so the listener can
 * change without a rebind.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.common.base.Strings;
import com.huabei.ligong.R;

public class TCPaymentBarAdapter extends DelegateAdapter.Adapter<TCPaymentBarAdapter.ViewHolder> implements View.OnClickListener {
    private final Context context;
    /**
     * Supplied by the caller and returned unchanged from onCreateLayoutHelper, so where the bar is
     * placed is decided outside this class.
     */
    private final LayoutHelper layoutHelper;
    private final int layoutResId;
    private String payableAmount;
    private String descriptionText;
    private View.OnClickListener paymentClickListener;

    public TCPaymentBarAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutResId = R.layout.tc_payment_bar_view;
    }

    /**
     * Position 0 is the only row, since getItemCount returns 1.
     */
    public void setData(String payableAmount, String descriptionText) {
        this.payableAmount = payableAmount;
        this.descriptionText = descriptionText;
        notifyItemChanged(0);
    }

    public void setPaymentClickListener(View.OnClickListener paymentClickListener){
        this.paymentClickListener = paymentClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Layout params are rebuilt on every bind: the width is the full screen width and the
        // height is dimen_dp_50. For example, on a 1080-pixel-wide screen the bar is 1080 pixels
        // wide whatever the parent measures.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int paymentBarHeight = context.getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_50);
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(screenWidth,paymentBarHeight);
        holder.itemView.setLayoutParams(layoutParams);
        // The adapter is attached rather than the stored listener, so a listener set after binding
        // still receives clicks through onClick.
        holder.actionTv.setOnClickListener(this);
        holder.setData(payableAmount, descriptionText);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before any listener is set are ignored.
        if(paymentClickListener != null){
            paymentClickListener.onClick(v);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView amountTv;
        private TextView dividerTv;
        private TextView descriptionTv;
        private TextView actionTv;

        public ViewHolder(View view) {
            super(view);
            amountTv = (TextView) ButterKnife.findById(view, R.id.amount_tv);
            dividerTv = (TextView) ButterKnife.findById(view, R.id.divider_tv);
            descriptionTv = (TextView) ButterKnife.findById(view, com.health.im.R.id.description_tv);
            actionTv = (TextView) ButterKnife.findById(view, R.id.action_tv);
        }

        public void setData(String payableAmount, String descriptionText) {
            amountTv.setText(Strings.nullToEmpty(payableAmount));
            descriptionTv.setText(Strings.nullToEmpty(descriptionText));
            // A null or empty description hides the divider with INVISIBLE rather than GONE, so
            // the divider keeps its space in the layout.
            if(TextUtils.isEmpty(descriptionText)){
                dividerTv.setVisibility(View.INVISIBLE);
            }else {
                dividerTv.setVisibility(View.VISIBLE);
            }
        }

    }
}
