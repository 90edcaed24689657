/*
 * Item view that shows one DrugInfo's name, price, dosage text and count. init inflates the item
 * layout into this view, caches its four TextViews and fills them from mInfo. It runs both from
 * the constructor and from onFinishInflate. setDrugInfo swaps the drug and refills the same views.
 */
package com.health.patient.mydrugorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.health.im.R;
import com.evtario.appbase.bean.DrugInfo;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class OrderItemView extends SNSItemView {

    private DrugInfo mInfo;

    private TextView tvDrugsName;
    private TextView tvDrugsPrice;
    private TextView tvDrugsDosage; // 用法用量
    private TextView tvDrugsCount;

    public OrderItemView(Context context, DrugInfo drugInfo) {
        super(context);
        mInfo = drugInfo;
        init();
    }

    public void setDrugInfo(DrugInfo info) {
        mInfo = info;
        setUI();
    }

    public DrugInfo getDrugs() {
        return mInfo;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // init can run twice (constructor and onFinishInflate), so old children are removed first
        // to avoid stacking two copies of the layout.
        removeAllViews();
        // Inflating with a null root drops the layout_ params of the layout's root element;
        // addView then gives the child default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_drug_order_item, null);
        addView(view);

        tvDrugsName = (TextView) view.findViewById(R.id.tv_drugs_name);
        tvDrugsPrice = (TextView) view.findViewById(R.id.tv_drugs_price);
        tvDrugsDosage = (TextView) view.findViewById(R.id.tv_drugs_dosage);
        tvDrugsCount = (TextView) view.findViewById(R.id.tv_drugs_count);
        setUI();
    }

    private void setUI() {
        // With no drug the views keep their layout text and only an error is logged.
        if (mInfo == null) {
            Logger.e("DrugInformation is null");
        } else {
            tvDrugsName.setText(mInfo.getName());
            tvDrugsPrice.setText(mInfo.getShowPrice());
            tvDrugsDosage.setText(mInfo.getDescription());
            // The count is shown with an "X" prefix, so a count of 3 shows as "X3".
            tvDrugsCount.setText("X" + mInfo.getCountFromDoctor());
        }
    }
}
