/*
 * Presenter that sends a list of picture paths for upload and passes the result to the view.
 * uploadPictures turns the list into one JSON string and hands it to the base class's
 * sendNetworkRequest. startRequest reads that string as params[0] and subscribes this presenter to
 * the data source's Single. A non-null result is forwarded to the view, and a null one becomes a
 * server data error prompt.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.seldavio.http.EvtarioRestClientUtil;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UploadPicturesPresenter extends AbsSimpleSingleObserverPresenter<UploadPicturesContract.View, UploadPicturesResultModel> implements UploadPicturesContract.Presenter {


    private final UploadPicturesDataSource dataSource;

    @Inject
    public UploadPicturesPresenter(@Named("activityContext") Context context, EvtarioRestClientUtil restClientUtil) {
        super(context);
        // The data source is built here from the injected client rather than injected itself, so
        // each presenter owns its own instance.
        dataSource = new UploadPicturesDataSource(restClientUtil);
    }

    @Override
    public void uploadPictures(boolean showProgress, List<String> fileList) {
        // The list is sent as JSON text to fit the base class's String parameters; for example
        // a.jpg and b.jpg become ["a.jpg","b.jpg"].
        sendNetworkRequest(showProgress, JSONObject.toJSONString(fileList));
    }

    @Override
    protected void onNetworkRequestSuccess(UploadPicturesResultModel data) {
        if (data == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
        } else {
            view.onUploadPicturesSuccess(data);
        }
    }

    @Override
    protected void startRequest(String... params) {
        // Empty text stops here with only a log line, so the view gets no callback at all for this
        // request.
        if (TextUtils.isEmpty(params[0])) {
            Logger.e(TAG, "personId is empty!");
            return;
        }
        // Results are observed on the main thread, so onNetworkRequestSuccess can update the view
        // directly.
        dataSource.uploadPictures(params[0]).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }
}
