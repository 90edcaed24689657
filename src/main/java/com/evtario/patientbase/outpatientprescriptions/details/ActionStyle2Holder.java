/*
 * Holder for the two-button action bar row. It finds the status, left and right views and
 * registers the inherited click handler on both buttons; the status view gets no listener.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.view.View;
import android.widget.TextView;

import com.evtario.patientbase.R;

public class ActionStyle2Holder extends AbsActionStyleHolder {
    TextView mStatus;
    TextView mLeftAction;
    TextView mRightAction;

    public ActionStyle2Holder(View view) {
        super(view);

        mStatus = (TextView) view.findViewById(R.id.status);

        mLeftAction = (TextView) view.findViewById(R.id.actionleft);
        mLeftAction.setOnClickListener(this);
        mRightAction = (TextView) view.findViewById(R.id.actionRight);
        mRightAction.setOnClickListener(this);
    }
}
