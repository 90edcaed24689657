/*
 * Renders the appointment list rows. getView inflates a row or reuses a recycled one, caching a
 * ViewHolder in the view's tag. The holder then fills the title, subtitle, a nested key-value
 * list, cost, description and action from one AppointmentInfo. alertData replaces the whole
 * backing list and notifies the list view. AdapterHelper tells ExpandedListAdapter which row
 * layout and key/value view ids to use for each nested row.
 */
package com.health.patient.appointmentlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.list.ExpandedListAdapter;
import com.seldafen.widget.ExpandableHeightListView;

import java.util.List;

import javax.inject.Inject;

public class AppointmentAdapter extends MyBaseAdapter<AppointmentInfo> {

    @Inject
    public AppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // View lookups happen only when a row is inflated. The tag set here is what the cast in
        // the else branch reads back, so a recycled view must always have come from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_appointment_list_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getItem returns null for an out-of-range position. update then skips every field, so a
        // recycled row keeps its previous contents.
        viewHolder.update(getItem(position), getContext());
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AppointmentInfo getItem(int position) {
        // A position past the end returns null instead of throwing. A negative position still
        // reaches mList.get.
        if (mList == null || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }


    /**
     * Clears before adding, so the adapter shows exactly the passed items rather than appending to
     * them. It then notifies the list view to redraw.
     */
    public void alertData(List<AppointmentInfo> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Supplies the nested key-value row layout and the key and value view ids. The ids come from
     * another module's R class, so that layout must contain views with those ids.
     */
    private static class AdapterHelper implements com.seldafen.list.ExpandedListAdapter.Helper {

        @Override
        public int itemLayoutRes() {
            return R.layout.list_view_item_appointment_item_key_value_layout;
        }

        @Override
        public int keyId() {
            return com.health.im.R.id.key;
        }

        @Override
        public int valueId() {
            return com.health.im.R.id.value;
        }
    }

    public static class ViewHolder {
        private TextView title;
        private TextView subTitle;
        private ExpandableHeightListView keyValues;
        private TextView cost;
        private TextView descriptor;
        private TextView action;

        private View bottomLayout;

        /**
         * Each lookup may return null if the row layout lacks that id. update checks each view for
         * null, except bottomLayout.
         */
        public ViewHolder(View view) {
            title = ButterKnife.findById(view, com.seldafen.R.id.title);
            subTitle = ButterKnife.findById(view, com.health.im.R.id.sub_title);
            keyValues = ButterKnife.findById(view, com.health.im.R.id.key_values);
            cost = ButterKnife.findById(view, com.health.im.R.id.cost);
            descriptor = ButterKnife.findById(view, com.health.im.R.id.description);
            action = ButterKnife.findById(view, R.id.action);
            bottomLayout = ButterKnife.findById(view, R.id.bottom_layout);
        }

        void update(AppointmentInfo appointmentInfo, Context context) {
            if (appointmentInfo != null) {
                if (title != null) {
                    title.setText(appointmentInfo.getTitle());
                }

                if (subTitle != null) {
                    subTitle.setText(appointmentInfo.getSubTitle());
                }

                if (keyValues != null) {
                    // A new nested adapter is created on every bind, so recycled rows never share
                    // key-value state. Data is set only after the adapter is attached and
                    // expanded.
                    ExpandedListAdapter adapter = new ExpandedListAdapter(context,new AdapterHelper());
                    keyValues.setAdapter(adapter);
                    keyValues.setExpanded(true);
                    adapter.setDatas(appointmentInfo.getListData());
                    adapter.notifyDataSetChanged();
                }

                if (cost != null) {
                    cost.setText(appointmentInfo.getCost());
                }

                String describe = appointmentInfo.getDescribeInfo();
                String actionText = appointmentInfo.getAction();

                // The bottom area is removed (GONE) only when both description and action are
                // empty. bottomLayout is not null-checked, so the row layout must contain
                // R.id.bottom_layout.
                if (TextUtils.isEmpty(describe) && TextUtils.isEmpty(actionText)){
                    bottomLayout.setVisibility(View.GONE);
                }else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                if (descriptor != null) {
                    descriptor.setText(appointmentInfo.getDescribeInfo());
                }

                if (action != null) {
                    // INVISIBLE keeps the action's space in the layout, unlike GONE on the bottom
                    // area. An empty action therefore does not shift the description.
                    if (TextUtils.isEmpty(actionText)){
                        action.setVisibility(View.INVISIBLE);
                    }else {
                        action.setVisibility(View.VISIBLE);
                        action.setText(actionText);
                    }
                }
            }
        }
    }
}
