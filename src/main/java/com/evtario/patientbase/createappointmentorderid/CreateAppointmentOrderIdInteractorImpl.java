/*
 * Sends the time-slot appointment order request, the V1 call on EvtarioHttpRequestUtil, and relays
 * its result to an OnCreateAppointmentOrderIdFinishedListener. The caller's fourteen strings pass
 * through unchanged, with the current user token added after timeSlotSeq. A private wrapper turns
 * the request callbacks into the listener's success and failure methods.
 */
package com.evtario.patientbase.createappointmentorderid;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class CreateAppointmentOrderIdInteractorImpl implements CreateAppointmentOrderIdInteractor {

	/**
	 * One request helper per interactor, created from the constructor's Context.
	 */
	private final EvtarioHttpRequestUtil mRequest;

	public CreateAppointmentOrderIdInteractorImpl(Context context) {
		mRequest = new EvtarioHttpRequestUtil(context);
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
	                                                  String timeSlotSeq,
	                                                  OnCreateAppointmentOrderIdFinishedListener listener) {
		// Read on each call rather than cached, so the request carries whichever user's token is
		// current when it is made.
		String token = AppSharedPreferencesHelper.getCurrentUserToken();
		// Arguments are positional Strings; the order here must match EvtarioHttpRequestUtil
		// exactly, since swapping two of them still compiles.
		mRequest.registerAppointmentCreateByTimeSlotV1(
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
				token,
				new AppointmentCreateHttpRequestListener(listener));
	}

	/**
	 * Passes the success body unchanged to onCreateAppontmentOrderIdSuccess; being static, it
	 * holds only the listener and not the interactor.
	 */
	private static class AppointmentCreateHttpRequestListener extends HttpRequestListener{
		private final OnCreateAppointmentOrderIdFinishedListener listener;

		AppointmentCreateHttpRequestListener(OnCreateAppointmentOrderIdFinishedListener listener){
			this.listener = listener;
		}

		@Override
		public void onSuccess(String result) {
			listener.onCreateAppontmentOrderIdSuccess(result);
		}

		/**
		 * Only errMsg reaches the listener; status is dropped, and true is returned for every
		 * failure.
		 */
		@Override
		public boolean onFailure(int status, String errMsg) {
			listener.onCreateAppontmentOrderIdFailure(errMsg);
			return true;
		}
	}
}
