/*
 * Row view for one schedule slot. It inflates its layout into itself and shows the slot's display
 * time and remaining-source text. Slots that are not available are drawn with a transparent
 * background and low grey text. setData stores the slot and redraws the row.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.huabei.ligong.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

/**
 * <在线预约>界面的<医生排班>列表的Item
 */

public class VDDoctorSchedulingItemView extends SNSItemView {
    private TextView scheduleTimeView;
    private TextView descriptionView;

    /**
     * The slot currently shown; it is null until setData is called.
     */
    private AppointmentTime appointmentTime;
    private View mContentView;

    public VDDoctorSchedulingItemView(Context context) {
        super(context);
        init();
    }

    public void setData(AppointmentTime data){
        this.appointmentTime = data;
        setUI();
    }

    public AppointmentTime getData(){
        return appointmentTime;
    }

    private void init() {
        mContentView = LayoutInflater.from(mContext)
                .inflate(R.layout.video_diagnosis_scheduling_item_view,this);

        // The two ids come from different R classes, and both must exist in the inflated layout so
        // the views found here are not null when setUI uses them.
        scheduleTimeView = (TextView) ButterKnife.findById(mContentView, com.health.im.R.id.schedule_time);
        descriptionView = (TextView) ButterKnife.findById(mContentView, R.id.schedule_description);
        // setUI runs here while appointmentTime is still null, so a new row shows empty text until
        // setData gives it a slot.
        setUI();
    }

    /**
     * A null slot clears both texts and leaves the background and colors as they were.
     */
    private void setUI() {
        if(appointmentTime == null){
            Logger.e("appointmentTime is null");
            scheduleTimeView.setText("");
            descriptionView.setText("");
        }else {
            scheduleTimeView.setText(appointmentTime.getDisplayTime());
            descriptionView.setText(appointmentTime.getRemainingSourceDes());

            // Each branch sets both the background and the two text colors. A recycled row
            // therefore never keeps the available or unavailable styling of the slot it showed
            // before.
            if(appointmentTime.isAvailable()){
                mContentView.setBackgroundResource(com.seldafen.R.drawable.list_item_no_top);
                scheduleTimeView.setTextColor(mContext.getResources().getColor(com.health.im.R.color.second_text_color));
                descriptionView.setTextColor(mContext.getResources().getColor(com.health.im.R.color.second_text_color));
            }else {
                mContentView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                scheduleTimeView.setTextColor(mContext.getResources().getColor(com.seldafen.R.color.gray_low));
                descriptionView.setTextColor(mContext.getResources().getColor(com.seldafen.R.color.gray_low));
            }
        }
    }
}
