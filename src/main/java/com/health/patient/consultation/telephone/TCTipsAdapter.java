/*
 * Supplies a one-item section holding three optional texts: a tip caption, the value shown with it
 * and payment instructions. The strings are fixed at construction and applied on each bind through
 * ViewHolder.refreshUI, which hides any view whose text is empty. The constructor takes the
 * payment instructions first, before the tip caption and its value.
 */
package com.health.patient.consultation.telephone;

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
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.huabei.ligong.R;

public class TCTipsAdapter extends DelegateAdapter.Adapter<TCTipsAdapter.ViewHolder> {

    private final Context context;
    private final String tipsText;
    private final String paymentInstructions;
    private final String tipsValue;
    private final int layoutResId;

    public TCTipsAdapter(Context context, String paymentInstructions, String tipsText, String tipsValue) {
        this.context = context;
        this.tipsText = tipsText;
        this.tipsValue = tipsValue;
        this.paymentInstructions = paymentInstructions;
        layoutResId = R.layout.telephone_consultation_tips;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns a new single-item helper each time it is asked.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(paymentInstructions,tipsText, tipsValue);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, matching the single layout this adapter inflates.
        return layoutResId;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsTextTv;
        private TextView tipsValueTv;
        private TextView paymentInstructionsTv;

        public ViewHolder(View itemView) {
            super(itemView);
            tipsTextTv = ButterKnife.findById(itemView, R.id.tips_text_tv);
            tipsValueTv = ButterKnife.findById(itemView, R.id.tips_mobile_tv);
            paymentInstructionsTv = ButterKnife.findById(itemView, R.id.payment_instructions_tv);
        }


        private void refreshUI(String paymentInstructions, String tipsText, String tipsValue) {
            // The caption decides whether the value is shown at all. With an empty caption both
            // views are hidden even if the value is set, so caption "" and value "123" shows
            // neither. With a caption present, the value is still hidden on its own when it is
            // empty.
            if (TextUtils.isEmpty(tipsText)) {
                tipsTextTv.setVisibility(View.GONE);
                tipsValueTv.setVisibility(View.GONE);
            } else {
                tipsTextTv.setVisibility(View.VISIBLE);
                tipsTextTv.setText(tipsText);

                refreshTextView(tipsValueTv, tipsValue);
            }

            // Payment instructions are shown or hidden independently of the caption and value.
            refreshTextView(paymentInstructionsTv, paymentInstructions);

        }

        /**
         * Null and empty strings are treated alike, since TextUtils.isEmpty returns true for both.
         */
        private void refreshTextView(TextView textView, String value){
            if (TextUtils.isEmpty(value)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(value);
            }
        }
    }
}
