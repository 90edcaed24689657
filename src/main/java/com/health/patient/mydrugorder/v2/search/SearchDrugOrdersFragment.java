/*
 * Shows drug order search results from a SearchDrugOrdersModel passed in its arguments.
 * newInstance stores the model in a Bundle, and onCreate reads it back. initData builds the
 * presenter with the model's mobile. syncData hands the model to parseModel instead of starting a
 * request. The fragment subscribes at a raised priority so it can consume drug order v2 payment
 * events before lower-priority subscribers see them.
 */
package com.health.patient.mydrugorder.v2.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseContract;
import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseFragment;
import com.huabei.ligong.R;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.seldafen.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * 搜索处方单返回结果的Fragment
 */
public class SearchDrugOrdersFragment extends DrugOrdersBaseFragment implements SearchDrugOrdersContract.View {
    private SearchDrugOrdersContract.Presenter presenter;
    //显示数据需要的model
    private SearchDrugOrdersModel searchDrugOrdersModel;
    private static final String PARAM_DATA = "data";

    public static SearchDrugOrdersFragment newInstance(SearchDrugOrdersModel drugOrdersData) {
        Bundle bundle = new Bundle();
        // The model travels as a Parcelable, so it survives fragment re-creation through the
        // arguments.
        bundle.putParcelable(PARAM_DATA, drugOrdersData);
        SearchDrugOrdersFragment fragment = new SearchDrugOrdersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the model stays null and initData falls back to an empty mobile.
        if (getArguments() != null) {
            searchDrugOrdersModel = getArguments().getParcelable(PARAM_DATA);
        }
    }

    @Override
    protected void registerEventBus() {
        // Priority 100 delivers events here before subscribers registered at a lower priority,
        // which is what lets onEvent cancel them.
        EventBus.getDefault().register(this, 100);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_drug_order_list;
    }

    @Override
    protected void initData() {
        String mobile = "";
        // A null model or an empty mobile both give "".
        if (searchDrugOrdersModel != null && !TextUtils.isEmpty(searchDrugOrdersModel.getMobile())) {
            mobile = searchDrugOrdersModel.getMobile();
        }
        presenter = new SearchDrugOrdersPresenterImpl(this, getContext(), mobile);
    }

    @Override
    protected void syncData() {
        // No network call: the data arrived with the arguments and is parsed here.
        presenter.parseModel(searchDrugOrdersModel);
    }

    @Override
    protected DrugOrdersBaseContract.BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onEvent(PaymentSuccessfulEvent event) {
        // Other payment events pass through untouched. onEvent runs on the posting thread, as
        // EventBus requires for cancelEventDelivery, so subscribers ranked lower never see this
        // event.
        if (event.isDrugOrderV2Event()) {
            Logger.i(TAG, "receive PaymentSuccessfulEvent and cancel delivery");
            refreshUI();
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }
}
