/*
 * Drives the appointment-creation screen. Each request first shows progress on the view, then
 * hands its arguments to a CreateAppointmentInteractorImpl, with this presenter registered as the
 * finished-listener. Either callback hides the progress. On success the view gets the raw result
 * string. On failure the view either gets the error text or the shared server error alert is shown
 * on the activity.
 */
package com.evtario.patientbase.createappointment;

import android.app.Activity;

import com.seldafen.http.ServerResponseErrorAlert;

public class CreateAppointmentPresenterImpl implements CreateAppointmentPresenter, OnCreateAppointmentFinishedListener {

    private final CreateAppointmentView createAppointmentView;
    private final CreateAppointmentInteractor cteateAppointmentInteractor;
    /**
     * Used on failure as the host for ServerResponseErrorAlert.showAlert; the same object is given
     * to the interactor as its Context.
     */
    private Activity mActivity;

    public CreateAppointmentPresenterImpl(CreateAppointmentView doctorView, Activity context){
        createAppointmentView = doctorView;
        cteateAppointmentInteractor = new CreateAppointmentInteractorImpl(context);
        this.mActivity = context;
    }

    @Override
    public void onCreateAppontmentSuccess(String result) {
    	createAppointmentView.hideProgress();
    	createAppointmentView.createAppointmentFinish(result);
    }

    @Override
    public void onCreateAppointmentFailure(String error) {
    	createAppointmentView.hideProgress();
    	// When isShowErrorAlert reports true, the shared alert replaces the view's own error
    	// handling, so setHttpException is not called and the error text is dropped here.
    	if (!ServerResponseErrorAlert.isShowErrorAlert()) {
		    createAppointmentView.setHttpException(error);
	    } else {
			ServerResponseErrorAlert.showAlert(mActivity);
	    }
    }

	@Override
	public void registerAppointmentCreate(String deptId, String doctorGuid, String cardId, String healthCardId, String time, String startTime, String endTime, String timeSlotSeq, String infoId, String confirmCode) {
		// Progress is shown before the request starts, so the hideProgress in either callback
		// always comes after it, even if a callback fires before this call returns.
		createAppointmentView.showProgress();
		cteateAppointmentInteractor.registerAppointmentCreate(deptId,doctorGuid,cardId,healthCardId,time, startTime,endTime,timeSlotSeq,infoId,confirmCode,this);
	}

	@Override
	public void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String healthCardId, String time, String timeSlot, String startTime, String endTime, String timeSlotSeq, String infoId, String confirmCode) {
		createAppointmentView.showProgress();
		cteateAppointmentInteractor.registerAppointmentCreatePT(deptId,doctorGuid,cardId,healthCardId,time, timeSlot,startTime,endTime,timeSlotSeq,infoId,confirmCode,this);
	}

}
