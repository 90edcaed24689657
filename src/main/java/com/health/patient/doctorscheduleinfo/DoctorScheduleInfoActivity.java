/*
 * Creates an appointment from the inherited schedule, doctor and registration card data. It
 * finishes itself on CloseScheduleActivityEvent and hands every other bus event to the parent
 * handler.
 */
package com.health.patient.doctorscheduleinfo;

public class DoctorScheduleInfoActivity extends AbsDoctorScheduleInfoActivity {
	
	@Override
	public void showAppointmentDialog() {
		// When no time slot was chosen, the start time, end time and slot sequence stay null and
		// are passed on as null. The schedule, doctor and registration card fields must be set.
		String starttime = null;
		String endtime = null;
		String timeslot = null;
		if (mDoctorScheduleTime != null) {
			starttime = mDoctorScheduleTime.getStartTime();
			endtime = mDoctorScheduleTime.getEndTime();
			timeslot = mDoctorScheduleTime.getTimeSlotSeq();
		} 
		mCreateAppointmentPresenter.registerAppointmentCreate(mScheduleInfo.getDeptIdFromHIS(),
				                            mDoctorInfo.getDoctor_guid(), mRegistrationCard.getCard_id(), 
				                            mRegistrationCard.getHealth_card_id(),mScheduleInfo.getRegDate(),
				                            starttime, endtime, timeslot, mScheduleInfo.getInfoId(), "");
	}
		
	@Override
	public void onEventMainThread(Object object) {
		if (object instanceof CloseScheduleActivityEvent) {
			finish();
		} else {
			super.onEventMainThread(object);
		}
	}
}
