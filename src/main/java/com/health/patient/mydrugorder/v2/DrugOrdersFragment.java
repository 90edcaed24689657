/*
 * Shows one tab of the drug order list for an order type read from its arguments, and adds a
 * bottom pay-for-others button that opens the order search screen. newInstance stores the type in
 * the arguments, onCreate reads it back, and initData hands it to a new DrugOrdersPresenterImpl.
 * The presenter then calls refreshPayForOthersUI after each loaded page. Loading, list display and
 * lifecycle order come from DrugOrdersBaseFragment.
 */
package com.health.patient.mydrugorder.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseContract;
import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseFragment;
import com.health.patient.mydrugorder.v2.search.SearchDrugOrdersActivity;
import com.huabei.ligong.R;

/**
 * 1：待付款列表
 * 2：已付款页签
 */
public class DrugOrdersFragment extends DrugOrdersBaseFragment implements DrugOrdersContract.View,View.OnClickListener {

    /**
     * Tag placed on the pay-for-others view; onClick chooses its action by this tag rather than by
     * view id.
     */
    private final int VIEW_TAG_PAY_ORDERS_FOR_OTHERS = 1;
    private  static final String PARAM_ORDER_TYPE = "type";

    @BindView(R.id.bottom_btn_layout)
    LinearLayout bottomBtnLayout;
    @BindView(R.id.pay_orders_for_others_view)
    TextView payForOthersView;

    private DrugOrdersContract.Presenter presenter;
    private int type;

    /**
     * The type goes into the arguments Bundle so it is restored when the system re-creates the
     * fragment.
     */
    public static DrugOrdersFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(PARAM_ORDER_TYPE, type);
        DrugOrdersFragment fragment = new DrugOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1待付款;2已付款
        if (getArguments() != null) {
            type = getArguments().getInt(PARAM_ORDER_TYPE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_drug_order_list;
    }

    @Override
    protected void initView() {
        super.initView();

        payForOthersView.setTag(VIEW_TAG_PAY_ORDERS_FOR_OTHERS);
        payForOthersView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter keeps the type as it is at this moment, so type has to be read from the
        // arguments before initData runs.
        presenter = new DrugOrdersPresenterImpl(this, getContext(), type);
    }

    @Override
    protected void syncData() {
        loadFirstPage(true);
    }

    @Override
    protected DrugOrdersBaseContract.BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // A click on a view without an Integer tag is ignored, which also keeps the int cast below
        // from throwing.
        Object tag = v.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }

        switch ((int) tag) {
            case VIEW_TAG_PAY_ORDERS_FOR_OTHERS:
                gotoSearchDrugOrdersActivity();
                break;
        }
    }

    private void gotoSearchDrugOrdersActivity() {
        Intent intent = new Intent();
        // Package and target class are both set, so the intent opens the search screen inside this
        // app.
        intent.setPackage(getContext().getPackageName());
        intent.setClass(getContext(), SearchDrugOrdersActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void refreshPayForOthersUI(boolean isShow) {
        // Shows or hides the whole bottom layout, not just the text view; GONE also gives its
        // space back to the list.
        if (isShow) {
            bottomBtnLayout.setVisibility(View.VISIBLE);
        } else {
            bottomBtnLayout.setVisibility(View.GONE);
        }
    }
}
