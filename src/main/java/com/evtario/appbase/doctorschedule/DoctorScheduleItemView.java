/*
 * Draws one schedule slot row: a text line with the slot info and a red fee, plus a booking button
 * whose look and clickability depend on the slot. A row is built in two ways: with a schedule, the
 * constructor inflates the layout and binds the child views in init; when inflated from XML,
 * onFinishInflate clears children and calls init, which adds nothing while no schedule is set.
 * setDoctorSchedule then redraws through setUI, which needs the child views bound by init. Tapping
 * an enabled button posts a DoctorScheduleAppointmentEvent on the default EventBus instead of
 * calling anyone directly.
 */
package com.evtario.appbase.doctorschedule;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtario.appbase.R;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

public class DoctorScheduleItemView extends SNSItemView {
    public DoctorScheduleItemView(Context context) {
        super(context);
    }

    public DoctorScheduleItemView(Context context, DoctorSchedule info) {
        super(context);
        this.mDoctorSchedule = info;
        init();
    }

    /**
     * Called by the adapter's ViewHolder when a row is recycled; it only updates the views,
     * without inflating again.
     */
    public void setDoctorSchedule(DoctorSchedule info) {
        this.mDoctorSchedule = info;
        setUI();
    }

    public DoctorSchedule getDoctor() {
        return mDoctorSchedule;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        reset();
    }
    /**
     * Removes any children inflated from XML so that init is the only source of this row's
     * content.
     */
    private void reset() {
        removeAllViews();;
        init();
    }

    /**
     * Overridable so a subclass can supply a different layout, as long as it has the same four
     * view ids.
     */
    protected int layoutId() {
        return R.layout.fragment_schedule_item;
    }
    private void init() {
        // A null schedule skips inflation entirely, leaving the row empty and its view fields
        // unset.
        if(mDoctorSchedule != null){
            LayoutInflater factory = LayoutInflater.from(mContext);
            // Inflated with no parent and then added, so the layout's root parameters are not
            // applied against this view.
            View convertView = factory.inflate(layoutId(), null);
            addView(convertView);
            scheduleInfo = (TextView) convertView.findViewById(R.id.schedule_info);
            scheduleBtn = (TextView) convertView.findViewById(R.id.schedule_btn);
            scheduleDivider = convertView.findViewById(R.id.schedule_divider);
            scheduleLayout = (RelativeLayout) convertView.findViewById(R.id.schedule_layout);
            setUI();
        }
    }
    private void setUI(){
        if (mDoctorSchedule == null){
            Logger.e("mDoctorSchedule is null");
        }else{// 没有HIS科室id时只显示分隔线
            // A null HIS department id marks the row as a separator: only the divider shows and
            // the slot layout is hidden.
            if (mDoctorSchedule.getDeptIdFromHIS() == null) {
                scheduleDivider.setVisibility(VISIBLE);
                scheduleLayout.setVisibility(GONE);
            } else {
                scheduleDivider.setVisibility(GONE);
                scheduleLayout.setVisibility(VISIBLE);
                scheduleInfo.setVisibility(VISIBLE);
                // Without fee text, the info line shows regInfo alone with no coloring.
                if (TextUtils.isEmpty(mDoctorSchedule.getRegCostString())) {
                    scheduleInfo.setText(mDoctorSchedule.getRegInfo());
                } else {
                    // Builds "info fee" and colors the fee red; for regInfo "Morning" and fee
                    // "¥10" the text is "Morning ¥10", lastIndexOf gives 8, and characters 8 to 11
                    // turn red. Using lastIndexOf picks the appended copy even if regInfo contains
                    // the same fee text.
                    String str = mDoctorSchedule.getRegCostString();
                    str = mDoctorSchedule.getRegInfo() + " " + str;
                    int index = str.lastIndexOf(mDoctorSchedule.getRegCostString());
                    SpannableString style = new SpannableString(str);
                    // EXCLUSIVE_INCLUSIVE lets text typed at the end of the span take the red
                    // color, while text inserted at its start does not.
                    style.setSpan(new ForegroundColorSpan(Color.RED), index, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    scheduleInfo.setText(style);
                }
                if (!mDoctorSchedule.isSupportRegist()){
                    scheduleBtn.setVisibility(GONE);
                }else{
                    scheduleBtn.setVisibility(VISIBLE);
                    // Any non-zero remaining-slot flag enables the button; 0 falls through to the
                    // disabled styling below.
                    if (mDoctorSchedule.getHasRegistration() != 0){
                        scheduleBtn.setEnabled(true);
                        scheduleBtn.setClickable(true);
                        // The handler reads mDoctorSchedule when tapped, not when set, so a
                        // recycled row posts whatever schedule it shows at that moment, and skips
                        // posting if that schedule has no HIS department id.
                        scheduleBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDoctorSchedule != null && mDoctorSchedule.getDeptIdFromHIS() != null) {
                                    EventBus.getDefault().post(new DoctorScheduleAppointmentEvent(mDoctorSchedule));
                                }
                            }
                        });
                        // Exactly 1 marks the current slot, with the filled register style; every
                        // other value gets the outlined schedule style.
                        if (1 == mDoctorSchedule.isCurrent()){
                            scheduleBtn.setBackgroundResource(R.drawable.attention_bg);
                            scheduleBtn.setTextColor(getResources().getColor(R.color.white));
                            scheduleBtn.setText(R.string.register_label);
                        }else{
                            scheduleBtn.setBackgroundResource(R.drawable.hos_detail_call_bg);
                            scheduleBtn.setTextColor(getResources().getColor(R.color.primary));
                            scheduleBtn.setText(R.string.schedule_label);
                        }

                    }else{
                        // Both enabled and clickable are cleared, and the text, color and
                        // background switch to the unavailable look.
                        scheduleBtn.setEnabled(false);
                        scheduleBtn.setClickable(false);
                        scheduleBtn.setText(R.string.reservation_state_disable);
                        scheduleBtn.setTextColor(getResources().getColor(R.color.btn_enable_color));
                        scheduleBtn.setBackgroundResource(R.drawable.reservation_state_disable_bg);
                    }

                }

            }
        }
    }
    /**
     * Set in the constructor or by setDoctorSchedule; the click handler and setUI read it each
     * time they run.
     */
    private DoctorSchedule mDoctorSchedule;
    private TextView scheduleInfo;
    private TextView scheduleBtn;
    private View scheduleDivider;
    private RelativeLayout scheduleLayout;


}
