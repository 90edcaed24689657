/*
 * Binds reminders to list rows. Each row shows the name, start date, cycle, an on/off icon and a
 * grid of reminder times filled by MedicationReminderTipsAdapter. A long press opens a popup menu
 * whose edit and delete items, like a tap on the icon, go to EditorListener with the reminder's
 * id; the activity implements that listener and sends the requests. Row data arrives only through
 * alertData, which replaces the whole list and redraws.
 */
package com.health.patient.medicationreminder.list;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.widget.ExpandableHeightGridView;

import java.util.List;

/**
 * 设置提醒列表适配器
 */

public class MedicationReminderListAdapter extends MyBaseAdapter<MedicationReminderBean> {

    /**
     * May be null; every call through it is guarded.
     */
    private EditorListener mListener;

    public MedicationReminderListAdapter(Context context, EditorListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MedicationReminderBean item = getItem(position);
        View returnView = convertView;
        final ViewHolder boundHolder;
        if (returnView == null) {
            // Inflating against parent without attaching lets the row use the parent's layout
            // params while the list adds the view itself.
            returnView = LayoutInflater.from(getContext()).inflate(R.layout.medication_reminder_list_item, parent, false);
        }
        // A reused row carries its holder in the tag, so view lookups happen once per row view.
        Object obj = returnView.getTag();
        if (obj != null && obj instanceof ViewHolder) {
            boundHolder = (ViewHolder) obj;
        } else {
            boundHolder = new ViewHolder(returnView);
            returnView.setTag(boundHolder);
        }

        // Set again on each bind so the menu acts on the item now shown in a reused row, not on
        // the item the row first held.
        returnView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Anchored to the name text so the menu opens next to the row's title.
                PopupMenu popup = new PopupMenu(getContext(), boundHolder.name);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.medication_reminder_edit, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case com.health.im.R.id.edit:
                                if (mListener != null) {
                                    mListener.editor(item.getRemindId());
                                }
                                break;
                            case com.seldafen.R.id.delete:
                                if (mListener != null) {
                                    mListener.delete(item.getRemindId());
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                popup.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        boundHolder.initUi(item, getContext(), mListener);
        return returnView;
    }

    @Override
    public int getCount() {
        // Reports zero rows when the inherited list is absent.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MedicationReminderBean getItem(int position) {
        // Returns null past the end instead of throwing; initUi ignores a null item.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    /**
     * Empties the adapter's rows, adds every element of list and redraws, so the rows change only
     * through this call.
     */
    public void alertData(List<MedicationReminderBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        View view;
        TextView name;//名称
        ImageView open;//是否开启提醒
        TextView start;//开始时间
        TextView cycle;//提醒周期
        ExpandableHeightGridView tips;

        public ViewHolder(View fView) {
            view = fView;
            name = (TextView) ButterKnife.findById(view, R.id.medication_reminder_list_item_name);
            open = (ImageView) ButterKnife.findById(view, R.id.medication_reminder_item_open);
            start = (TextView) ButterKnife.findById(view, R.id.medication_reminder_list_item_start_time);
            cycle = (TextView) ButterKnife.findById(view, R.id.medication_reminder_list_item_cycle);
            tips = (ExpandableHeightGridView) ButterKnife.findById(view, R.id.medication_reminder_list_item_tips);
        }

        /**
         * Fills each view only if the layout has it, since findById returns null for an id the row
         * lacks.
         */
        public void initUi(final MedicationReminderBean info, final Context context, final EditorListener listener) {
            if (info == null) return;
            if (name != null) {
                name.setText(info.getName());
            }
            if (open != null) {
                open.setImageResource(info.getOpen() == 1 ? R.drawable.medication_reminder_item_open : R.drawable.medication_reminder_item_close);
                // The tag holds the current on/off state, so the click handler can flip it without
                // reading the bean again.
                open.setTag(info.getOpen() == 1);
                open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object obj = open.getTag();
                        if (obj != null && obj instanceof Boolean) {
                            boolean swc = (Boolean) obj;
                            // The icon changes at once, and the request sends 0 when the reminder
                            // was on and 1 when it was off; for example, a tap on an open row
                            // shows the closed icon and sends 0.
                            if (swc) {
                                open.setTag(false);
                                open.setImageResource(R.drawable.medication_reminder_item_close);
                            } else {
                                open.setTag(true);
                                open.setImageResource(R.drawable.medication_reminder_item_open);
                            }
                            if (listener != null) {
                                listener.switch_statue(info.getRemindId(), swc ? 0 : 1);
                            }
                        }
                    }
                });
            }
            if (start != null) {
                start.setText(info.getDate());
            }
            if (cycle != null) {
                cycle.setText(info.getCycle());
            }
            if (tips != null) {
                tips.setExpanded(true);
                tips.closeTouch();
                tips.setLongClickable(false);
                // A new tips adapter on each bind, so a reused row never keeps the times of the
                // item it showed before.
                MedicationReminderTipsAdapter mAdapter = new MedicationReminderTipsAdapter(context);
                tips.setAdapter(mAdapter);
                mAdapter.alertData(info.getTime());
            }
        }
    }

    /**
     * Implemented by the list activity to turn row actions into presenter requests; operator is
     * the requested open value, 0 or 1.
     */
    public interface EditorListener {
        void editor(String id);

        void delete(String id);

        void switch_statue(String id, int operator);
    }
}
