/*
 * Shows one discount as a key text and a value text, inflated into this view. The constructor runs
 * init once, before any data is set. setData stores a discount and repaints both fields through
 * setUI.
 */
package com.evtario.patientbase.getDiscount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.patientbase.R;
import com.evtario.patientbase.bean.Discount;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class DiscountItemView extends SNSItemView {

    private Discount mDiscount;
    private final String TAG = DiscountItemView.class.getSimpleName();

    private TextView mKeyTextView;
    private TextView mValueTextView;

    public DiscountItemView(final Context context) {
        super(context);
        init();
    }


    /**
     * Init UI
     */
    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflates with this view as the parent, so the layout's children are attached here and
        // the lookups below search them.
        final View convertView = inflater.inflate(R.layout.dicount_item, this);
        mKeyTextView = ButterKnife.findById(convertView, R.id.key);
        mValueTextView = ButterKnife.findById(convertView, R.id.value);
        // Runs while mDiscount is still null, so this first call only logs.
        setUI();
    }

    public void setUI() {
        // With no discount, both texts are left as they were rather than cleared.
        if (mDiscount == null) {
            Logger.e(TAG, "mKeyValue is null!");
        } else {
            // A null or empty key or value is shown as an empty string.
            if (TextUtils.isEmpty(mDiscount.getKey())) {
                mKeyTextView.setText("");
            } else {
                mKeyTextView.setText(mDiscount.getKey());
            }

            if (TextUtils.isEmpty(mDiscount.getValue())) {
                mValueTextView.setText("");
            } else {
                mValueTextView.setText(mDiscount.getValue());
            }
        }
    }

    public Discount getData() {
        return mDiscount;
    }

    /**
     * Stores the discount and repaints at once, so no separate refresh call is needed.
     */
    public void setData(final Discount keyValue) {
        this.mDiscount = keyValue;
        setUI();
    }

}
