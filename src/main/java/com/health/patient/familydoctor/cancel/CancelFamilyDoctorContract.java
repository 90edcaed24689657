/*
 * Declares the contract for cancelling a family doctor. The presenter takes a patient guid and a
 * doctor guid, the data source returns a Single of its result type, and the view receives the
 * finished model.
 */
package com.health.patient.familydoctor.cancel;

import com.health.patient.familydoctor.sign.SignFamilyDoctorModel;
import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface CancelFamilyDoctorContract {

    interface Presenter extends BasePresenter<View> {
        void cancelFamilyDoctor(boolean isShowProgress, String patientGuid, String doctorGuid);
    }

    interface View extends SimpleNetworkRequestView {
        void onCancelFamilyDoctorFinish(SignFamilyDoctorModel model);
    }

    interface DataSource<T> {

        Single<T> cancelFamilyDoctor(String patientGuid, String doctorGuid);
    }
}
