/*
 * Binds each DrugOrderData to one list row: the drug lines, price label and value, time, status,
 * and a payment area shown only when the order asks for it. Clicks on payment_view are registered
 * as child clicks. They therefore reach the OnItemChildClickListener instead of the row click.
 */
package com.health.patient.mydrugorder.v2.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.patient.mydrugorder.v2.DrugOrderData;
import com.health.patient.mydrugorder.v2.DrugSummary;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DrugOrdersAdapter extends BaseQuickAdapter<DrugOrderData, BaseViewHolder> {

    public DrugOrdersAdapter() {
        // Starts with an empty mutable list so pages can later be appended or replaced.
        super(R.layout.fragment_drug_order_list_item_view, new ArrayList<DrugOrderData>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugOrderData drugOrderData) {
        // A null item is only logged, and the row's views keep whatever they held before.
        if (drugOrderData == null) {
            Logger.e("drugOrderData is null");
            return;
        }
        helper.setText(R.id.drug_info, getDrugInfo(drugOrderData.getDrugList()))
                .setText(R.id.price_key, drugOrderData.getPriceText())
                .setText(R.id.price_value, drugOrderData.getPrice())
                .setText(R.id.time_info, drugOrderData.getTime())
                .setText(R.id.status_info, drugOrderData.getStatusText())
                .setVisible(com.health.im.R.id.payment_layout, drugOrderData.showPaymentView())
                .addOnClickListener(R.id.payment_view);
    }

    /**
     * Joins each drug's text with newlines and adds none at the end. For example, drugs "A" and
     * "B" give "A\nB", and an empty list gives "".
     */
    private String getDrugInfo(List<DrugSummary> drugInfoList) {
        if (drugInfoList.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (final DrugSummary drugSummary : drugInfoList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(drugSummary.getDrugInfo());
        }
        return stringBuilder.toString();
    }
}
