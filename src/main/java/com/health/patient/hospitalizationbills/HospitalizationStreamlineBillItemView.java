/*
 * Renders a compact bill row with only the item name and the formatted cost. init builds the
 * views, called from the bill constructor or from onFinishInflate, and setBill reruns setUI
 * against the same TextViews.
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
 * 住院费用简洁
 */
public class HospitalizationStreamlineBillItemView extends SNSItemView {

    private BillArray mBillArray;

    private TextView mTitle;
    private TextView mCost;

    public HospitalizationStreamlineBillItemView(Context context) {
        super(context);
    }

    public HospitalizationStreamlineBillItemView(Context context, BillArray billArray) {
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
        // Removing existing children first keeps repeated init calls from adding duplicate
        // layouts.
        removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_hospitalization_streamline_item, null);
        mTitle = (TextView) view.findViewById(com.seldafen.R.id.title);
        mCost = (TextView) view.findViewById(com.health.im.R.id.cost);

        addView(view);

        setUI();
    }

    private void setUI() {
        // Fields are only ever written, never cleared: a null bill, an empty name or an empty cost
        // leaves the TextView's current text in place, including text from an earlier bill when
        // the view is reused.
        if (mBillArray != null) {

            if (!TextUtils.isEmpty(mBillArray.getItemName())) {
                mTitle.setText(mBillArray.getItemName());
            }

            if (!TextUtils.isEmpty(mBillArray.getItemCost())) {
                mCost.setText(String.format(mContext.getString(R.string.cost), mBillArray.getItemCost()));
            }
        }
    }

    public void setBill(BillArray bill) {
        this.mBillArray = bill;
        setUI();
    }

    public BillArray getBill() {
        return mBillArray;
    }
}
