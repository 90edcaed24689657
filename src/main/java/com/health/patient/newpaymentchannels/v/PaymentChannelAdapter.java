/*
 * Turns each Channel in the adapter's list into a PaymentChannelItemView row, reusing the recycled
 * view when it is of that type and creating a new one otherwise.
 */
package com.health.patient.newpaymentchannels.v;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.health.patient.newpaymentchannels.m.Channel;
import com.seldafen.app.MyBaseAdapter;

/**
 * Rows of the payment channel list.
 */
public class PaymentChannelAdapter extends MyBaseAdapter<Channel> {

    public PaymentChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentChannelItemView view;
        // An instanceof test instead of a plain cast lets a null or other kind of convertView fall
        // through to a fresh row.
        if (convertView instanceof PaymentChannelItemView) {
            view = (PaymentChannelItemView) convertView;
        } else {
            view = new PaymentChannelItemView(getContext());
        }
        view.setData(getItem(position));
        return view;
    }
}
