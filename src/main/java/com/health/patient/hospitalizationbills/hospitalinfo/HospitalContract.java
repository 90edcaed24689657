/*
 * Declares the presenter, view and data source contracts for loading hospitalization info: the
 * presenter takes a patient number, the view receives the resulting HospitalInfo, and the data
 * source returns it as a Single.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public class HospitalContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取住院信息
         */
        void getHospitalizedInfo(boolean showProgress,String patientId);

    }

    interface View extends SimpleNetworkRequestView {

        void onGetHospitalizedInfoFinish(HospitalInfo data);

    }


    interface DataSource<T> {


        Single<T> getHospitalizedInfo(String inPatientNo);

    }
}
