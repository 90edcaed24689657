/*
 * Loads drug orders of one tab type page by page and turns each JSON response into screen updates.
 * sendNetworkRequest asks the interactor for the base presenter's current page. parseModel takes
 * the response's "data" object into a DrugOrdersModel, then updates the list and the bottom
 * button. A response that cannot be parsed shows the error view instead.
 */
package com.health.patient.mydrugorder.v2;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.mydrugorder.v2.common.DrugOrdersBasePresenter;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class DrugOrdersPresenterImpl extends DrugOrdersBasePresenter implements DrugOrdersContract.Presenter,
        NetworkRequestListener {

    private final String TAG = getClass().getSimpleName();
    private final DrugOrdersContract.Interactor interactor;
    // 页签类型
    private final int type;

    public DrugOrdersPresenterImpl(DrugOrdersContract.View view, Context context, int type) {
        super(view);
        this.type = type;
        interactor = new DrugOrdersInteractorImpl(context);
    }

    @Override
    protected void sendNetworkRequest() {
        // The page size is fixed at 20; pageIndex is kept by DrugOrdersBasePresenter.
        interactor.getDrugOrders(type, pageIndex, 20, this);
    }

    @Override
    protected void parseModel(String response) {
        parseModel(getModel(response));
    }

    private void parseModel(DrugOrdersModel drugOrdersModel) {
        // A null model covers every parse failure in getModel, so one error view handles them all.
        if (null == drugOrdersModel) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,drugOrdersModel is null!");
        } else {
            // 1、首先刷新表格UI
            refreshDrugOrdersUI(drugOrdersModel.getOrderList(), drugOrdersModel.getNullPageInfo());

            // 2、位于页面底部的按钮刷新
            refreshButtonUI(drugOrdersModel);
        }
    }

    /**
     * If "data" is missing, dataJson is null and toJSONString throws, and the general catch turns
     * that into a null result.
     */
    private DrugOrdersModel getModel(String response) {
        DrugOrdersModel model = null;
        try {
            JSONObject responseJson = JSONObject.parseObject(response);
            JSONObject dataJson = responseJson.getJSONObject("data");
            model = JSonUtils.parseObjectWithoutException(dataJson.toJSONString(), DrugOrdersModel.class);
        } catch (JSONException e) {
            Logger.e(TAG, "JSONException:" + e.getMessage());
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }
        return model;
    }

    private void refreshButtonUI(DrugOrdersModel drugOrdersModel) {
        // view is declared as the base view type, so the cast is guarded; a view without the
        // pay-for-others method just gets no button update.
        if (view instanceof DrugOrdersContract.View) {
            ((DrugOrdersContract.View) view).refreshPayForOthersUI(drugOrdersModel.showPayForOthers());
        }
    }
}
