/*
 * Coordinates a picture upload between a View and an Interactor. uploadPictures shows loading and
 * starts the upload. The interactor is built with the same view, so results reach the view
 * directly and skip the presenter. The static convert turns a response into image URLs and never
 * returns null.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.BaseImageInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Presenter {

    private Interactor mInteractor;
    private View mView;

    @Inject
    public Presenter(View view, Context context){

        mView = view;
        // The interactor is created here rather than injected, and it gets the view itself, not
        // this presenter.
        mInteractor = new ImageTextUploadPicture(context, view);
    }

    void uploadPictures(List<String> files) {

        mView.showLoading();
        mInteractor.upload(files);
    }

    /**
     * Returns an empty list if there is no data object, the model cannot be built, or the image
     * list is null or empty. Otherwise it returns each image's URL in list order. For example, a
     * response with two images gives two URLs.
     */
    static List<String> convert(String response){

        List<String> array = new ArrayList<>();
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(response);
        if (data == null)
            return array;

        ImageTextUploadPicturesResultModel detail = JSonUtils.parseObjectWithoutException(data.toJSONString(), ImageTextUploadPicturesResultModel.class);
        if (detail == null)
            return array;

        List<BaseImageInfo> infos = detail.getImageList();
        if (infos == null || infos.isEmpty())
            return array;

        for (BaseImageInfo info:infos) {

            array.add(info.getUrl());
        }
        return array;
    }

    /**
     * Forwarded to the interactor, which cancels both HTTP channels.
     */
    public void cancelRequest() {

        mInteractor.cancelRequest();
    }

    interface Interactor{

        void upload(List<String> files);
        void cancelRequest();
    }

    public interface View{

        void uploadImageSuccess(List<String> images);
        void uploadImageFailure(String errMsg);

        void showLoading();
        void hideLoading();
    }
}
