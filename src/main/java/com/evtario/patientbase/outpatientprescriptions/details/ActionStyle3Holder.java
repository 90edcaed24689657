/*
 * Holder for a single-action row; clicks on its action view reach the inherited onClick, which
 * resolves them to the Action set by the adapter.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.view.View;
import android.widget.TextView;

import com.evtario.patientbase.R;

public class ActionStyle3Holder extends AbsActionStyleHolder {
    TextView mActionTextView;

    public ActionStyle3Holder(View view) {
        super(view);

        mActionTextView = (TextView) view.findViewById(R.id.action);
        mActionTextView.setOnClickListener(this);
    }
}
