/*
 * Groups the number-source feature's interfaces. The presenter takes a consult type and a doctor
 * id, the data source returns the info as a Single, and the view receives it.
 */
package com.health.patient.consultation.numbersource;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface NumberSourceContract {

    interface Presenter extends BasePresenter<View> {
        void getNumberSourceInfo(boolean isShowProgress,String consultType, String doctorGuid);
    }

    /**
     * Generic in the result type; NumberSourceDataSource fixes it to NumberSourceInfo.
     */
    interface DataSource<T> {
        Single<T> getNumberSourceInfo(String consultType, String doctorGuid);
    }

    interface View extends SimpleNetworkRequestView {

    	/**
         * The method of get data from network success.
         */
        void onGetNumberSourceInfoFinish(NumberSourceInfo numberSourceInfo);

    }

}
