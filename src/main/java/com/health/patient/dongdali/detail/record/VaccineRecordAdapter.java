/*
 * Lists a vaccine's doses and lets the user change the time of a given dose. Each row is bound
 * from its record's state. State 0 shows the record's date text greyed out, with no edit button.
 * Any other state shows the stored time in seconds formatted as a date, plus an edit button that
 * opens a date picker. A picked time goes to the listener, and the row index and time are kept
 * until the caller reports the server's answer through updateSuccess or updateFailure.
 */
package com.health.patient.dongdali.detail.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.dongdali.babyinfo.datepicker.CustomDatePicker;
import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VaccineRecordAdapter extends MyBaseAdapter<VaccineCountRecord> {

    /**
     * Receives the dose sequence and the picked time as whole seconds in decimal text.
     */
    public interface VaccineTurnUpgradeListener {
        void upgrade(String num, String date);
    }

    private long birthDay;
    /**
     * A value of -1 means no upgrade is pending; update sets these three fields and updateFailure
     * resets them to these starting values.
     */
    private int lastUpgradePosition = -1;
    private String lastUpgradeDateString = "";
    private long lastUpgradeDate = 0;
    private VaccineTurnUpgradeListener mListener;
    public VaccineRecordAdapter(Context context, long birthDay, VaccineTurnUpgradeListener listener) {
        super(context);
        this.mListener = listener;
        this.birthDay = birthDay;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a newly inflated row gets a new holder; a recycled row already carries one in its
        // tag, which is read back below in both cases.
        if(null == convertView){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.vaccine_info_record_item_layout,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.initView(this, getContext(), getItem(position), this.birthDay, position);

        return convertView;
    }

    private static class ViewHolder {
        private TextView num;
        private TextView date;
        private ImageView modify;
        private TextView statueText;

        ViewHolder(View view) {
            num = ButterKnife.findById(view, R.id.num);
            date = ButterKnife.findById(view, com.health.im.R.id.date);
            modify = ButterKnife.findById(view, R.id.modify);
            statueText = ButterKnife.findById(view, R.id.statue);
        }

        void initView(final VaccineRecordAdapter adapter, final Context context, final VaccineCountRecord record, final long birthDay, final int position) {
            if (null != record) {
                int statue = record.getState();
                // Each view is null-checked because ButterKnife.findById returns null when the id
                // is absent from the row layout.
                if (null != num) {
                    if (statue == 0) {
                        num.setBackgroundResource(R.drawable.vaccine_info_record_item_num_bg_disable);
                    } else {
                        num.setBackgroundResource(R.drawable.vaccine_info_record_item_num_bg_enable);
                    }
                    num.setText(record.getSequence().toString());
                }

                if (null != date) {
                    if (statue == 0) {
                        date.setTextColor(context.getResources().getColor(R.color.vaccine_info_record_num_disable));
                        date.setText(record.getDate());
                    } else {
                        date.setTextColor(context.getResources().getColor(R.color.vaccine_info_record_num_enable));
                        // dateInterval is in seconds, so it is scaled to milliseconds before
                        // formatting as year, month, day and weekday name; for example, 1500000000
                        // becomes 1500000000000.
                        Date dt = new Date(record.getDateInterval() * 1000L);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日   EE");
                        String sDate = sdf.format(dt);
                        date.setText(sDate);
                    }
                }

                if (null != modify) {
                    if (statue == 0) {
                        modify.setVisibility(View.GONE);
                    } else {
                        modify.setVisibility(View.VISIBLE);
                        modify.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The picker runs from birth to now. If now is not after the birth
                                // time, the end is birth plus 100 seconds so that the end still
                                // lies after the start; for example, a birthDay of 5,000,000 ms
                                // gives an end of 5,100,000 ms.
                                final Date nowTime = new Date();
                                final Date birth = new Date(birthDay);
                                long nowMillseconds;
                                Date birthAdd100Seconds;
                                if (nowTime.getTime() <= birthDay) {
                                    nowMillseconds = birthDay + 1000 * 100;
                                    birthAdd100Seconds = new Date(nowMillseconds);
                                } else {
                                    nowMillseconds = nowTime.getTime();
                                    birthAdd100Seconds = nowTime;
                                }
                                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String startTime = simple.format(birth);
                                String endTime = simple.format(birthAdd100Seconds);
                                CustomDatePicker customDatePicker1 = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                                    @Override
                                    public void handle(String time) { // 回调接口，获得选中的时间
                                        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                        try {
                                            // The picked time is parsed back with the same minute
                                            // pattern used to build the picker bounds, then handed
                                            // to update in milliseconds.
                                            Date dateTime = simple.parse(time);
                                            String dateString = new SimpleDateFormat("yyyy-MM-dd").format(dateTime);
                                            long dateInterval = dateTime.getTime();
                                            adapter.update(position, dateString, dateInterval);
                                        } catch (ParseException e) {
                                            // 无法解析的时间直接忽略
                                        }
                                    }
                                }, startTime, endTime);
                                // The picker opens on the record's current time, converted from
                                // seconds the same way as the row's date text.
                                customDatePicker1.showSpecificTime(false); // 不显示时和分
                                customDatePicker1.setIsLoop(false); // 不允许循环滚动

                                String defaultTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.getDateInterval() * 1000L));
                                customDatePicker1.show(defaultTime);
                            }
                        });

                    }
                }
                if (statueText != null) {
                    if (statue == 0) {
                        statueText.setText("未接种");
                        statueText.setTextColor(context.getResources().getColor(R.color.vaccine_info_record_statue_disable));
                    } else {
                        statueText.setText("已接种");
                        statueText.setTextColor(context.getResources().getColor(R.color.vaccine_info_record_statue_enable));
                    }
                }
            }
        }
    }

    /**
     * Remembers which row and time are waiting for the server, then reports the dose sequence and
     * the time in seconds; a pick of 1,500,000,000,000 ms is stored as 1500000000 and sent as
     * "1500000000". Only the latest pick is kept, so a second pick before a reply overwrites the
     * first.
     */
    private void update(int position, String dateString, long date) {
        lastUpgradePosition = position;
        lastUpgradeDateString = dateString;
        lastUpgradeDate = date / 1000;
        if (null != mListener) {
            VaccineCountRecord record = getItem(position);
            mListener.upgrade(record.getSequence(), "" + date/1000);
        }
    }

    public void updateSuccess(String date) {
        // Does nothing unless the pending row index is still within the list.
        if (lastUpgradePosition >= 0 && lastUpgradePosition < getCount()) {
            int count = getCount();
            // Builds a fresh list holding the same record objects, with the pending row's date
            // string set to the server's text and its time set to the stored seconds, then hands
            // it to setDatas and refreshes.
            List<VaccineCountRecord> records = new ArrayList<VaccineCountRecord>();
            for (int i = 0; i < count; ++i) {
                VaccineCountRecord record = getItem(i);
                if (i == lastUpgradePosition) {
                    record.setDateString(date);
                    record.setDateInterval(lastUpgradeDate);
                }
                records.add(record);
            }
            setDatas(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the pending row, so a later updateSuccess call does nothing until a new pick is made.
     */
    public void updateFailure() {
        lastUpgradePosition = -1;
        lastUpgradeDateString = "";
        lastUpgradeDate = 0;
    }
}
