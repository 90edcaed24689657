/*
 * Declares the view, presenter and data source roles for loading the details of one appointment
 * registration, delivered as a RegistrationModel through a Single.
 */
package com.health.patient.appointmentdetail.detail;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface AppointmentRegDetailsContract {

    interface View extends NetworkRequestAbleView {

        void onGetAppointmentRegDetailsFinish(RegistrationModel registrationModel);

        /**
         * 清除掉用户可能的操作
         */
        void clear();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The presenter forwards isShowDialog together with the ID when it starts its request.
         */
        void getAppointmentRegDetails(boolean isShowDialog, String appointmentId);
    }

    interface DataSource<T> {

        Single<T> getAppointmentRegDetails(String registrationId);
    }
}
