package com.evtario.mvp.medicationsuggestiondetail;

import android.content.Context;
import android.os.Bundle;

import com.evtario.appbase.bean.PrescriptionInfo;
import com.seldafen.app.BaseFragment;

/**
 * Base of the prescription detail fragments: holds the prescription handed on in the arguments
 * ("prescription_info") and takes newer data from the activity.
 */
public class MedicationSuggestionDetailFragment extends BaseFragment {

    protected PrescriptionInfo mPrescriptionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The prescription stays null when the arguments carry no "prescription_info". Code
            // that reads it must allow for null.
            mPrescriptionInfo = bundle.getParcelable("prescription_info");
        }
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Only stores the newer data; nothing is redrawn here.
     */
    public void onDataChanged(PrescriptionInfo prescriptionInfo) {
        mPrescriptionInfo = prescriptionInfo;
    }
}
