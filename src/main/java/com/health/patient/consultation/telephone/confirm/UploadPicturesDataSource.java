/*
 * Turns a JSON array of file strings into a deferred upload request that emits one
 * UploadPicturesResultModel. The string is parsed when uploadPictures is called, and if parsing
 * yields null an empty model is returned at once with no request made. Otherwise the upload is
 * issued only when the returned Single is subscribed, and a handler built from the emitter
 * receives the response, typed as UploadPicturesResultModel.
 */
package com.health.patient.consultation.telephone.confirm;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.http.EvtarioRestClientUtil;
import com.evtario.mvp.base.AsyncHttpResponseHandlerUseSingle;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class UploadPicturesDataSource implements UploadPicturesContract.DataSource<UploadPicturesResultModel> {

    private final String UPLOAD_FILES_FUNCTION_ID = "uploadPictures";

    private final EvtarioRestClientUtil restClient;

    @Inject
    public UploadPicturesDataSource(EvtarioRestClientUtil restClient) {
        this.restClient = restClient;
    }

    @Override
    public Single<UploadPicturesResultModel> uploadPictures(String fileListJsonStr) {
        // Runs at call time, not at subscription, so every later subscription reuses this one
        // parsed list.
        final List<String> fileList = JSONObject.parseArray(fileListJsonStr,String.class);
        if (fileList == null) {
            Logger.e(getClass().getSimpleName(), "fileList is null!");
            // This model's imageList is null, so subscribers see a success carrying no images
            // rather than an error.
            return Single.just(new UploadPicturesResultModel());
        }
        final String appId = String.valueOf(SystemFunction.getAppId());
        return Single.create(new SingleOnSubscribe<UploadPicturesResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<UploadPicturesResultModel> e) throws Exception {
                // Each subscription sends a new upload with the same list and app id.
                restClient.uploadPictureWithParam(appId, UPLOAD_FILES_FUNCTION_ID,fileList ,"", new AsyncHttpResponseHandlerUseSingle(e, UploadPicturesResultModel.class));
            }
        });
    }
}
