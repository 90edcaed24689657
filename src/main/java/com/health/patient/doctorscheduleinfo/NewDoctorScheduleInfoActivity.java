/*
 * Creates an appointment by time slot and runs a payment count-down in seconds. dealCountDown
 * seeds the counter and queues the first message on a background HandlerThread. Each message
 * sleeps one second, posts a CountDownPaymentEvent through the main handler and decrements the
 * counter, then either queues the next message or posts PaymentEndLineEvent. onEventMainThread
 * shows the count as mm:ss. On the end event it shows a timeout dialog that finishes the activity,
 * and onDestroy quits the thread.
 */
package com.health.patient.doctorscheduleinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.health.patient.newpaymentchannels.event.CountDownPaymentEvent;
import com.health.patient.newpaymentchannels.event.PaymentEndLineEvent;
import com.seldafen.R;
import com.seldafen.widget.MyDialogFactory;

public class NewDoctorScheduleInfoActivity extends AbsDoctorScheduleInfoActivity {
	
	@Override
	public void showAppointmentDialog() {
		String starttime = "";
		String endtime = "";
		String timeslot = "";
		String doctorGuid = mDoctorInfo.getDoctor_guid();
		if (TextUtils.isEmpty(doctorGuid)) {
			doctorGuid = mDoctorInfo.getGuid();
		}
		// Without a chosen time slot, start and end stay empty, and the slot sequence carries the
		// schedule's registration time type instead (booking by half-day or by hour).
		if (mDoctorScheduleTime != null) {
			starttime = mDoctorScheduleTime.getStartTime();
			endtime = mDoctorScheduleTime.getEndTime();
			timeslot = mDoctorScheduleTime.getTimeSlotSeq();
		} else {
			// 按半天、按小时挂号
			 timeslot = String.valueOf(mScheduleInfo.getRegTimeType());
		}

		mCreateAppointmentOrderIdPresenter.registerAppointmentCreateByTimeSlotV1(
				                            doctorGuid, mRegistrationCard.getCard_id(), 
				                            mRegistrationCard.getHealth_card_id(), mScheduleInfo.getRegDate(),
				                            mScheduleInfo.getDeptIdFromHIS(), mScheduleInfo.getInfoId(), 
				                            "", "", "", "", "", starttime, endtime, timeslot);
	}

	
	@BindView(R.id.count_down)
	TextView countDown;
	
	private Dialog deadLineDlg;
	private HandlerThread handlerThread;
    private Handler threadHandler;
    
	private static final int MSG_UPDATE_INFO = 0x110;
	/**
	 * The field initializer runs as the activity is constructed on the main thread, so runnables
	 * posted here run on the main thread.
	 */
	private Handler mainHandler = new Handler();
	
	private long mDeadLine = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handlerThread = new HandlerThread("count_down");
	    handlerThread.start();
	    threadHandler = new Handler(handlerThread.getLooper()) {
	    	@Override
	    	public void handleMessage(Message msg) {
	    		try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	    		mainHandler.post(new Runnable() {
					
					@Override
					public void run() {
						postBusEvent(new CountDownPaymentEvent(mDeadLine));
					}
				});
	    		// With a deadline of 3, three messages run about a second apart. After the third,
	    		// the counter is 0, and PaymentEndLineEvent is posted instead of another message.
	    		mDeadLine--;
	    		if (mDeadLine > 0) {
	    			threadHandler.sendEmptyMessage(MSG_UPDATE_INFO);
	    		} else {
	    		    postBusEvent(new PaymentEndLineEvent());
	    		}
	    	}
	    };
	}

	@Override
	public void onEventMainThread(Object object) {
		if (object instanceof CloseScheduleActivityEvent) {
			finish();
		} else if (object instanceof PaymentEndLineEvent) {
			// The dialog is built once and reused, so repeated end events show the same dialog
			// instead of stacking new ones.
			if (deadLineDlg == null) {
				deadLineDlg = MyDialogFactory.getDialogFactory().showCommonDialog(this, "支付超时，系统已自动取消预约，请重新选择号源进行预约", getString(com.garbenor.library.R.string.dialog_i_know), null, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						deadLineDlg.dismiss();
						finish();
					}
				}, null, 0, com.garbenor.library.R.color.text_enable_color);
			}
			deadLineDlg.show();
		} else if (object instanceof CountDownPaymentEvent) {
			CountDownPaymentEvent et = (CountDownPaymentEvent) object;
			long actualDeadline = et.countDown();
			// For example, 125 seconds gives 2 minutes and 5 seconds, shown as "02:05".
			long min = actualDeadline / 60;
			long sec = actualDeadline % 60;
			// The update is skipped while countDown is not bound.
			if (countDown != null) {
				countDown.setVisibility(View.VISIBLE);
				countDown.setText(String.format("%02d:%02d", min, sec));
			}
		} else {
			super.onEventMainThread(object);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Quitting the looper ends the count-down loop and drops any queued message.
		if (handlerThread != null) {
			handlerThread.quit();
		}
	}
	
	@Override
	void dealCountDown(long deadLine) {
		mDeadLine = deadLine;
		// A deadline of zero or less starts no loop, so neither count nor end events are posted.
		if (mDeadLine > 0) {
			threadHandler.sendEmptyMessage(MSG_UPDATE_INFO);
		}
	}
}
