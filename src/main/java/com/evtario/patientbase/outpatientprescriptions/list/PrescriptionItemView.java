/*
 * Displays one key/value row by inflating prescription_item into itself and keeping references to
 * its key and value TextViews. setData stores the KeyValue and renders it at once through setUI.
 * init runs in the constructor and again from onFinishInflate, and each time it first removes
 * existing children so only one inflated copy stays attached.
 */
package com.evtario.patientbase.outpatientprescriptions.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

/**
 *
 * SNSItemView ---->PrescriptionItemView
 *
 */

public class PrescriptionItemView extends SNSItemView {

    private final String TAG = PrescriptionItemView.class.getSimpleName();

    TextView mKeyTextView;

    TextView mValueTextView;

    private KeyValue mKeyValue;

    public PrescriptionItemView(Context context) {
        super(context);
        init();
    }
    private void init() {
        // Clearing children first stops a second init call from adding another copy of the layout.
        removeAllViews();
        LayoutInflater factory = LayoutInflater.from(mContext);
        View convertView =  factory.inflate(R.layout.prescription_item,null);
        addView(convertView);

        mKeyTextView = (TextView) convertView.findViewById(R.id.key);
        mValueTextView = (TextView) convertView.findViewById(R.id.value);
    }
    public void setUI() {
        bindView();
        //判断是否存在KeyValue型数据，并显示在UI上
        if (mKeyValue == null) {
            // A null row, such as getItem returns for an out-of-range position, is only logged and
            // leaves the previous text showing.
            Logger.e(TAG, "mKeyValue is null!");
        } else {
            // An empty key or value clears that TextView's text, which matters
            // when the view is reused for another row.
            if (!TextUtils.isEmpty(mKeyValue.getKey())) {
                Logger.d(TAG, "mKeyTextView: "+mKeyTextView+", mKeyValue: "+mKeyValue);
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
    }
    public KeyValue getData() {
        return mKeyValue;
    }

    public void setData(KeyValue mData) {
        // Stores the row and renders it immediately; getData returns this same object.
        this.mKeyValue = mData;
        setUI();
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
}
