/*
 * MVP contract for the prescription detail screen. The presenter takes a show-progress flag and a
 * prescription id, and the interactor fetches by id and reports to a NetworkRequestListener.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.outpatientprescriptions.details.model.PrescriptionDetail;
import com.evtario.patientbase.outpatientprescriptions.list.model.NullPageInfo;

public interface OutpatientPrescriptionDetailContract {
    interface View {
        void showProgress();

        void hideProgress();

        /**
         * The View receives progress, success, failure and empty-page callbacks; the detail
         * activity implements them.
         */
        void onOutpatientPrescriptionDetailSuccess(PrescriptionDetail outpatientPrescriptions);

        void onOutpatientPrescriptionDetailFailure(String errorMsg);

        void showEmptyDataView(NullPageInfo nullPageInfo);
    }

    interface Interactor {
        //根据处方单id获取门诊处方单详情
        void getOutpatientPrescriptionDetail(String id, NetworkRequestListener listener);
    }

    interface Presenter {
        //根据处方单id获取门诊处方单详情
        void getOutpatientPrescriptionDetail(boolean isShowProgress, String id);
    }
}
