/*
 * Declares the roles for loading face-consultation info for one doctor: the Presenter takes a
 * doctorGuid, a DataSource returns the result as a Single, and the View receives it through
 * onGetConsultationInfoFinish.
 */
package com.health.patient.consultation.face;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface FaceConsultationContract {
    interface View extends NetworkRequestAbleView {
        void onGetConsultationInfoFinish(FaceBasicInfoModel faceBasicInfo);


        void clear();
    }

    interface Presenter extends BasePresenter<FaceConsultationContract.View> {

        void getFaceConsultationInfo(boolean showProgressBar, String doctorGuid);
    }

    interface DataSource<T> {
        Single<T> getFaceConsultationInfo(String doctorGuid);

    }

}
