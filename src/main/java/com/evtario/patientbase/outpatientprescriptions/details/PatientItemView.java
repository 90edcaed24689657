/*
 * Row view that shows one KeyValue as two text fields. init inflates the row layout and finds the
 * key and value TextViews. setData stores the pair and redraws at once through setUI, which fills
 * or clears each field.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class PatientItemView extends SNSItemView {
    private final String TAG = PatientItemView.class.getSimpleName();

    TextView mKeyTextView;
    TextView mValueTextView;

    private KeyValue mKeyValue;

    public PatientItemView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // Clearing children first keeps init from stacking a second layout when it runs both from
        // the constructor and from onFinishInflate.
        removeAllViews();

        LayoutInflater factory = LayoutInflater.from(mContext);
        // Inflated with no parent, then added as this view's only child.
        View convertView = factory.inflate(R.layout.prescription_item_style, null);
        addView(convertView);

        mKeyTextView = (TextView) convertView.findViewById(R.id.key);
        mValueTextView = (TextView) convertView.findViewById(R.id.value);
    }

    public void setUI() {
        bindView();

        // A null pair is only logged, and the TextViews keep whatever they showed last.
        if (mKeyValue == null) {
            Logger.e(TAG, "mKeyValue is null!");
            return;
        }

        // Empty keys or values clear the previous text, so a recycled row shows no stale text for
        // that field.
        if (!TextUtils.isEmpty(mKeyValue.getKey())) {
            mKeyTextView.setText(mKeyValue.getKey());
        } else {
            mKeyTextView.setText("");
        }

        if (!TextUtils.isEmpty(mKeyValue.getValue())) {
            mValueTextView.setText(mKeyValue.getValue());
        } else {
            mValueTextView.setText("");
        }
    }

    public KeyValue getData() {
        return mKeyValue;
    }

    public void setData(KeyValue data) {
        // The stored pair is what getData returns afterwards.
        mKeyValue = data;

        setUI();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

}
