/*
 * Shows the outcome of cancelling an appointment, chosen by a string extra in the launching
 * intent. onContentChanged runs once setContentView has installed the layout, so the views it
 * looks up already exist. It sets the title with a back handler, then picks the success or failure
 * icon and texts, and only the failure branch fills the reason from the FAILURE_TIPS extra.
 */
package com.evtario.appbase.bj114register.cancel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.R;

public class CancelAppointmentResultActivity extends AppBaseActivity {

    /**
     * Callers put CANCEL_SUCCESS or CANCEL_FAILURE under this key; any other value matches neither
     * branch and leaves the views as the layout defines them.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String CANCEL_SUCCESS = "1";
    public static final String CANCEL_FAILURE = "2";
    public static final String FAILURE_TIPS = "failure_tips";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_114_cancel_appointment_result_layout);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        decodeSystemTitle(getString(R.string.cancel_appointment_114_title), backClickListener);
        String result = getIntent().getStringExtra(RESULT_TYPE);
        String tips = getIntent().getStringExtra(FAILURE_TIPS);
        ImageView img = ButterKnife.findById(this, R.id.icon);
        TextView tvSuccess = ButterKnife.findById(this, R.id.success_tips);
        TextView tvFailure = ButterKnife.findById(this, R.id.failure_tips);
        TextView tvReason = ButterKnife.findById(this, R.id.failure_reason);
        // The RESULT_TYPE extra must be present, because equals is called directly on the value
        // read from the intent.
        if (result.equals(CANCEL_SUCCESS)) {
            img.setImageResource(R.drawable.appointment_cancel_success);
            tvSuccess.setVisibility(View.VISIBLE);
            tvFailure.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
        } else if (result.equals(CANCEL_FAILURE)) {
            img.setImageResource(R.drawable.appointment_cancel_failure);
            tvSuccess.setVisibility(View.GONE);
            tvFailure.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(tips);
        }
    }
}
