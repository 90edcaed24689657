/*
 * Contract for the telephone consultation screen: a data source returns a doctor's consultation
 * info as a Single, the presenter requests it with an optional progress dialog, and the view can
 * be cleared and receives the model.
 */
package com.health.patient.consultation.telephone;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface TelephoneConsultationContract {

    interface DataSource<T> {
        Single<T> getTelephoneConsultationInfo(String doctorGuid);
    }

    interface View extends NetworkRequestAbleView {

        void clear();

        void onGetConsultationInfoFinish(TcBasicInfoModel model);
    }

    interface Presenter extends BasePresenter<View> {

        void getTelephoneConsultationInfo(boolean showProgressDialog, String doctorGuid);
    }

}
