/*
 * Turns the order form into a create-order request and reports the outcome to the view.
 * generateOrder wraps each picture path in a BaseImageInfo, serializes that list to JSON, and
 * sends seven strings through sendNetworkRequest. startRequest reads those strings back by index
 * and subscribes this presenter to the data source's Single. onNetworkRequestSuccess forwards a
 * non-null model to the view and shows an error prompt for null.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TCGenerateOrderPresenter extends AbsSimpleSingleObserverPresenter<TCGenerateOrderContract.View, GenerateOrderResultModel> implements TCGenerateOrderContract.Presenter {

    private final TCGenerateOrderDataSource dataSource;

    @Inject
    public TCGenerateOrderPresenter(@Named("activityContext") Context context, BinHaiMembershipApi binHaiMembershipApi) {
        super(context);
        dataSource = new TCGenerateOrderDataSource(binHaiMembershipApi);
    }

    @Override
    public void generateOrder(boolean showProgress, String doctorGuid, String scheduleId, String consultationPhone, String consultationCardId, String consultationContent, List<String> consultationPicturePathList,String rightId) {
        List<BaseImageInfo> baseImageInfos = new ArrayList<>();
        // The path list must not be null, because the for-each loop would throw. An empty list
        // still serializes to [], which the data source can parse back into an empty array.
        for (String item : consultationPicturePathList) {
            BaseImageInfo baseImageInfo = new BaseImageInfo();
            baseImageInfo.setUrl(item);
            baseImageInfos.add(baseImageInfo);
        }
        // The order here is what startRequest relies on: index 0 doctorGuid, 1 scheduleId, 2
        // phone, 3 card id, 4 content, 5 picture JSON, 6 rightId.
        sendNetworkRequest(showProgress, doctorGuid,scheduleId, consultationPhone, consultationCardId, consultationContent, JSONObject.toJSONString(baseImageInfos),rightId);
    }

    @Override
    protected void onNetworkRequestSuccess(GenerateOrderResultModel model) {
        if (model == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            // A null body shows the shared server-data-error text instead of reporting success.
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
        } else {
            view.onGenerateOrderSuccess(model);
        }
    }

    @Override
    protected void startRequest(String... params) {
        String doctorGuid = params[0];
        // An empty guid is logged and the request stops here, with no view callback.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "personId is empty!");
            return;
        }
        dataSource.generateOrder(params[0], params[1], params[2], params[3], params[4], params[5], params[6])
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }
}
