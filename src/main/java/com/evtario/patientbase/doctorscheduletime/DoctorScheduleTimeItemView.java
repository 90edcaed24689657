/*
 * Renders one time slot of a doctor's schedule as a list row. It inflates its layout into itself
 * and shows the registration time with the slot's start-end range and remaining count. When slots
 * remain, a click posts a DoctorScheduleTimeEvent on the default EventBus. The row is rebuilt from
 * both constructors and from onFinishInflate, while setDoctorScheduleTime refreshes only texts and
 * styling.
 */
package com.evtario.patientbase.doctorscheduletime;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtario.patientbase.R;
import com.evtario.patientbase.bean.DoctorScheduleTime;
import com.evtario.patientbase.event.DoctorScheduleTimeEvent;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

public class DoctorScheduleTimeItemView extends SNSItemView {
    private DoctorScheduleTime mDoctorSchedule;
    /**
     * Set only by the three-argument constructor; no other member assigns it.
     */
    private String mRegTime;
    private View mConvertView;

    private TextView schedule_time;
    private TextView schedule_count;

    public DoctorScheduleTimeItemView(Context context) {
        super(context);
        init();
    }

    public DoctorScheduleTimeItemView(Context context, DoctorScheduleTime doctorSchedule, String regTime) {
        super(context);
        this.mDoctorSchedule = doctorSchedule;
        this.mRegTime = regTime;
        init();
    }

    public void setDoctorScheduleTime(DoctorScheduleTime doctor) {
        this.mDoctorSchedule = doctor;
        setUI();
    }

    public DoctorScheduleTime getDoctor() {
        return mDoctorSchedule;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // Clearing first means repeated init calls, such as constructor then onFinishInflate,
        // leave one inflated row rather than stacked copies.
        this.removeAllViews();
        LayoutInflater factory = LayoutInflater.from(mContext);
        mConvertView = factory.inflate(R.layout.activity_schedule_time_item, null);
        // The height comes from schedule_item_height because inflating with a null parent drops
        // the layout root's own layout params.
        mConvertView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.schedule_item_height)));
        this.addView(mConvertView);

        schedule_time = (TextView) mConvertView.findViewById(R.id.schedule_time);
        schedule_count = (TextView) mConvertView.findViewById(R.id.schedule_count);

        setUI();
    }

    private void setUI() {
        // A row without data keeps whatever the layout shows and only logs; setDoctorScheduleTime
        // fills it later.
        if (mDoctorSchedule == null) {
            Logger.e("mDoctorSchedule is null");
            return;
        }

        // For regTime "AM", start "08:00" and end "08:30", the row reads "AM 08:00-08:30".
        schedule_time.setText(mRegTime + " " + mDoctorSchedule.getStartTime() + "-" + mDoctorSchedule.getEndTime());
        // A null or empty remain clears the count, so a rebound row does not keep the previous
        // slot's number.
        if (!TextUtils.isEmpty(mDoctorSchedule.getRemain())) {
            schedule_count.setText(mDoctorSchedule.getRemain());
        } else {
            schedule_count.setText("");
        }

        // Clickability follows getCount, not the remain text: a count of 1 or more gives a
        // clickable row with normal colors, while 0 or less greys it out.
        if (mDoctorSchedule.getCount() > 0) {
            mConvertView.setClickable(true);
            mConvertView.setBackgroundResource(R.drawable.list_item_no_top);
            schedule_time.setTextColor(mContext.getResources().getColor(R.color.second_text_color));
            schedule_count.setTextColor(mContext.getResources().getColor(R.color.second_text_color));
            mConvertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The field is read at click time, so the post carries the schedule currently
                    // bound.
                    EventBus.getDefault().post(new DoctorScheduleTimeEvent(mDoctorSchedule));
                }
            });
        } else {
            mConvertView.setClickable(false);
            mConvertView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            schedule_time.setTextColor(mContext.getResources().getColor(R.color.gray_low));
            schedule_count.setTextColor(mContext.getResources().getColor(R.color.gray_low));

        }
    }
}
