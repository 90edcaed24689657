/*
 * Base view holder for the prescription detail action buttons. It acts as its own click listener:
 * it maps the clicked view's id to an Action, and posts weblink actions as an ActionEvent on the
 * default EventBus. The detail activity's onEventMainThread handles those events. Subclasses find
 * their views and register this holder on them, and adapters must call setAction or setActions
 * before a click arrives.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Action;
import com.evtario.patientbase.outpatientprescriptions.details.model.ActionEvent;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Action样式的抽象基类
 */
public abstract class AbsActionStyleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = AbsActionStyleHolder.class.getSimpleName();

    private static final String ACTION_TYPE_WEBLINK = "weblink";

    protected Activity mActivity;

    protected Action mAction;

    /**
     * Index 0 backs the right button and index 1 the left one, matching how ActionStyle2Adapter
     * fills them.
     */
    protected List<Action> mActions;

    public AbsActionStyleHolder(View itemView) {
        super(itemView);
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public void setActions(List<Action> actions) {
        mActions = actions;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        Action action = null;
        if (R.id.actionRight == id) {
            action = mActions.get(0);
        } else if (R.id.actionleft == id) {
            action = mActions.get(1);
        } else if (R.id.action == id) {
            action = mAction;
        } else {
            Logger.d(TAG, "unknown type");
        }

        // An unknown id leaves action null, which handleAction ignores.
        handleAction(action);
    }

    private void handleAction(Action action) {
        if (action != null && TextUtils.equals(ACTION_TYPE_WEBLINK, action.getActionType())) {
            EventBus.getDefault().post(new ActionEvent(action));
        }
    }
}
