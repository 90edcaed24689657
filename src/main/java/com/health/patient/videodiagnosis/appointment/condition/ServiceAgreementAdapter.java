/*
 * Shows a single agreement row in a vlayout list, made of a checkbox and the agreement's name.
 * Tapping the name opens the agreement URL in a web view. The checked state is kept in two places:
 * defaultChecked, seeded by the constructor, and the selection of the most recently bound checkbox
 * view. Every toggle writes both and then notifies the optional AgreementStatusChangedListener.
 * isChecked may be called before any bind, and then it answers from defaultChecked.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientUiUtils;
import com.seldafen.util.Logger;

public class ServiceAgreementAdapter extends DelegateAdapter.Adapter<ServiceAgreementAdapter.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private final Context context;
    private final LinearLayoutHelper linearLayoutHelper;
    private final int layoutResId;
    private final String agreementUrl;
    private final String name;
    /**
     * Seeded from the constructor's checked flag and overwritten by every toggle in
     * updateCheckboxSelected.
     */
    private boolean defaultChecked;

    /**
     * Checkbox of the most recently bound holder, null until the first onBindViewHolder. The
     * checkbox click listener is only attached during binding, so it finds this field already set.
     */
    private ImageView checkBoxView;

    private AgreementStatusChangedListener agreementStatusChangedListener;

    public ServiceAgreementAdapter(Context context, boolean checked, String name, String serviceAgreementUrl) {
        this.context = context;
        this.name = name;
        this.agreementUrl = serviceAgreementUrl;
        this.defaultChecked = checked;
        linearLayoutHelper = new LinearLayoutHelper();
        layoutResId = R.layout.service_agreement_view;
    }

    public void setAgreementStatusChangedListener(AgreementStatusChangedListener agreementStatusChangedListener) {
        this.agreementStatusChangedListener = agreementStatusChangedListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.agreementNameTv.setText(name);
        // The URL travels as the view's tag, so the shared click listener can read it back from
        // whichever view was clicked.
        holder.agreementNameTv.setTag(agreementUrl);
        holder.agreementNameTv.setOnClickListener(onAgreementClickListener);

        checkBoxView = holder.agreementCheckboxIv;
        // Rebinding restores defaultChecked. A toggle updates both the view and defaultChecked,
        // so a rebind keeps the user's choice.
        checkBoxView.setSelected(defaultChecked);
        holder.checkBoxFl.setOnClickListener(onCheckboxClickListener);
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so holders are only reused for rows
        // inflated from this layout.
        return layoutResId;
    }

    /**
     * Updates the view, then the remembered state, then the listener. The listener is optional and
     * is skipped when unset.
     */
    private void updateCheckboxSelected(boolean selected) {
        checkBoxView.setSelected(selected);
        defaultChecked = selected;

        if (null != agreementStatusChangedListener) {
            agreementStatusChangedListener.onAgreementStatusChanged(selected);
        }
    }

    public boolean isChecked() {
        // With no view bound yet, the constructor's flag is the only state there is.
        return null == checkBoxView ? defaultChecked : checkBoxView.isSelected();
    }

    private View.OnClickListener onCheckboxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the view's current state. For example, a selected box becomes unselected,
            // defaultChecked becomes false and the listener receives false.
            updateCheckboxSelected(!checkBoxView.isSelected());
        }
    };

    private View.OnClickListener onAgreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null or empty URL is only logged. Otherwise the web view is opened with an empty
            // title argument.
            String agreementUrl = (String) v.getTag();
            if (TextUtils.isEmpty(agreementUrl)) {
                Logger.e(TAG, "agreementUrl is empty!");
            } else {
                PatientUiUtils.gotoWebViewActivity(context, "", agreementUrl);
            }
        }
    };

    /**
     * Finds the checkbox container (which receives taps), the checkbox image and the name text
     * once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout checkBoxFl;
        private ImageView agreementCheckboxIv;
        private TextView agreementNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBoxFl = ButterKnife.findById(itemView, R.id.checkbox_fl);
            agreementCheckboxIv = ButterKnife.findById(itemView, R.id.agreement_checkbox_iv);
            agreementNameTv = ButterKnife.findById(itemView, R.id.agreement_name);
        }
    }

    /**
     * Called with the new state after each user toggle. It is not called for the initial state or
     * on rebinds.
     */
    interface AgreementStatusChangedListener {
        void onAgreementStatusChanged(boolean checked);
    }
}
