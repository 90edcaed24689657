/*
 * Saves step records in three steps. saveStepRecords rejects an empty JSON string and otherwise
 * passes it to the base class's sendNetworkRequest. startRequest subscribes to the data source on
 * an IO thread and observes on the main thread, with this presenter as the observer.
 * onNetworkRequestSuccess then tells the view it has finished, or shows a server-data error when
 * the reply is null.
 */
package com.belrofen.steps.records;

import android.content.Context;
import android.text.TextUtils;

import com.seldavio.http.HealthToolsApi;
import com.evtario.appbase.R;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class SaveStepRecordsPresenter
        extends AbsSimpleSingleObserverPresenter<SaveStepRecordsContract.View, String>
        implements SaveStepRecordsContract.Presenter {

    private final SaveStepRecordsDataSource dataSource;

    @Inject
    public SaveStepRecordsPresenter(@Named("activityContext") Context context,
                                    HealthToolsApi healthToolsApi) {
        super(context);
        // The data source is built here from the injected api rather than injected itself.
        dataSource = new SaveStepRecordsDataSource(healthToolsApi);
    }

    @Override
    public void saveStepRecords(boolean showProgress, String stepRecordsJsonStr) {
        // A null or empty string is logged and dropped. No request is made and no view callback
        // runs.
        if (TextUtils.isEmpty(stepRecordsJsonStr)) {
            Logger.e(TAG, "Request parameter isn't legal. stepRecordsJsonStr=" + stepRecordsJsonStr);
            return;
        }

        sendNetworkRequest(showProgress, stepRecordsJsonStr);
    }

    @Override
    protected void startRequest(String... values) {
        // values[0] is the JSON string. The parsing inside saveStepRecords runs on the calling
        // thread, because it happens before subscribeOn takes effect. Only the network call in the
        // Single's subscribe body runs on the IO scheduler.
        dataSource.saveStepRecords(values[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(String model) {
        // A null reply is treated as a bad server response, so the view gets an error prompt
        // instead of the finish callback.
        if (model == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
        } else {
            view.onSaveStepRecordsFinish();
        }
    }
}
