/*
 * Adapter for the bottom action bar used when a prescription has at most two actions. It yields a
 * single row that shows the status text and up to two buttons. The holder gets the whole action
 * list so that its click handler can map each button back to its Action by index.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Action;
import com.evtario.patientbase.outpatientprescriptions.list.model.Status;

import java.util.List;

public class ActionStyle2Adapter extends RecyclerView.Adapter<ActionStyle2Holder> {

    private Context mContext;

    private List<Action> mActions;

    private Status mStatus;

    public ActionStyle2Adapter(Context paramContext, Status status, List<Action> paramList) {
        this.mContext = paramContext;
        this.mStatus = status;
        this.mActions = paramList;
    }

    public ActionStyle2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionStyle2Holder(LayoutInflater.from(this.mContext)
                .inflate(R.layout.prescription_action_style_2, parent, false));
    }

    public void onBindViewHolder(ActionStyle2Holder holder, int position) {
        holder.setActions(mActions);

        // INVISIBLE rather than GONE keeps the status slot's space when there is no text.
        if (mStatus != null && !TextUtils.isEmpty(mStatus.getText())) {
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatus.setText(mStatus.getText());
        } else {
            holder.mStatus.setVisibility(View.INVISIBLE);
        }

        // The first action goes to the right button and the second to the left, and a third ends
        // binding. For example, [A, B] puts A on the right and B on the left.
        int index = 0;
        for (Action action : mActions) {
            TextView textView;
            if (index == 0) {
                textView = holder.mRightAction;
            } else if (index != 1) {
                return;
            } else {
                textView = holder.mLeftAction;
            }
            initAction(action, textView);
            index++;
        }
    }

    public int getItemCount() {
        // One row holds every button, so the count is 1 for any non-null list, even an empty one.
        return (this.mActions == null) ? 0 : 1;
    }

    private void initAction(Action action, TextView view) {
        if (action == null || TextUtils.isEmpty(action.getTitle())) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(action.getTitle());
        }
    }
}
