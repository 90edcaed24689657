/*
 * Loads the consultation info for one doctor and hands it to the view.
 * getImageTextConsultationInfo rejects an empty id, then goes through the base class's
 * sendNetworkRequest. startRequest runs the data source call on the IO scheduler and delivers the
 * result to this presenter, acting as the SingleObserver, on the main thread.
 */
package com.health.patient.consultation.imagetext;

import android.text.TextUtils;

import com.health.patient.consultation.face.FaceBasicInfoModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ImageTextConsultationPresenter
        extends AbstractSingleObserverPresenter<ImageTextConsultationContract.View, FaceBasicInfoModel>
        implements ImageTextConsultationContract.Presenter {

    private final ImageTextConsultationDataSource dataSource;

    @Inject
    public ImageTextConsultationPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        this.dataSource = new ImageTextConsultationDataSource(binHaiMembershipApi);
    }

    @Override
    public void getImageTextConsultationInfo(boolean showProgress, String doctorGuid) {
        // A null or empty id is logged and the method returns, so the view gets neither a result
        // nor an error callback.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
            return;
        }

        sendNetworkRequest(showProgress, doctorGuid);
    }

    @Override
    protected void startRequest(String... params) {
        // Only params[0], the doctor id, is read.
        dataSource.getImageTextConsultationInfo(params[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(FaceBasicInfoModel data) {
        // A null model shows the error view and never reaches onGetConsultationInfoFinish.
        // Otherwise the view is cleared before it receives the new data.
        if (data == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        view.clear();
        view.onGetConsultationInfoFinish(data);
    }
}
