/*
 * Checks a doctor's register number for a view. checkVDRegisterNumber passes the flag and guid to
 * the base class, and startRequest records the guid and subscribes off the main thread. The
 * success handler returns the result and that guid to the view, or shows a server-data error for a
 * null result.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;

import com.health.im.R;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class CheckVDRegisterNumberPresenter extends AbsSimpleSingleObserverPresenter<CheckVDRegisterNumberContract.View,CheckVDRegisterNumberResultModel> implements CheckVDRegisterNumberContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    private final CheckVDRegisterNumberDataSource dataSource;
    /**
     * Holds the guid of the most recently started request. If two checks overlap, both results are
     * reported with the later guid.
     */
    private String doctorGuid;

    @Inject
    public CheckVDRegisterNumberPresenter(@Named("activityContext") Context context, VideoDiagnosisApi api) {
        super(context);
        dataSource = new CheckVDRegisterNumberDataSource(api);
    }

    @Override
    public void checkVDRegisterNumber(boolean showProgress,String doctorGuid) {
        sendNetworkRequest(showProgress,doctorGuid);
    }

    @Override
    protected void startRequest(String... args) {
        // Saved before subscribing so the success handler can return it. args[0] must exist, or
        // ArrayIndexOutOfBoundsException is thrown.
        this.doctorGuid = args[0];
        // Work runs on the io scheduler, and results reach this presenter on the Android main
        // thread.
        dataSource.checkVDRegisterNumber(args[0]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(CheckVDRegisterNumberResultModel model) {
        // A null result skips the view handler and shows the server-data error prompt instead.
        if(model == null){
            Logger.e(TAG,"Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
            return;
        }
        view.handleCheckVDRegisterNumberResult(model,doctorGuid);
    }
}
