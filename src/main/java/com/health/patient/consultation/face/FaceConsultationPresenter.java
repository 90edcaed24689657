/*
 * Loads face-consultation info for a doctor and hands it to the view. getFaceConsultationInfo
 * checks the doctorGuid and passes it to the base class's request handling. startRequest
 * subscribes this presenter to the data source's Single, and onNetworkRequestSuccess routes the
 * result to the view.
 */
package com.health.patient.consultation.face;

import android.text.TextUtils;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FaceConsultationPresenter extends AbstractSingleObserverPresenter<FaceConsultationContract.View, FaceBasicInfoModel> implements FaceConsultationContract.Presenter {
    private final FaceConsultationDataSource dataSource;

    @Inject
    public FaceConsultationPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        this.dataSource = new FaceConsultationDataSource(binHaiMembershipApi);
    }

    @Override
    public void getFaceConsultationInfo(boolean showProgressBar, String doctorGuid) {
        // A null or empty doctorGuid is only logged: no request is sent and the view gets no
        // callback.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
        } else {
            sendNetworkRequest(showProgressBar, doctorGuid);
        }
    }

    @Override
    protected void startRequest(String... requestParams) {
        // requestParams[0] is the doctorGuid; the API call runs on an IO thread and the result is
        // delivered on the main thread, where the view may be touched.
        dataSource.getFaceConsultationInfo(requestParams[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(FaceBasicInfoModel data) {
        // A null model shows the error view; otherwise the view is cleared before the new data is
        // handed over.
        if (data == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            view.clear();
            view.onGetConsultationInfoFinish(data);
        }
    }
}
