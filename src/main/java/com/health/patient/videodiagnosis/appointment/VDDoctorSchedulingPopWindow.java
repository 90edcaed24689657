/*
 * Pop-up that lists a doctor's schedule slots. The constructor inflates the layout and wires the
 * list to an adapter. setNewData switches between the list and the empty prompt and refills the
 * adapter. Tapping an available slot reports it to the listener and closes the pop-up, and a touch
 * released above the content area also closes it.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.huabei.ligong.R;

import java.util.List;

/**
 * 医生的排班列表的弹窗
 *
 * @package com.health.patient.videodiagnosis.appointment
 */
public class VDDoctorSchedulingPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private final Context context;
    private ListView listView;
    private VDDoctorSchedulingAdapter adapter;
    private TextView emptyPrompt;
    private SchedulingPopWindowListener schedulingPopWindowListener;

    public VDDoctorSchedulingPopWindow(Context context) {
        this.context = context;
        initView();
        initData();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = inflater.inflate(R.layout.video_diagnosis_doctor_scheduling_view, null);
        setContentView(rootView);

        // Spans the full width and is as tall as its content needs.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the pop-up takes focus while it is shown; the background drawable is given
        // a solid color from resources.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(com.seldafen.R.color.share_view_bg));
        setBackgroundDrawable(dw);

        // 点击内容区域以上的部分时关闭弹窗
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top of the content view is read on every touch, so the limit follows any
                // change in layout.
                int height = rootView.findViewById(R.id.video_diagnosis_scheduling_content).getTop();

                int y=(int) event.getY();
                // Only the release counts. For example, with the content top at 600, a release at
                // y 400 closes the pop-up, and a release at y 700 leaves it open.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes each touch that reaches it.
                return true;
            }
        });

        listView = (ListView) ButterKnife.findById(rootView,R.id.scheduling_list);
        listView.setOnItemClickListener(this);

        emptyPrompt = (TextView) ButterKnife.findById(rootView,R.id.empty_prompt);
    }

    private void initData(){
        adapter = new VDDoctorSchedulingAdapter(context);
        listView.setAdapter(adapter);
    }
    /**
     * Null or empty input hides the list and shows the empty prompt. The adapter is reset in
     * either case, so no old slots remain.
     */
    public void setNewData(List<AppointmentTime> appointTimeList){
        if(appointTimeList == null || appointTimeList.isEmpty()){
            listView.setVisibility(View.GONE);
            emptyPrompt.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.VISIBLE);
            emptyPrompt.setVisibility(View.GONE);
        }
        adapter.alertData(appointTimeList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on unavailable slots do nothing and leave the pop-up open. An available slot goes
        // to the listener if one is set, and the pop-up closes even when there is no listener.
        AppointmentTime appointmentTime = adapter.getItem(position);
        if(appointmentTime.isAvailable()){
            if(getSchedulingPopWindowListener() != null){
                schedulingPopWindowListener.onSchedulingItemClick(adapter.getItem(position));
            }
            dismiss();
        }
    }

    public SchedulingPopWindowListener getSchedulingPopWindowListener() {
        return schedulingPopWindowListener;
    }

    public void setSchedulingPopWindowListener(SchedulingPopWindowListener schedulingPopWindowListener) {
        this.schedulingPopWindowListener = schedulingPopWindowListener;
    }

    /**
     * Receives the slot the user picked; only available slots reach it.
     */
    public interface SchedulingPopWindowListener{
        void onSchedulingItemClick(AppointmentTime appointmentTime);
    }
}
