/*
 * Defines the three roles of the bill query: the Presenter starts a paged query, the Interactor
 * runs it and reports to a NetworkRequestListener, and the View shows progress and results.
 */
package com.health.patient.query.bill;

import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.evtario.mvp.base.NetworkRequestListener;

public interface QueryHospitalBillContract {

    interface Presenter {

        void getHospitalBill(boolean isShowProgress, QueryHospitalBillsParams params, int pageIndex, int pageSize);
    }

    interface View {

        void showProgress();

        void hideProgress();

        boolean isFinishing();

        void refreshHospitalBillSuccess(String jsonString);

        void refreshHospitalBillFailure(String errorMsg);
    }

    interface Interactor {

        void getHospitalBill(QueryHospitalBillsParams params, int pageIndex, int pageSize, NetworkRequestListener listener);
    }
}
