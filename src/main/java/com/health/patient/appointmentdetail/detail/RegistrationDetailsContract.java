/*
 * Declares the view, presenter and data source roles for loading registration details by ID and
 * type, delivered to the view as a RegistrationModel.
 */
package com.health.patient.appointmentdetail.detail;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface RegistrationDetailsContract {

    interface View extends NetworkRequestAbleView {

        void onGetRegistrationDetailsFinish(RegistrationModel registrationModel);

        /**
         * 清除掉用户可能的操作
         */
        void clear();

    }

    interface Presenter extends BasePresenter<View> {

        void getRegistrationDetails(boolean isShowDialog, String appointmentId, String type);
    }

    interface DataSource<T> {

        /**
         * Interface fields are implicitly public static final; RegistrationDetailsDataSource
         * declares a field with the same name and value.
         */
        String PROTOCOL_TYPE_PAYMENT_SUCCESSFUL = "2";

        Single<T> getRegistrationDetails(String registrationId, String type);
    }
}
