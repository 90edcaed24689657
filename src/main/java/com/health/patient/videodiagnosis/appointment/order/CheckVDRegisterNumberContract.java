/*
 * Declares the roles for one check keyed by a doctor guid. The presenter takes the guid and a
 * progress flag, the data source yields one result, and the view receives the result together with
 * that same guid.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.evtario.appbase.common.SimpleNetworkRequestView;

import io.reactivex.Single;

public interface CheckVDRegisterNumberContract {

    interface View extends SimpleNetworkRequestView{
        void handleCheckVDRegisterNumberResult(CheckVDRegisterNumberResultModel model,String doctorGuid);
    }

    interface Presenter{
        void checkVDRegisterNumber(boolean showProgress,String doctorGuid);
    }

    interface DataSource{
        Single<CheckVDRegisterNumberResultModel> checkVDRegisterNumber(String doctorGuid);
    }
}
