/*
 * Sends appointment-creation requests through EvtarioHttpRequestUtil and relays each outcome to an
 * OnCreateAppointmentFinishedListener. Each public method reads the user token, passes it after
 * the caller's arguments to the matching request method, and wraps the listener in a private
 * HttpRequestListener subclass. The wrappers pass the success body on unchanged and, on failure,
 * pass on only the error message. The standard and PT paths differ in the request method called,
 * the extra timeSlot argument and the wrapper class, and the two wrappers behave identically.
 */
package com.evtario.patientbase.createappointment;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.patientbase.getDiscount.OnGetDiscountListener;
import com.seldafen.http.HttpRequestListener;

/**
 * Adapts EvtarioHttpRequestUtil callbacks to OnCreateAppointmentFinishedListener; each request
 * reads the current user token at call time, so a token change between calls is picked up.
 */
public class CreateAppointmentInteractorImpl implements CreateAppointmentInteractor {

	/**
	 * Built once per interactor from the constructor's Context and shared by both request paths.
	 */
	private final EvtarioHttpRequestUtil mRequest;

	public CreateAppointmentInteractorImpl(Context context) {
		mRequest = new EvtarioHttpRequestUtil(context);
	}

	@Override
	public void registerAppointmentCreate(String deptId, String doctorGuid,
			String cardId, String healthCard, String time, String startTime,
			String endTime, String timeSlotSeq, String infoId, String confirmCode,
			OnCreateAppointmentFinishedListener listener) {
		String token = AppSharedPreferencesHelper.getCurrentUserToken();
		mRequest.registerAppointmentCreate(deptId, doctorGuid, cardId, healthCard,
				time, startTime, endTime, timeSlotSeq, infoId, confirmCode, token, new AppointmentCreateHttpRequestListener(listener));
	}

	/**
	 * Static, so the wrapper keeps no reference to the enclosing interactor, only to the listener
	 * it was built with.
	 */
	private static class AppointmentCreateHttpRequestListener extends HttpRequestListener{
		private final OnCreateAppointmentFinishedListener listener;

		AppointmentCreateHttpRequestListener(OnCreateAppointmentFinishedListener listener){
			this.listener = listener;
		}

		@Override
		public void onSuccess(String result) {
			listener.onCreateAppontmentSuccess(result);
		}

		/**
		 * The status argument is discarded, so listeners cannot tell different status values
		 * apart; only errMsg is passed on, and true is returned for every failure.
		 */
		@Override
		public boolean onFailure(int status, String errMsg) {
			listener.onCreateAppointmentFailure(errMsg);
			return true;
		}
	}

	/**
	 * Forwards discount results to an OnGetDiscountListener the same way: the success body goes on
	 * unchanged and a failure is reduced to its message.
	 */
	private static class DiscountRequestListener extends HttpRequestListener{
		private final OnGetDiscountListener listener;

		DiscountRequestListener(OnGetDiscountListener listener){
			this.listener = listener;
		}

		@Override
		public void onSuccess(String result) {
			listener.onDiscountListenerSuccess(result);
		}

		@Override
		public boolean onFailure(int status, String errMsg) {
			listener.onDiscountListenerFailure(errMsg);
			return true;
		}
	}

	/**
	 * Same flow as registerAppointmentCreate, except that timeSlot goes between time and startTime
	 * and the request goes through registerAppointmentCreatePT with a PtHttpRequestListener.
	 */
	@Override
	public void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String healthCardId, String time, String timeSlot, String startTime, String endTime, String timeSlotSeq, String infoId, String confirmCode, OnCreateAppointmentFinishedListener listener) {
		String token = AppSharedPreferencesHelper.getCurrentUserToken();
		mRequest.registerAppointmentCreatePT(deptId,doctorGuid,cardId,healthCardId,time,timeSlot, startTime,endTime,timeSlotSeq,infoId,confirmCode, token, new PtHttpRequestListener(listener));
	}

	private static class PtHttpRequestListener extends HttpRequestListener {
		private final OnCreateAppointmentFinishedListener listener;

		PtHttpRequestListener(OnCreateAppointmentFinishedListener listener){
			this.listener = listener;
		}

		@Override
		public void onSuccess(String result) {
			listener.onCreateAppontmentSuccess(result);
		}

		@Override
		public boolean onFailure(int status, String errMsg) {
			listener.onCreateAppointmentFailure(errMsg);
			return true;
		}
	}
}
