/*
 * HTTP source for the picture upload. Its base URL is the host value followed by "api", and its
 * method key is "func". The upload itself is sent through a separate EvtarioRestClientUtil, so
 * cancelling has to stop requests on both that client and the inherited helper.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.List;

/**
 * Data source for picture uploads; the actual upload goes through the EvtarioRestClientUtil
 * instance, not the inherited helper.
 */
public class ImageTextUploadPictureSource extends HttpRequestUtil {


    private static final String URL_METHOD_KEY = "func";
    private EvtarioRestClientUtil netWork;

    public ImageTextUploadPictureSource(Context ctx) {
        super(ctx);
        netWork = new EvtarioRestClientUtil(ctx);
    }

    /**
     * 基url
     */
    @Override
    public String getBaseUrl() {

        // The two parts are joined with no separator, so any slash before "api" has to come from
        // the host value.
        return SystemFunction.getEvtarioHost() + "api";
    }

    /**
     * method的name
     */
    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    public void uploadPictureWithParam(String strApp, String function, List<String> pictures,
                                       String urlParam, AsyncHttpResponseHandler responseHandler) {
        netWork.uploadPictureWithParam(strApp, function, pictures, urlParam, responseHandler);
    }

    /**
     * Both cancels are needed because uploads go through netWork while other requests go through
     * the parent class. Leaving out either one would let that channel's callback still reach the
     * view.
     */
    public void cancelRequest() {
        super.cancelCurRequest();
        netWork.cancelRequest();
    }
}
