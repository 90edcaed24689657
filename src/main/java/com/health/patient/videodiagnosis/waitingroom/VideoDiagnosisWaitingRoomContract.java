/*
 * Pairs the waiting-room screen with its presenter. The presenter calls View methods to report
 * progress and results, and the view calls Presenter to load or retry.
 */
package com.health.patient.videodiagnosis.waitingroom;

public interface VideoDiagnosisWaitingRoomContract {
  interface View {
    void onGetWaitingRoomInfoSuccess(VideoDiagnosisWaitingRoomModel model);

    void onGetWaitingRoomInfoFailure(String error);
    
    void showLoading();
    
    void hideLoading();
  }
  
  interface Presenter {
    void getWaitingRoomInfo(boolean showLoading);
    
    void callAgain(String orderId);
  }
}
