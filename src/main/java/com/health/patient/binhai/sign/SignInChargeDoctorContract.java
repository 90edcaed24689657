/*
 * Ties together the three layers of the sign-in flow: the data source returns a Single, the
 * presenter starts a request with an optional progress dialog, and the view receives the finished
 * model.
 */
package com.health.patient.binhai.sign;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface SignInChargeDoctorContract {
    /**
     * T is the result type; the implementation in this package returns SignInChargeDoctorModel.
     */
    interface DataSource<T> {
        Single<T> signInChargeDoctor(String doctorGuid, String membershipCardId,
                                     String uniqueId);
    }

    interface View extends SimpleNetworkRequestView {
        void onSignInChargeDoctorFinish(SignInChargeDoctorModel signInChargeDoctorModel);
    }

    interface Presenter extends BasePresenter<View> {
        void signInChargeDoctor(boolean showProgressDialog, String doctorGuid, String membershipCardId,
                                String uniqueId);
    }
}
