/*
 * Turns an image-text consultation order request into a network call and routes the reply to the
 * view. generateOrder wraps each picked file path in a BaseImageInfo, serializes the list to one
 * JSON string and passes it, with the other fields, to the inherited sendNetworkRequest.
 * startRequest reads the string parameters by position, calls the data source and subscribes the
 * presenter itself to the resulting stream. A non-null reply goes to view.onGenerateOrderSuccess,
 * and a null one becomes an error prompt.
 */
package com.health.patient.consultation.imagetext.confirm;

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

public class ImageTextGenerateOrderPresenter
        extends AbsSimpleSingleObserverPresenter<TCGenerateOrderContract.View, GenerateOrderResultModel>
        implements ImageTextGenerateOrderContract.Presenter {
    private final ImageTextGenerateOrderDataSource dataSource;

    @Inject
    public ImageTextGenerateOrderPresenter(@Named("activityContext") Context context,
                                              BinHaiMembershipApi binHaiMembershipApi) {
        super(context);
        // The data source is built here around the injected API rather than injected itself, so
        // each presenter owns its own data source.
        this.dataSource = new ImageTextGenerateOrderDataSource(binHaiMembershipApi);
    }

    @Override
    public void generateOrder(boolean showProgress,
                              String doctorId,
                              String contactPhone,
                              String contactId,
                              String contactInfo,
                              List<String> filePathArray,
                              String chargeCode)
    {
        // An empty path list still makes a request, with an empty JSON array as the image
        // parameter; a null list throws before any request. Example: two paths give two
        // BaseImageInfo objects, each with its url set to one path.
        List<BaseImageInfo> imageInfos = new ArrayList<>();
        for (String filePath: filePathArray){
            BaseImageInfo imageInfo = new BaseImageInfo();
            imageInfo.setUrl(filePath);
            imageInfos.add(imageInfo);
        }


        // The images travel as a JSON string so every parameter after showProgress is a String, in
        // the order startRequest reads them: doctor id, phone, contact id, contact info, images,
        // charge code.
        sendNetworkRequest(showProgress, doctorId, contactPhone, contactId, contactInfo, JSONObject.toJSONString(imageInfos), chargeCode);
    }

    @Override
    protected void onNetworkRequestSuccess(GenerateOrderResultModel tcConfirmOrderModel) {
        // A successful call with no body is shown to the user as a server data error, not as a
        // success.
        if (tcConfirmOrderModel == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
        } else {
            view.onGenerateOrderSuccess(tcConfirmOrderModel);
        }
    }

    @Override
    protected void startRequest(String... params) {
        String doctorId = params[0];
        // An empty or null doctor id stops the request with only a log entry, so the view gets
        // neither a success nor an error callback.
        if (TextUtils.isEmpty(doctorId)) {
            Logger.e(TAG, "personId is empty!");
            return;
        }

        // Indexes 0 to 5 must all be present; fewer than six parameters throws
        // ArrayIndexOutOfBoundsException. Subscribing with this sends the outcome to the
        // presenter's observer callbacks.
        dataSource.generateOrder(params[0], params[1], params[2], params[3], params[4], params[5])
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }
}
