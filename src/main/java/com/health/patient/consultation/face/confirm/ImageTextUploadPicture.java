/*
 * Uploads a list of local picture paths and reports the outcome to the view. Both the success and
 * the failure path hide the loading indicator first. On success the response is turned into URLs
 * by Presenter.convert; on failure the view gets a text message.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldafen.util.SystemFunction;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;
import java.util.List;

class ImageTextUploadPicture implements Presenter.Interactor {

    private ImageTextUploadPictureSource mDataSource;
    private Presenter.View mView;

    ImageTextUploadPicture(Context context, Presenter.View view){

        mDataSource = new ImageTextUploadPictureSource(context);
        mView = view;
    }

    @Override
    public void upload(List<String> files) {

        // The numeric app id is sent as a string in the first argument. The remote function name
        // is "uploadPictures", and the URL parameter is left empty.
        String strAppId = String.valueOf(SystemFunction.getAppId());

        mDataSource.uploadPictureWithParam(strAppId, "uploadPictures", files,"", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // The body is decoded as UTF-8 so that Presenter.convert can parse it as JSON.
                String response = new String(responseBody, Charset.forName("UTF-8"));
                mView.hideLoading();
                mView.uploadImageSuccess(Presenter.convert(response));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                String response = "";
                // With no body, as happens on a connection error, the Throwable's message becomes
                // the text shown to the view.
                if (responseBody == null) {
                    response = error.getMessage();
                } else {
                    response = new String(responseBody, Charset.forName("UTF-8"));
                }
                mView.hideLoading();
                mView.uploadImageFailure(response);
            }
        });
    }

    @Override
    public void cancelRequest() {
        mDataSource.cancelRequest();
    }
}
