/*
 * Declares the view callbacks and presenter call for setting a password on a third-party account.
 */
package com.health.patient.elnotro.password;

import com.evtario.patientbase.bean.PatientAccount;

public interface ThirdChannelPasswordContract {
    interface View{
        void showProgress();
        void hideProgress();
        void setHttpException(String msg);

        void onSetPasswordSuccess(PatientAccount bean);
        void onSetPasswordFailure(String error);
    }

    interface Presenter{
        void setPassword(String thirdType, String thirdId, String mobile, String password, String confirmCode);
    }
}
