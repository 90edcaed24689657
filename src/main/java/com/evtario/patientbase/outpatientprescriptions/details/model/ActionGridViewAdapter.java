/*
 * Grid adapter that shows each Action as an ActionItemView, keeping a MedalViewHolder in the
 * view's tag to reach the item view on reuse.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.outpatientprescriptions.details.ActionItemView;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class ActionGridViewAdapter extends MyBaseAdapter<Action> {
    public ActionGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Action itemData = mList.get(position);
        View returnView = convertView;

        if (returnView instanceof ActionItemView) {
            // A recycled view is rebound only when position equals the parent's child count; with
            // 4 children already in the parent, position 4 is rebound while position 1 is returned
            // still showing its earlier action.
            if (position == parent.getChildCount()) {
                MedalViewHolder holder = (MedalViewHolder) returnView.getTag();
                holder.mActionItemView.setAction(itemData);
            }

        } else {
            MedalViewHolder holder = new MedalViewHolder();
            holder.mActionItemView = new ActionItemView(mContext);
            holder.mActionItemView.setAction(itemData);
            returnView = holder.mActionItemView;

            returnView.setTag(holder);
        }

        return returnView;
    }

    public void setData(List<Action> actions){
        // Null and empty input both leave the grid empty.
        if (actions == null || actions.isEmpty()) {
            mList.clear();
        } else {
            mList.clear();
            mList.addAll(actions);
        }

        // Observers are notified in both cases.
        notifyDataSetChanged();
    }

    private static class MedalViewHolder {
        public ActionItemView mActionItemView;
    }

}
