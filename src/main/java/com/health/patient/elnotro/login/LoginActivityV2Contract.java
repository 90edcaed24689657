/*
 * Declares the view callbacks and presenter call that connect the login screen to the server check
 * of a third-party account id.
 */
package com.health.patient.elnotro.login;

import com.evtario.patientbase.bean.PatientAccount;

public interface LoginActivityV2Contract {
    interface View{
        void showProgress();
        void hideProgress();
        void setHttpException(String msg);

        void onCheckThirdPartIdSuccess(PatientAccount result);
        void onCheckThirdPartShouldCheckMobile();
        void onCheckThirdPartIdFailure(String error);
    }
    interface Presenter{
        void checkThirdPartId(String thirdPartType, String thirdPartID);
    }
}
