/*
 * Turns a list of image URLs and order fields into a generate-order request and reports the
 * outcome to the view. generateOrder packs the URLs into a JSON array of image objects and hands
 * all fields, in a fixed order, to the base class's sendNetworkRequest. startRequest reads those
 * fields by position and subscribes this presenter to the data source's Single, so a result
 * arrives in onNetworkRequestSuccess.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.health.patient.consultation.telephone.confirm.GenerateOrderResultModel;
import com.health.patient.consultation.telephone.confirm.TCGenerateOrderContract;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FaceGenerateOrderPresenter extends AbsSimpleSingleObserverPresenter<TCGenerateOrderContract.View, GenerateOrderResultModel> implements TCGenerateOrderContract.Presenter {
    private final FaceGenerateOrderDataSource dataSource;

    @Inject
    public FaceGenerateOrderPresenter(@Named("activityContext") Context context, BinHaiMembershipApi binHaiMembershipApi) {
        super(context);
        // The data source is built here from the injected API rather than injected itself.
        dataSource = new FaceGenerateOrderDataSource(binHaiMembershipApi);
    }

    @Override
    public void generateOrder(boolean showProgress, String doctorGuid, String scheduleId, String patientPhone, String membershipCardId, String diseaseDes, List<String> fileList, String rightId) {
        // Each URL becomes one BaseImageInfo with only its url set. For example, ["a.jpg"]
        // serializes to a one-element array holding an object whose url is a.jpg. An empty
        // fileList yields the text [], and a null one throws NullPointerException in the loop.
        List<BaseImageInfo> list = new ArrayList<>();
        for (String url : fileList) {
            BaseImageInfo baseImageInfo = new BaseImageInfo();
            baseImageInfo.setUrl(url);
            list.add(baseImageInfo);
        }
        sendNetworkRequest(showProgress, doctorGuid, scheduleId, patientPhone, membershipCardId, diseaseDes, JSONObject.toJSONString(list), rightId);
    }

    @Override
    protected void onNetworkRequestSuccess(GenerateOrderResultModel model) {
        // A null model gets the generic server-data error prompt, and onGenerateOrderSuccess is
        // not called.
        if (null == model) {
            Logger.e(TAG, "Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
            return;
        }
        view.onGenerateOrderSuccess(model);
    }

    @Override
    protected void startRequest(String... params) {
        String personId = params[0];
        // The first parameter is the doctor id passed in by generateOrder. When it is empty,
        // nothing is subscribed and no request is made.
        if (TextUtils.isEmpty(personId)) {
            Logger.e(TAG, "personId is empty!");
            return;
        }
        // Indexes 0 to 6 are doctorGuid, scheduleId, patientPhone, membershipCardId, diseaseDes,
        // image JSON and rightId, matching the order used in generateOrder. Changing either side
        // alone shifts every field.
        dataSource.generateOrder(params[0], params[1], params[2], params[3], params[4], params[5],params[6])
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }
}
