/*
 * Contract for the confirm-appointment screen. The presenter loads an order's condition by id,
 * optionally showing progress, and the data source returns it as a Single. The view receives the
 * pieces through separate refresh callbacks, plus onDataLoaded.
 */
package com.health.patient.videodiagnosis.appointment;

import com.health.patient.videodiagnosis.appointment.condition.ImageInfo;
import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

import java.util.List;

public interface ConfirmVDAppointmentContract {
    interface Presenter extends BasePresenter<View> {
        void getCondition(boolean showProgress, String orderId);
    }

    interface View extends NetworkRequestAbleView {
        void refreshOrderDescription(String orderDescription);

        void refreshDiseaseCategoryUI(List<PatientDiseaseInfoItem> patientDiseaseInfoItemList);

        void refreshImagesUI(List<ImageInfo> imageInfoList);

        void refreshDiseaseDescriptionUI(String diseaseDescription);

        void refreshServiceAgreementUI(String priceAgreementTile, String priceAgreementContent);

        void onDataLoaded();
    }

    /**
     * T is whatever model the condition request yields; each implementation fixes it.
     */
    interface DataSource<T> {
        Single<T> getCondition(String orderId);
    }
}
