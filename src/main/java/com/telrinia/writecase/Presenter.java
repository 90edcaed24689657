/*
 * Sits between the write-case screen and its data layer. The injected constructor builds a
 * TrueInteractor from the same views and context. getWriteCaseInfo and updateWriteCaseInfo show
 * loading and then delegate to that interactor, which later calls the views directly. convert
 * turns a response string into a WriteCase and is used by both interactors. The nested interfaces
 * define the interactor contract and the three view callbacks.
 */
package com.telrinia.writecase;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import java.util.Map;

import javax.inject.Inject;

public class Presenter {

    private ProgressView progressView;
    private GetInfoView getInfoView;
    private UpdateInfoView updateInfoView;

    private Interactor mInteractor;

    @Inject
    public Presenter(ProgressView progressView, GetInfoView getInfoView, UpdateInfoView updateInfoView, Context context) {
        this.progressView = progressView;
        this.getInfoView = getInfoView;
        this.updateInfoView = updateInfoView;
        // The interactor gets the same view references, so its results reach the views without
        // passing back through this presenter.
        mInteractor = new TrueInteractor(context, progressView, getInfoView, updateInfoView);
    }

    public void getWriteCaseInfo(String orderId) {
        // A null or empty order id does nothing: no loading is shown and no callback follows.
        if (!TextUtils.isEmpty(orderId)) {
            progressView.showLoading();
            mInteractor.getWriteCaseInfo(orderId);
        }
    }

    public void updateWriteCaseInfo(String id, String state, Map<String, String> map) {
        // Unlike getWriteCaseInfo, this method does not check its arguments before showing loading
        // and delegating.
        progressView.showLoading();
        mInteractor.updateWriteCaseInfo(id, state, map);
    }

    static WriteCase convert(String result) {
        JSONObject dataObject = EvtarioHttpRequestUtil.parseDataObject(result);
        // When parseDataObject yields null, convert returns null, and that null reaches
        // onGetInfoSuccess. Otherwise the data object is serialized back to a string and parsed as
        // a WriteCase.
        if (dataObject != null) {
            return JSonUtils.parseObjectWithoutException(dataObject.toJSONString(), WriteCase.class);
        }
        return null;
    }

    interface Interactor {
        void getWriteCaseInfo(String orderId);
        void updateWriteCaseInfo(String id, String state, Map<String, String> map);
    }

    interface GetInfoInteractor {
        void getWriteCaseInfo(String orderId);
    }

    interface UpdateInfoInteractor {
        void updateWriteCaseInfo(String id, String state, Map<String, String> map);
    }

    public interface ProgressView {
        void showLoading();
        void hideLoading();
    }

    public interface GetInfoView {
        void onGetInfoSuccess(WriteCase writeCase);
        void onGetInfoFailure(String message);
    }


    public interface UpdateInfoView {
        void onUpdateInfoSuccess();
        void onUpdateInfoFailure(String message);
    }
}
