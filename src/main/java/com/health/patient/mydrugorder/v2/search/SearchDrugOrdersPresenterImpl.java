/*
 * Pages through the drug orders found for one mobile number and hands each page to the inherited
 * list refresh. sendNetworkRequest asks the interactor for page pageIndex in pages of 20, with
 * this presenter as the listener. A response string goes through parseModel, which pulls out the
 * "data" object, maps it into a SearchDrugOrdersModel and passes the order list and page info to
 * refreshDrugOrdersUI.
 */
package com.health.patient.mydrugorder.v2.search;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.mydrugorder.v2.common.DrugOrdersBasePresenter;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class SearchDrugOrdersPresenterImpl extends DrugOrdersBasePresenter implements SearchDrugOrdersContract.Presenter, NetworkRequestListener {
    private final String TAG = getClass().getSimpleName();
    private final String mobile;
    private final SearchDrugOrdersContract.Interactor interactor;

    public SearchDrugOrdersPresenterImpl(SearchDrugOrdersContract.View view, Context context, String mobile) {
        super(view);

        this.mobile = mobile;
        interactor = new SearchDrugOrdersInteractorImpl(context);
    }

    @Override
    protected void sendNetworkRequest() {
        // With no mobile, nothing is sent, so progress is hidden and the refresh is ended here;
        // otherwise the UI would keep waiting for a response.
        if (TextUtils.isEmpty(mobile)) {
            view.hideProgress();
            view.onRefreshComplete();
            Logger.e(TAG, "Mobile is empty!");
        } else {
            interactor.searchDrugOrders(mobile, pageIndex, 20, this);
        }
    }

    @Override
    protected void parseModel(String result) {
        parseModel(getModel(result));
    }

    @Override
    public void parseModel(SearchDrugOrdersModel searchDrugOrdersModel) {
        // A null model means getModel could not parse the response.
        if (searchDrugOrdersModel == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,drugOrdersModel is null!");
        } else {
            refreshDrugOrdersUI(searchDrugOrdersModel.getOrderList(), searchDrugOrdersModel.getNullPageInfo());
        }
    }

    /**
     * Returns null on any failure. A body without a "data" object fails at data.toJSONString() and
     * lands in the catch-all branch.
     */
    private SearchDrugOrdersModel getModel(String result) {
        SearchDrugOrdersModel model = null;

        try {
            JSONObject resultJSON = JSONObject.parseObject(result);
            JSONObject data = resultJSON.getJSONObject("data");

            model = JSonUtils.parseObjectWithoutException(data.toJSONString(), SearchDrugOrdersModel.class);
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage());
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }

        return model;
    }
}
