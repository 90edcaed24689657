/*
 * Declares the picture-upload roles. The presenter takes local picture paths, the data source
 * takes them as one JSON string and returns a Single, and the view receives an
 * UploadPicturesResultModel on success.
 */
package com.health.patient.consultation.telephone.confirm;

import com.evtario.appbase.common.SimpleNetworkRequestView;

import io.reactivex.Single;

import java.util.List;

public interface UploadPicturesContract{
    interface View extends SimpleNetworkRequestView
    {
        void onUploadPicturesSuccess(UploadPicturesResultModel uploadPicturesResult);
    }

    interface Presenter{
        void uploadPictures(boolean showProgress, List<String> consultationPicturePathList);
    }

    interface DataSource<T>{
        Single<T> uploadPictures(String fileListJson);
    }
}
