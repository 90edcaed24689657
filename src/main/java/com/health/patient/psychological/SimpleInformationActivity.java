/*
 * Shows one list screen chosen by an integer TYPE intent extra. Type 1 or 2 picks a title and an
 * operation string. The presenter fetches the matching model, and on success a
 * PsychologicalCaseFragment replaces the contents of the content frame. The activity is the
 * presenter's view, switching between content, empty, error and no-network states. It is also the
 * fragment's click listener, opening the clicked item's URL in a web view. A reload event repeats
 * the fetch, and onDestroy cancels pending requests.
 */
package com.health.patient.psychological;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.health.patient.PatientApplication;
import com.huabei.ligong.R;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

/**
 * 文字＋图片
 */
public class SimpleInformationActivity extends PatientBaseActivity implements GetSimpleInformationContract.View, SimpleInformationParentFragment.SimpleInfoOnItemClickListener {
    private final String TAG = getClass().getSimpleName();
    public static final String INTENT_PARAM_TYPE = "TYPE"; // 表示 心理案例、心理知识
    public static final int TYPE_PSYCHOLOGICAL_CASE = 1; // 心理案例
    public static final int TYPE_PSYCHOLOGICAL_KNOWLEDGE = 2; // 心理知识

    /**
     * -1 matches neither type constant, so without an extras bundle the title and operation stay
     * empty and no request is sent.
     */
    private int type = -1; // 表示 心理案例、心理知识

    private String title;
    private String operation;

    private FrameLayout contentFl;
    private PageNullOrErrorView pageNullOrErrorView;

    private GetSimpleInformationContract.Presenter getSimpleInformationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_information);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The order matters: parseIntent sets the title used by initView and the operation used by
        // syncData, and initData creates the presenter that syncData calls.
        parseIntent();
        initView();
        initData();
        syncData();
    }

    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // The prompt only informs the user; execution continues with type still -1.
            showErrorResponsePrompt(getString(com.health.im.R.string.prompt_value_cannot_be_empty, "type"));
        } else {
            // A bundle without the key yields 0, which, like -1, matches no type.
            type = bundle.getInt(INTENT_PARAM_TYPE);
        }
        initConfig();
    }

    private void initView() {
        initTitle();
        contentFl = ButterKnife.findById(this, R.id.content_fl);
        pageNullOrErrorView = ButterKnife.findById(this, com.seldafen.R.id.page_status_view);
    }


    private void initTitle() {
        decodeSystemTitle(title, backClickListener);
    }

    private void initData() {
        getSimpleInformationPresenter = new GetSimpleInformationPresenterImpl(this, this);
    }

    private void syncData() {
        // An empty operation means the type was not recognised. Nothing is fetched, and no
        // progress or status view is shown.
        if (TextUtils.isEmpty(operation)) {
            Logger.e(TAG, "operation is empty!");
            return;
        }

        getSimpleInformationPresenter.getSimpleInformation(true, operation);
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
        PageNullOrErrorView.showResponseNullDataView(pageNullOrErrorView, "");
        hideContentView();
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(pageNullOrErrorView);
        hideContentView();
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(pageNullOrErrorView);
        hideContentView();
    }

    @Override
    public void showErrorResponsePrompt(String errorMsg) {
        ToastUtil.getInstance(this).makeText(errorMsg);
    }

    @Override
    public void showContentView() {
        PageNullOrErrorView.hide(pageNullOrErrorView, contentFl);
    }

    protected void hideContentView() {
        // Each status view method calls this, so the list and a status view are not visible
        // together.
        contentFl.setVisibility(View.GONE);
    }

    @Override
    public void onGetConsultationSuccess(SimpleInformationModel simpleInformationModel) {
        // For types other than 1 and 2 no fragment is made and the frame is left unchanged.
        Fragment fragment = getTargetFragment(simpleInformationModel);
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace drops any earlier fragment in the frame, so a reload after a success shows
            // only the newest data.
            fragmentTransaction.replace(R.id.content_fl, fragment);
            fragmentTransaction.commit();
        }
    }

    private void initConfig() {
        if (isPsychologicalCase()) {
            title = getString(R.string.psychological_case);
            operation = GetSimpleInformationContract.Interactor.OPERATION_PSYCHOLOGICAL_CASE;
        } else if (isPsychologicalKnowledge()) {
            title = getString(R.string.psychological_knowledge);
            operation = GetSimpleInformationContract.Interactor.OPERATION_PSYCHOLOGICAL_KNOWLEDGE;
        } else {
            title = "";
            operation = "";
        }
    }

    private Fragment getTargetFragment(SimpleInformationModel simpleInformationModel) {
        Fragment fragment = null;
        // Both types use the same fragment class; only the title and the operation differ.
        if (isPsychologicalCase() || isPsychologicalKnowledge()) {
            fragment = PsychologicalCaseFragment.newInstance(simpleInformationModel);
        }
        return fragment;
    }

    private boolean isPsychologicalCase() {
        return (TYPE_PSYCHOLOGICAL_CASE == type);
    }

    private boolean isPsychologicalKnowledge() {
        return (TYPE_PSYCHOLOGICAL_KNOWLEDGE == type);
    }

    /**
     * 点击 item
     *
     * @param item
     */
    @Override
    public void onItemClick(SimpleInformationModel.SimpleInformation item) {
        gotoWebViewActivity(item.getName(), item.getUrl());
    }


    /**
     * 跳转到 webview
     *
     * @param title
     * @param url
     */
    public void gotoWebViewActivity(String title, String url) {
        // Null or empty title and URL are passed on as empty strings.
        title = TextUtils.isEmpty(title) ? "" : title;
        url = TextUtils.isEmpty(url) ? "" : url;
        ((PatientApplication)getApplication()).gotoWebViewActivity(title,url);
    }

    @Override
    public void onEventMainThread(Object event) {
        // A PageStatusReloadEvent repeats the fetch with progress shown; every other event goes to
        // the base class.
        if (event instanceof PageStatusReloadEvent) {
            syncData();
        } else {
            super.onEventMainThread(event);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is still null if destruction comes before onContentChanged has run.
        // Otherwise pending requests are cancelled, so no result reaches a destroyed activity.
        if (getSimpleInformationPresenter != null) {
            getSimpleInformationPresenter.unsubscribe();
        }
    }
}
