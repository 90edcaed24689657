/*
 * Lists a reminder's times as UpdateTimeEvents, kept sorted by their minute value. A mode flag,
 * set before a time picker opens, decides how the next incoming time is used by addData. In add
 * mode it is appended, subject to a 12-entry limit and a duplicate check. In edit mode it replaces
 * the row at the edit index. Each row opens the picker to edit its time or deletes itself.
 */
package com.health.patient.medicationreminder.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.evtario.appbase.event.UpdateTimeEvent;
import com.evtario.appbase.weidget.wheelview.BottomWheelMenu;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.ToastUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MedicationReminderTimeAdapter extends MyBaseAdapter<UpdateTimeEvent> {
    private final int ADDING = 0;
    private final int EDITTING = 1;
    /**
     * Starts at 0, which equals ADDING, so addData appends until markEditting is called.
     */
    private int mStatue;
    /**
     * Stays -1 until a row is tapped, then holds that row's position.
     */
    private int mEditIndex = -1;

    public MedicationReminderTimeAdapter(Context context) {
        super(context);
    }

    public void markAdd() {
        mStatue = ADDING;
    }

    public void markEditting() {
        mStatue = EDITTING;
    }

    public void setEditIndex(int index) {
        mEditIndex = index;
    }

    /**
     * Recycled rows keep their ViewHolder in the view tag. initUi runs on every bind, so the text
     * and listeners always match the current position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UpdateTimeEvent item = getItem(position);
        View returnView = convertView;
        if (null == returnView) {
            LayoutInflater inflator = LayoutInflater.from(getContext());
            returnView = inflator
                    .inflate(R.layout.medication_reminder_list_item_time_item, parent, false);
        }
        ViewHolder holder;
        Object obj = returnView.getTag();
        if (null != obj && obj instanceof ViewHolder) {
            holder = (ViewHolder) obj;
        } else {
            holder = new ViewHolder(returnView, this);
            returnView.setTag(holder);
        }
        holder.initUi(item.getTimeString(), position);
        return returnView;
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public UpdateTimeEvent getItem(int location) {
        if (null != mList && location < mList.size()) {
            return mList.get(location);
        }

        return null;
    }

    /**
     * Replaces the whole list and sorts it. The 12-entry limit and the duplicate check in addData
     * are not applied here.
     */
    public void alertData(List<UpdateTimeEvent> list) {
        mList.clear();
        mList.addAll(list);

        Collections.sort(mList, new Comparator<UpdateTimeEvent>() {
            @Override
            public int compare(UpdateTimeEvent o1, UpdateTimeEvent o2) {
                return int_compare(o1.getTime(), o2.getTime());
            }
        });

        notifyDataSetChanged();
    }

    public void addData(UpdateTimeEvent data) {
        // In add mode an empty list skips both checks. Otherwise, 12 or more entries are refused,
        // and so is a time whose minute value is already present.
        if (mStatue == ADDING) {
            if (mList.size() > 0) {
                if (mList.size() >= 12) {
                    ToastUtil.getInstance(getContext()).makeText("最多添加12条服药时间");
                    return;
                }

                for (UpdateTimeEvent t : mList) {
                    if (t.getTime() == data.getTime()) {
                        ToastUtil.getInstance(getContext()).makeText("不能重复选择同一时间");
                        return;
                    }
                }
            }
        } else if (EDITTING == mStatue) {
            // For example, with 08:00 (480) and 12:00 (720), editing row 1 to 08:00 is refused
            // because row 0 holds 480. Editing row 0 to 08:00 skips row 0 itself, finds no match,
            // and goes on to replace it.
            for(int i = 0; i < mList.size(); i++) {
                if (mEditIndex == i) {
                    continue;
                }

                UpdateTimeEvent t = mList.get(i);
                if (t.getTime() == data.getTime()) {
                    ToastUtil.getInstance(getContext()).makeText("不能重复选择同一时间");
                    return;
                }
            }
            // The old entry is removed before the new one is appended. The sort below then moves
            // the new time to its place.
            mList.remove(mEditIndex);
        } else {
            return;
        }

        mList.add(data);
        Collections.sort(mList, new Comparator<UpdateTimeEvent>() {
            @Override
            public int compare(UpdateTimeEvent o1, UpdateTimeEvent o2) {
                return int_compare(o1.getTime(), o2.getTime());
            }
        });
        notifyDataSetChanged();
    }

    public void removeData(int index) {
        mList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Returns -1, 0 or 1 by comparing the two values directly.
     */
    private int int_compare(int l, int r) {
        int ret;
        if (l < r) ret = -1;
        else if (l == r) ret = 0;
        else ret = 1;
        return ret;
    }

    /**
     * Returns the adapter's own list object, so the caller sees later edits to it.
     */
    public List<UpdateTimeEvent> getTimeArray() {
        return mList;
    }

    private static class ViewHolder {
        public ViewHolder(View view, MedicationReminderTimeAdapter adapter) {
            mAdapter = adapter;
            if (null != view) {
                textView = (TextView) ButterKnife.findById(view, R.id.content);
                imageView = (ImageView) ButterKnife.findById(view, R.id.medication_reminder_time_delete);
            }
        }

        /**
         * The index is captured at bind time and used by both click handlers. Deleting or
         * re-sorting calls notifyDataSetChanged, which rebinds the rows with fresh positions.
         */
        public void initUi(final String timeString, final int index) {
            if (null != textView) {
                textView.setText(timeString);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit mode and the edit index are set before the picker opens, so the
                        // returned time replaces this row. The picker opens only for strings with
                        // exactly one colon, seeded with the hour and minute parts.
                        mAdapter.markEditting();
                        mAdapter.setEditIndex(index);
                        String[] array = timeString.split(":");
                        if (array.length == 2) {
                            BottomWheelMenu.createTimeMenu(mAdapter.getContext(),
                                    com.health.im.R.style.ActionSheetDialogStyle, array[0], array[1]);
                        }
                    }
                });
            }

            if (null != imageView) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAdapter != null) {
                            mAdapter.removeData(index);
                        }
                    }
                });
            }

        }

        TextView textView;
        ImageView imageView;
        MedicationReminderTimeAdapter mAdapter;
    }
}
