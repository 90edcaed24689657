/*
 * Row view that shows one Drug as name, specification and consumption text. init inflates the drug
 * layout and looks up the three TextViews. setData stores the Drug and calls setUI, which fills
 * each field or blanks it when empty, and onFinishInflate repeats init for XML inflation.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Drug;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class PrescriptionItemView extends SNSItemView {
    private final String TAG = PrescriptionItemView.class.getSimpleName();

    TextView mName;
    TextView mSpecifications;
    TextView mConsumption;

    private Drug mDrug;

    public PrescriptionItemView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // Removing existing children lets init run twice without leaving two copies of the layout.
        removeAllViews();

        LayoutInflater factory = LayoutInflater.from(mContext);
        View convertView = factory.inflate(R.layout.prescription_drug, null);
        addView(convertView);

        mName = (TextView) convertView.findViewById(R.id.name);
        mSpecifications = (TextView) convertView.findViewById(R.id.specifications);
        mConsumption = (TextView) convertView.findViewById(R.id.consumption);
    }

    public void setUI() {
        // bindView runs before the null check, so it is called even when there is no Drug.
        bindView();

        // Without a Drug the method logs and returns, so the three fields keep their earlier text.
        if (mDrug == null) {
            Logger.e(TAG, "mKeyValue is null!");
            return;
        }

        // Empty fields are cleared, so a recycled row does not keep its old text for them.
        if (!TextUtils.isEmpty(mDrug.getDrugs())) {
            mName.setText(mDrug.getDrugs());
        } else {
            mName.setText("");
        }

        if (!TextUtils.isEmpty(mDrug.getSpecifications())) {
            mSpecifications.setText(mDrug.getSpecifications());
        } else {
            mSpecifications.setText("");
        }

        if (!TextUtils.isEmpty(mDrug.getConsumption())) {
            mConsumption.setText(mDrug.getConsumption());
        } else {
            mConsumption.setText("");
        }
    }

    public Drug getData() {
        return mDrug;
    }

    public void setData(Drug data) {
        // Setting the data redraws immediately, so no separate setUI call is needed.
        mDrug = data;

        setUI();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        init();
    }

}
