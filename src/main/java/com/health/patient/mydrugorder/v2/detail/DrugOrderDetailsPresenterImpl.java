/*
 * Drives the order detail screen. getDrugOrderDetails checks connectivity, updates the view's
 * loading state and asks the interactor for the data, passing this object as the listener.
 * onSuccess parses the JSON into DrugOrderDetailsModel, then pushes the phone, the flattened row
 * list and the payment area state to the view; onFailure shows the error view and message. Both
 * callbacks do nothing once the view reports it is finishing, and the context is kept to resolve
 * the placeholder height when rows are built.
 */
package com.health.patient.mydrugorder.v2.detail;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * DrugOrderDetailsContract.Presenter的实现类
 */

public class DrugOrderDetailsPresenterImpl implements DrugOrderDetailsContract.Presenter,
        NetworkRequestListener {

    private final String TAG = getClass().getSimpleName();

    private final DrugOrderDetailsContract.View view;
    private final DrugOrderDetailsContract.Interactor interactor;
    /**
     * Kept after construction for convertToAdapterData, which resolves the placeholder height in
     * pixels from it.
     */
    private Context context;

    public DrugOrderDetailsPresenterImpl(DrugOrderDetailsContract.View view, Context context) {
        this.view = view;
        this.context = context;
        interactor = new DrugOrderDetailsInteractorImpl(context);
    }

    @Override
    public void getDrugOrderDetails(boolean showProgress, String orderId) {
        // Without a network no request is sent and only the no-internet view is shown; with one,
        // the content view is restored before loading, and passing false for showProgress skips
        // the spinner.
        if (view.isNetworkAvailable()) {
            view.showContentView();
            if (showProgress) {
                view.showProgress();
            }
            interactor.getDrugOrderDetails(orderId,this);
        } else {
            view.showNoInternetView();
        }
    }

    @Override
    public void onSuccess(String result) {
        // A callback can arrive after the screen starts closing; returning here avoids updating a
        // view that is being torn down, and the progress indicator is left as it is.
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        // hideProgress runs after parsing whether or not a model came out, so the spinner is
        // dismissed on malformed data too.
        parseModel(result);
        view.hideProgress();
    }

    @Override
    public void onFailure(String error) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        view.showErrorResponseView();
        view.showErrorResponsePrompt(error);
        view.hideProgress();
    }

    /**
     * 解析接口返回的数据
     */
    private void parseModel(String result) {
        DrugOrderDetailsModel drugOrdersModel = getModel(result);
        // A null model means the body could not be read; the error view is shown, and the phone,
        // list and payment UI keep their previous state.
        if (null == drugOrdersModel) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,drugOrdersModel is null!");
            return;
        }

        view.refreshMobileUI(drugOrdersModel.getPhone());

        view.refreshDrugOrderDetailsUI(convertToAdapterData(drugOrdersModel));

        if (drugOrdersModel.isShowPaymentView()) {
            // Visibility follows opStatus, with 1 giving View.VISIBLE and anything else View.GONE;
            // orderInfo is passed in both cases and may be null if the response had none.
            view.refreshPaymentUI(View.VISIBLE, drugOrdersModel.getOrderInfo());
        } else {
            view.refreshPaymentUI(View.GONE, drugOrdersModel.getOrderInfo());
        }
    }

    /**
     * 将JSON格式化为Model
     *
     * @param result 接口返回的数据
     * @return {@link DrugOrderDetailsModel}
     */
    private DrugOrderDetailsModel getModel(String result) {
        DrugOrderDetailsModel drugOrdersModel = null;
        try {
            // The model is read from the "data" key. A non-JSON body throws JSONException, and a
            // missing key leaves dataObject null so toJSONString throws; both are logged, and null
            // is returned.
            JSONObject jsonObject = JSONObject.parseObject(result);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            drugOrdersModel = JSonUtils.parseObjectWithoutException
                    (dataObject.toJSONString(), DrugOrderDetailsModel.class);
        } catch (JSONException e) {
            Logger.e(TAG, "JSONException:" + e.getMessage());
        } catch (Exception ce) {
            Logger.e(TAG, "Exception:" + ce.getMessage());
        }
        return drugOrdersModel;
    }

    /**
     * 将MODEL的数据转化为Adapter需要的数据结构
     *
     * @param drugOrdersModel {@link DrugOrderDetailsModel}
     * @return 列表数据
     */
    private List<DrugOrderDetailsAdapterData> convertToAdapterData(
            DrugOrderDetailsModel drugOrdersModel) {
        List<DrugOrderDetailsAdapterData> adapterDataList = new ArrayList<>();

        // One pixel height, taken from the dimension resource, is shared by both placeholder rows.
        int placeHolderItemHeight = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_9);
        // Rows are emitted in a fixed order: placeholder, basic rows, placeholder, divider, drug
        // rows, cost rows, divider, total rows; 2 basic, 1 drug, 3 cost and 1 total entry give
        // 1+2+1+1+1+3+1+1 = 11 rows, and all-empty lists still give the 4 spacer rows.
        DrugOrderDetailsAdapterData placeHolderItemData = DrugOrderDetailsAdapterData
                .createPlaceHolderItemData(placeHolderItemHeight);
        adapterDataList.add(placeHolderItemData);

        List<KeyValue> basicInfoList = drugOrdersModel.getBasicInfo();
        // The model's getters never return null, so isEmpty is safe here; an empty section only
        // logs and adds no rows.
        if (basicInfoList.isEmpty()) {
            Logger.d(TAG, "Basic info list is empty!");
        } else {
            for (KeyValue keyValueItem : basicInfoList) {
                DrugOrderDetailsAdapterData basicInfoData = DrugOrderDetailsAdapterData
                        .createBasicInfoItemData(keyValueItem);
                adapterDataList.add(basicInfoData);
            }
        }

        placeHolderItemData = DrugOrderDetailsAdapterData
                .createPlaceHolderItemData(placeHolderItemHeight);
        adapterDataList.add(placeHolderItemData);

        DrugOrderDetailsAdapterData dividerLineData = DrugOrderDetailsAdapterData.createDividerItemData();
        adapterDataList.add(dividerLineData);

        List<SimpleDrugInfo> drugInfoList = drugOrdersModel.getDrugInfo();
        if (drugInfoList.isEmpty()) {
            Logger.d(TAG, "Drug info list is empty!");
        } else {
            for (int i = 0; i < drugInfoList.size(); i++) {
                SimpleDrugInfo drugInfo = drugInfoList.get(i);
                DrugOrderDetailsAdapterData drugInfoData = DrugOrderDetailsAdapterData
                        .createDrugInfoItemData(drugInfo);
                // The first drug is flagged false and each later one true, so three drugs are
                // flagged false, true, true.
                if (0 == i) {
                    drugInfoData.setShowDividerLine(false);
                } else {
                    drugInfoData.setShowDividerLine(true);
                }
                adapterDataList.add(drugInfoData);
            }
        }

        // Cost rows follow the drug rows directly, with no divider between the two sections.
        List<KeyValue> costInfoList = drugOrdersModel.getCostInfo();
        if (costInfoList.isEmpty()) {
            Logger.d(TAG, "Cost info list is empty!");
        } else {
            for (KeyValue keyValueItem : costInfoList) {
                DrugOrderDetailsAdapterData costInfoData = DrugOrderDetailsAdapterData
                        .createCostInfoItemData(keyValueItem);
                adapterDataList.add(costInfoData);
            }
        }

        // This second divider separates the cost rows from the totals.
        dividerLineData = DrugOrderDetailsAdapterData.createDividerItemData();
        adapterDataList.add(dividerLineData);

        List<KeyValue> totalInfoList = drugOrdersModel.getTotal();
        if (totalInfoList.isEmpty()) {
            Logger.d(TAG, "Total info list is empty!");
        } else {
            for (KeyValue keyValueItem : totalInfoList) {
                DrugOrderDetailsAdapterData totalInfoData = DrugOrderDetailsAdapterData
                        .createTotalInfoItemData(keyValueItem);
                adapterDataList.add(totalInfoData);
            }
        }

        return adapterDataList;
    }
}
