/*
 * Presents the appointment order request to a CreateAppointmentOrderIdView. It shows progress,
 * forwards all fourteen arguments in the same order to its CreateAppointmentOrderIdInteractorImpl,
 * and receives the outcome as the finished-listener. Both outcomes hide progress first, then pass
 * the raw result or error string straight to the view, with no parsing and no alert handling.
 */
package com.evtario.patientbase.createappointmentorderid;

import android.content.Context;

public class CreateAppointmentOrderIdPresenterImpl implements CreateAppointmentOrderIdPresenter,
		OnCreateAppointmentOrderIdFinishedListener {

	private final CreateAppointmentOrderIdView mView;
	private final CreateAppointmentOrderIdInteractor mInteractor;

	/**
	 * The Context is used only to build the interactor and is not stored here.
	 */
	public CreateAppointmentOrderIdPresenterImpl(CreateAppointmentOrderIdView mView, Context context) {
		this.mView = mView;
		this.mInteractor = new CreateAppointmentOrderIdInteractorImpl(context);
	}

	@Override
	public void onCreateAppontmentOrderIdSuccess(String result) {
		mView.hideProgress();
		mView.createAppointmentOrderIdSuccess(result);
	}

	/**
	 * Unlike the appointment presenter, this sends every failure to the view; there is no
	 * ServerResponseErrorAlert path.
	 */
	@Override
	public void onCreateAppontmentOrderIdFailure(String error) {
		mView.hideProgress();
		mView.createAppointmentOrderIdFailure(error);
	}

	@Override
	public void registerAppointmentCreateByTimeSlotV1(String doctorGuid,
	                                                  String cardId,
	                                                  String healthCardId,
	                                                  String time,
	                                                  String deptIdFromHIS,
	                                                  String infoId,
	                                                  String address,
	                                                  String event,
	                                                  String type,
	                                                  String memo,
	                                                  String confirmCode,
	                                                  String startTime,
	                                                  String endTime,
	                                                  String timeSlotSeq) {
		// Progress is shown first so that the hideProgress in the callbacks never runs before it.
		// The argument order must mirror the interactor's signature, because every parameter is a
		// String and a swap would still compile.
		mView.showProgress();
		mInteractor.registerAppointmentCreateByTimeSlotV1(
				doctorGuid,
				cardId,
				healthCardId,
				time,
				deptIdFromHIS,
				infoId,
				address,
				event,
				type,
				memo,
				confirmCode,
				startTime,
				endTime,
				timeSlotSeq,
				this);
	}
}
