/*
 * Ties together the three roles in saving step records: a view told when the save has finished, a
 * presenter that takes the records as one JSON string, and a data source that returns the server's
 * reply as a Single.
 */
package com.belrofen.steps.records;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface SaveStepRecordsContract {
    interface View extends SimpleNetworkRequestView {
        void onSaveStepRecordsFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void saveStepRecords(boolean showProgress, String stepRecordsJsonStr);
    }

    interface DataSource<T> {
        Single<T> saveStepRecords(String stepRecordsJsonStr);
    }
}
