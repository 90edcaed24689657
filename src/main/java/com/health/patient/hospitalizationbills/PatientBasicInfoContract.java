/*
 * Defines the roles for the basic-info query. The Presenter takes the request parameters, and the
 * Interactor makes the network call and reports through a NetworkRequestListener. The View shows
 * progress and receives the result text or an error message.
 */
package com.health.patient.hospitalizationbills;

import com.evtario.mvp.base.NetworkRequestListener;

public interface PatientBasicInfoContract {

    interface View {
        boolean isFinishing();

        void showProgress();

        void hideProgress();

        void refreshPatientBasicInfoSuccess(String result);

        void refreshPatientBasicInfoFailure(String message);
    }

    interface Presenter {
        void getPatientBasicInfo(boolean auto, QueryHospitalBillsParams params);
    }

    interface Interactor {
        void getPatientBasicInfo(QueryHospitalBillsParams params, NetworkRequestListener listener);
    }

}
