/*
 * One key/value row in a deposit info card. It inflates its layout and shows an Info object's key
 * and value, replacing the text whenever setData is called.
 */
package com.health.patient.paydeposit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.health.im.R;
import com.evtario.appbase.bean.Info;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class PayDepositItemView extends SNSItemView {
    @BindView(R.id.key)
    TextView mKeyTextView;
    @BindView(R.id.value)
    TextView mValueTextView;

    private Info mInfo;
    private final String TAG = PayDepositItemView.class.getSimpleName();

    public PayDepositItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // setUI runs here before any data is set, so it logs the null-data error and leaves the
        // text views unchanged.
        LayoutInflater.from(getContext()).inflate(R.layout.pay_deposit_item, this);
        setUI();
    }

    /**
     * A null or empty key or value is shown as an empty string.
     */
    public void setUI() {
        bindView();
        if (mInfo == null) {
            Logger.e(TAG, "mKeyValue is null!");
        } else {
            if (TextUtils.isEmpty(mInfo.getKey())) {
                mKeyTextView.setText("");
            } else {
                mKeyTextView.setText(mInfo.getKey());
            }
            if (TextUtils.isEmpty(mInfo.getValue())) {
                mValueTextView.setText("");
            } else {
                mValueTextView.setText(mInfo.getValue());
            }
        }
    }

    public Info getData() {
        return mInfo;
    }

    /**
     * Each call stores the new Info and redraws both text views right away.
     */
    public void setData(Info data) {
        this.mInfo = data;
        setUI();
    }
}
