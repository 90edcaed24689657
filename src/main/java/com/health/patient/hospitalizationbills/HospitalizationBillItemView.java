/*
 * Renders one bill item in full: its name, a detail line of price, quantity and norms, and its
 * cost. init inflates and binds the layout; it runs from the bill constructor, or from
 * onFinishInflate when only the plain constructor is used. setBill swaps the bill and reruns setUI
 * on the same views.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.evtario.patientbase.bean.BillArray;
import com.seldafen.app.SNSItemView;

/**
 * 住院费用
 */
public class HospitalizationBillItemView extends SNSItemView {

    private BillArray mBillArray;

    private TextView mTitle;
    private TextView mCostDetails;
    private TextView mCost;

    public HospitalizationBillItemView(Context context) {
        super(context);
    }

    public HospitalizationBillItemView(Context context, BillArray billArray) {
        super(context);
        this.mBillArray = billArray;
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // Clearing the children first means a second init does not stack a second copy of the
        // layout.
        removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_hospitalization_item, null);
        mTitle = (TextView) view.findViewById(com.seldafen.R.id.title);
        mCostDetails = (TextView) view.findViewById(R.id.cost_details);
        mCost = (TextView) view.findViewById(com.health.im.R.id.cost);

        addView(view);

        setUI();
    }

    private void setUI() {
        if (mBillArray != null) {

            if (!TextUtils.isEmpty(mBillArray.getItemName())) {
                mTitle.setText(mBillArray.getItemName());
            } else {
                mTitle.setText("");
            }

            // Price, quantity and norms fill the cost_detail resource in that order, and when
            // norms is empty every "()" in the result is removed.
            String context = String.format(mContext.getString(R.string.cost_detail), mBillArray.getItemPrice(), mBillArray.getItemNum(), mBillArray.getItemNorms());
            if (TextUtils.isEmpty(mBillArray.getItemNorms())) {
                context = context.replace("()", "");
            }
            mCostDetails.setText(context);

            // Title and cost are only written when non-empty. Otherwise they are cleared.
            if (!TextUtils.isEmpty(mBillArray.getItemCost())) {
                mCost.setText(String.format(mContext.getString(R.string.cost), mBillArray.getItemCost()));
            } else {
                mCost.setText("");
            }
        } else if (mTitle != null) {
            mTitle.setText("");
            mCost.setText("");
        }
    }

    public void setBill(BillArray bill){
        this.mBillArray = bill;
        setUI();
    }

    public BillArray getBill(){
        return mBillArray;
    }
}
