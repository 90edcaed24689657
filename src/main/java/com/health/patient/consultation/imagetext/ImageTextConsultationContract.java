/*
 * Contract for the image-text consultation screen: the view receives clear and the loaded model,
 * the presenter loads by doctor id, and a data source returns that load as a Single.
 */
package com.health.patient.consultation.imagetext;

import com.health.patient.consultation.face.FaceBasicInfoModel;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface ImageTextConsultationContract {

    interface View extends NetworkRequestAbleView {
        void clear();
        void onGetConsultationInfoFinish(FaceBasicInfoModel data);
    }

    interface Presenter extends BasePresenter<View> {
        void getImageTextConsultationInfo(boolean showProgress, String doctorGuid);
    }

    interface DataSource<T> {
        Single<T> getImageTextConsultationInfo(String doctorGuid);
    }
}
