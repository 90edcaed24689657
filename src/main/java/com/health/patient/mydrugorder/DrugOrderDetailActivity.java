/*
 * Shows one drug order passed in as a parcelable extra: status, trade time and cost in text views,
 * then one OrderItemView per drug appended to drugs_layout.
 */
package com.health.patient.mydrugorder;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.evtario.appbase.bean.DrugInfo;
import com.evtario.appbase.bean.OrderInfo;
import com.evtario.patientbase.PatientBaseActivity;

/**
 * 药品订单详情（第一版）: shows the order handed on by MyDrugOrderListActivity.
 */
public class DrugOrderDetailActivity extends PatientBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_order_detail);
        decodeSystemTitle(R.string.title_order_detail, backClickListener);

        Bundle bundle = getIntent().getExtras();
        // With no extras, or no order under intent_param_key_order_info, only the title and the
        // empty layout are shown.
        OrderInfo orderInfo = bundle == null ? null : (OrderInfo) bundle.getParcelable("intent_param_key_order_info");
        if (orderInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_status)).setText(orderInfo.getStatusText());
        ((TextView) findViewById(R.id.tv_time)).setText(orderInfo.getTradeTime());
        ((TextView) findViewById(R.id.tv_price)).setText(orderInfo.getCost());
        LinearLayout drugsLayout = (LinearLayout) findViewById(R.id.drugs_layout);
        // A null medicine list adds no rows. Views are added once, in onCreate.
        if (orderInfo.getMedicine() != null) {
            for (DrugInfo drugInfo : orderInfo.getMedicine()) {
                drugsLayout.addView(new OrderItemView(this, drugInfo));
            }
        }
    }
}
