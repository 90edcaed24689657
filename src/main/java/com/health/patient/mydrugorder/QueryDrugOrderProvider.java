/*
 * Card provider that holds one OrderInfo and renders it into a drug-order card. setOrderInfo
 * stores the order and signals a change, render writes name, status, trade time and cost into any
 * of those views the card layout has, and getOrderName builds the title from the order's medicine
 * list.
 */
package com.health.patient.mydrugorder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.DrugInfo;
import com.evtario.appbase.bean.OrderInfo;

import java.util.List;

public class QueryDrugOrderProvider extends CardProvider<QueryDrugOrderProvider> {

    /**
     * 订单对象
     */
    private OrderInfo mOrderInfo;

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public QueryDrugOrderProvider setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        // Signals that the data changed so the card shows the new order; it returns this so it can
        // be chained while building the card.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        // The base render runs first, and this method then overwrites the order fields.
        super.render(view, card);

        // Without an order, render leaves the order fields as they are in the layout.
        if (mOrderInfo != null) {
            // 订单名称
            TextView tvOrderName = (TextView) view.findViewById(R.id.tv_name);
            // Each view is null-checked, so a card layout that lacks one of these IDs still
            // renders the rest.
            if (tvOrderName != null) {
                tvOrderName.setText(getOrderName());
            }
            // 订单的状态
            TextView tvOrderStatus = (TextView) view.findViewById(R.id.tv_status);
            if (tvOrderStatus != null) {
                tvOrderStatus.setText(mOrderInfo.getStatusText());
            }
            // 订单的交易时间
            TextView tvOrderTime = (TextView) view.findViewById(R.id.tv_time);
            if (tvOrderTime != null) {
                tvOrderTime.setText(mOrderInfo.getTradeTime());
            }
            // 订单的花费
            TextView tvOrderPrice = (TextView) view.findViewById(R.id.tv_price);
            if (tvOrderPrice != null) {
                tvOrderPrice.setText(mOrderInfo.getCost());
            }
        }
    }

    /**
     * 获得订单 标题
     */
    public String getOrderName() {
        // Returns an empty string when there is no order or its medicine list is null.
        String result = "";
        if (mOrderInfo != null) {
            List<DrugInfo> drugInfoList = mOrderInfo.getMedicine();
            if (drugInfoList == null) {
                result = "";
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (DrugInfo drugInfo : drugInfoList) {
                    // 将所有的药品名称和药品数量连起来
                    stringBuffer.append(drugInfo.getName() + "*" + drugInfo.getCountFromDoctor() + "、");
                }
                int lastIndex = stringBuffer.length();
                // An empty medicine list leaves the buffer empty, so nothing is deleted and the
                // title is "".
                if (lastIndex > 0) {
                    // 删掉最后一个“、”号
                    stringBuffer.deleteCharAt(lastIndex - 1);
                }
                result = stringBuffer.toString();
            }
        }
        return result;
    }
}
