/*
 * Grid cell view that inflates the style 4 action layout into itself and shows one Action's title.
 * The detail activity's grid click listener reads that Action back through getAction.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Action;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class ActionItemView extends SNSItemView {
    private static final String TAG = ActionItemView.class.getSimpleName();

    private TextView mActionTextView;

    private Action mAction;

    public ActionItemView(Context context) {
        super(context);
        init();
    }


    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View convertView = mInflater.inflate(R.layout.prescription_action_style_4,
                this);

        mActionTextView = (TextView) convertView.findViewById(R.id.action);
    }

    public void setAction(Action action) {
        mAction = action;
        // A null action is only logged, so the text view keeps whatever it showed before.
        if (mAction == null) {
            Logger.i(TAG, "action is null");
        } else {
            String text = mAction.getTitle();
            // isEmpty is also true for null, so a missing title is shown as an empty string.
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            mActionTextView.setText(text);
        }
    }

    public Action getAction() {
        return mAction;
    }
}
