/*
 * Adapter that lists actions one per row with the style 3 layout. It binds each row's title and
 * hands the row's Action to its holder, so a click resolves to that Action.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Action;

import java.util.List;

public class ActionStyle3Adapter extends RecyclerView.Adapter<ActionStyle3Holder> {

    private Context mContext;

    private List<Action> mActions;

    public ActionStyle3Adapter(Context context, List<Action> actions) {
        mContext = context;
        mActions = actions;
    }

    @Override
    public ActionStyle3Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prescription_action_style_3,
                parent, false);
        return new ActionStyle3Holder(view);
    }

    @Override
    public void onBindViewHolder(ActionStyle3Holder holder, int position) {
        // setAction replaces the holder's Action on every bind, so a recycled row never clicks
        // through to the Action it showed before.
        Action action = mActions.get(position);
        holder.setAction(action);
        holder.mActionTextView.setText(action.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return mActions == null ? 0 : mActions.size();
    }

}
