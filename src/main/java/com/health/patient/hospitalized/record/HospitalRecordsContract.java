/*
 * Groups the three roles of the hospital records feature: a data source that returns a Single of
 * the result, a presenter that starts the query, and a view that is cleared and then given the
 * loaded model.
 */
package com.health.patient.hospitalized.record;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface HospitalRecordsContract {

    interface DataSource<T> {
        Single<T> getHospitalRecords(String queryType, String personId, String inPatientNo,
                                     String depositFlowNo, String mobile, String identityCard);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * showProgress chooses whether loading is shown. The six query strings follow the same
         * order as in the data source.
         */
        void getHospitalRecords(boolean showProgress, String queryType, String personId, String inPatientNo,
                                String depositFlowNo, String mobile, String identityCard);
    }

    interface View extends NetworkRequestAbleView {

        void clear();

        void onGetHospitalRecordsFinish(HospitalRecordsModel model);

    }

}
