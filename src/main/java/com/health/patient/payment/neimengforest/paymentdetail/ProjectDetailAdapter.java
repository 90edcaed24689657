package com.health.patient.payment.neimengforest.paymentdetail;

import android.content.Context;

import com.health.patient.payment.neimengforest.KeyValueListAdapter;
import com.huabei.ligong.R;

/**
 * Cost lines of the projects of a payment: name and amount.
 */
public class ProjectDetailAdapter extends KeyValueListAdapter {
    public ProjectDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.payment_detail_project_detail_item_layout;
    }
}
