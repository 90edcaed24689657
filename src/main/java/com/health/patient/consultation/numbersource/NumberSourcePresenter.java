/*
 * Fetches number-source info for a consult type and a doctor and hands it to the view.
 * getNumberSourceInfo checks both values and passes them to sendNetworkRequest. startRequest
 * subscribes this presenter to the data source's Single, with the work on an IO thread and the
 * result delivered on the main thread.
 */
package com.health.patient.consultation.numbersource;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NumberSourcePresenter extends AbsSimpleSingleObserverPresenter<NumberSourceContract.View, NumberSourceInfo> implements NumberSourceContract.Presenter {

    /**
     * Built directly from the context in the constructor, not injected on its own.
     */
    private final NumberSourceDataSource dataSource;

    @Inject
    public NumberSourcePresenter(Context context) {
        super(context);
        dataSource = new NumberSourceDataSource(context);
    }

    @Override
    public void getNumberSourceInfo(boolean isShowProgress,String consultType, String doctorGuid) {
    	// Both values must be non-empty; otherwise only a log line is written and the view
    	// receives nothing.
    	if (TextUtils.isEmpty(doctorGuid) || TextUtils.isEmpty(consultType)){
    		Logger.e(TAG, "Request parameter isn't legal. consultType=" + consultType + ", doctorGuid=" + doctorGuid);
    		return;
    	}
        sendNetworkRequest(isShowProgress, consultType, doctorGuid);
    }

    @Override
    protected void startRequest(String... params) {
        // Order matters: index 0 is the consult type and index 1 is the doctor id, as passed to
        // sendNetworkRequest above.
        dataSource.getNumberSourceInfo(params[0], params[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(NumberSourceInfo model) {
        // A null model is only logged; the view gets no callback in that case.
        if (model == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        view.onGetNumberSourceInfoFinish(model);
    }
    
}
