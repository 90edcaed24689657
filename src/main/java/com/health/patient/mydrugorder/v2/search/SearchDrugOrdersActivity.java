/*
 * Lets the user type a patient's phone number and search for that patient's drug orders. A click
 * on the button checks that the input has at least 11 characters, hides the keyboard, and asks
 * SimpleSearchDrugOrdersPresenter for the first page using the current text. The presenter reports
 * back through the SimpleView callbacks, and a successful search opens
 * SearchDrugOrdersResultActivity with the returned model. A page reload event repeats the search
 * with whatever text the field holds at that moment; other events go to the base class.
 */
package com.health.patient.mydrugorder.v2.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

/**
 * 订单搜索界面
 */
public class SearchDrugOrdersActivity extends PatientBaseActivity implements SearchDrugOrdersContract.SimpleView, View
        .OnClickListener {
    @BindView(com.seldafen.R.id.content_layout)
    View contentView;

    @BindView(R.id.account_value)
    EditText inputAccountEditText;
    @BindView(R.id.button_view)
    TextView buttonView;


    @BindView(com.seldafen.R.id.page_status_view)
    PageNullOrErrorView pageEmptyOrErrorView;
    private SimpleSearchDrugOrdersPresenter searchDrugOrdersPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_drug_orders);
    }

    /**
     * Runs once the layout is set; the presenter exists before the listener set in initView can
     * trigger a search.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the base teardown runs.
        SystemFunction.hideKeyBoard(this);
        super.onDestroy();
    }

    private void initView() {
        initTitle();
        buttonView.setOnClickListener(this);
    }

    private void initTitle() {
        decodeSystemTitle(R.string.search_order, backClickListener);
    }


    private void initData() {
        searchDrugOrdersPresenter = new SimpleSearchDrugOrdersPresenter(this, this);
    }

    /**
     * Reads the field at call time, so a reload uses the current text, not the text of the last
     * search.
     */
    private void syncData() {
        searchDrugOrdersPresenter.loadFirstPage(true, inputAccountEditText.getText().toString());
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void showEmptyDataView() {
        PageNullOrErrorView.showResponseNullDataView(pageEmptyOrErrorView, "");
        hideContentView();
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(pageEmptyOrErrorView);
        hideContentView();
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(pageEmptyOrErrorView);
        hideContentView();
    }

    @Override
    public void showErrorResponsePrompt(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void showContentView() {
        PageNullOrErrorView.hide(pageEmptyOrErrorView, contentView);
    }

    protected void hideContentView() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        String inputValue = inputAccountEditText.getText().toString();
        // Only the length is checked, not the characters: "1234567890" (10 chars) shows the format
        // error, while "abcdefghijk" (11 chars) is searched.
        if (TextUtils.isEmpty(inputValue) || inputValue.length() < 11) {
            showErrorResponsePrompt(getString(com.health.im.R.string.username_Format_error));
        } else {
            SystemFunction.hideKeyBoard(this);
            syncData();
        }
    }

    @Override
    public void onSearchDrugOrdersSuccess(SearchDrugOrdersModel searchDrugOrdersModel) {
        // The model is handed on as is; this screen keeps no copy of the result.
        SearchDrugOrdersResultActivity.start(SearchDrugOrdersActivity.this, searchDrugOrdersModel);
    }

    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof PageStatusReloadEvent) {
            syncData();
        } else {
            //交给基类处理
            super.onEventMainThread(object);
        }
    }

}
