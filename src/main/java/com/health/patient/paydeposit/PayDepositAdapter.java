/*
 * Shows a list of Info items as PayDepositItemView rows, reusing a recycled row of that type and
 * creating one otherwise.
 */
package com.health.patient.paydeposit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.Info;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Key and value rows of a deposit card.
 */
public class PayDepositAdapter extends MyBaseAdapter<Info> {

    public PayDepositAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayDepositItemView view;
        if (convertView instanceof PayDepositItemView) {
            view = (PayDepositItemView) convertView;
        } else {
            view = new PayDepositItemView(getContext());
        }
        view.setData(getItem(position));
        return view;
    }

    /**
     * Replaces the whole list: it clears first, so a null list leaves it empty, then tells the
     * list view to redraw.
     */
    public void alertData(List<Info> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
