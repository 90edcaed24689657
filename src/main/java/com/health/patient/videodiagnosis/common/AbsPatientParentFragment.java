/*
 * Base fragment for screens that load data and switch between their content view and a shared
 * status view that shows failures, empty results and lost network. Subclasses supply the layout,
 * the content view and the data calls, and the lifecycle drives them in order. onViewCreated binds
 * the status view and wires its reload click. onActivityCreated runs initData and then a
 * refreshing syncData, and onDestroyView detaches the presenter. The show and hide methods are the
 * NetworkRequestAbleView callbacks that a presenter calls.
 */
package com.health.patient.videodiagnosis.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.seldafen.R;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;

public abstract class AbsPatientParentFragment extends BaseFragment implements NetworkRequestAbleView {

    protected final String TAG = getClass().getSimpleName();

    protected abstract int getMainLayoutResId();

    protected abstract void initData();

    protected abstract void syncData(boolean isRefresh);

    protected abstract View getContentView();

    public abstract void detachViewFromPresenter();

    @BindView(R.id.page_status_view)
    protected PageNullOrErrorView pageEmptyOrErrorView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself; the layout must hold
        // page_status_view or the binding in onViewCreated fails.
        View mainView = inflater.inflate(getMainLayoutResId(), container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses pageEmptyOrErrorView.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        //执行刷新
        syncData(true);
    }

    protected void initView() {
        pageEmptyOrErrorView.setReloadClickListener(onReloadClickListener);
    }

    @Override
    public void showProgress() {
        // Skips creating a second loading view while one is already on screen.
        if (loadingView == null || !loadingView.isShown()) {
            showLoadingView(getView());
        }
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView pageNullOrErrorView = getPageNullOrErrorView();
        if (pageNullOrErrorView != null) {
            PageNullOrErrorView.showResponseErrorView(pageNullOrErrorView);
        }
        // The error, empty and no-network states each hide the content view after showing the
        // status view; showContentView instead passes the content view to
        // PageNullOrErrorView.hide.
        hideContentView();
    }

    @Override
    public void showEmptyDataView() {
        PageNullOrErrorView pageNullOrErrorView = getPageNullOrErrorView();
        if (pageNullOrErrorView != null) {
            PageNullOrErrorView.showResponseNullDataView(pageNullOrErrorView, "");
        }
        hideContentView();
    }

    @Override
    public void showContentView() {
        PageNullOrErrorView pageNullOrErrorView = getPageNullOrErrorView();
        if (pageNullOrErrorView != null) {
            PageNullOrErrorView.hide(pageNullOrErrorView, getContentView());
        }
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView pageNullOrErrorView = getPageNullOrErrorView();
        if (pageNullOrErrorView != null) {
            PageNullOrErrorView.showNoInternetView(pageNullOrErrorView);
        }
        hideContentView();
    }

    protected void hideContentView() {
        if (getContentView() != null) {
            getContentView().setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses can override this to aim the status methods at another view; a null return makes
     * the error, empty and no-network methods only hide the content view and makes showContentView
     * do nothing.
     */
    protected PageNullOrErrorView getPageNullOrErrorView() {
        return pageEmptyOrErrorView;
    }

    @Override
    public void showErrorResponsePrompt(String errorResponse) {
        ToastUtil.getInstance(getContext()).makeText(errorResponse);
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(getContext());
    }

    @Override
    public boolean isFinishing() {
        // Returns true when there is no host activity, the activity is finishing, or the fragment
        // is being removed or is detached.
        return getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachViewFromPresenter();
    }


    /**
     * Reload taps go through onReloadClick, so a subclass can change the reload behaviour without
     * replacing the listener.
     */
    private View.OnClickListener onReloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReloadClick();
        }
    };

    protected void onReloadClick() {
        // By default a reload is a full refresh, the same as the first load.
        syncData(true);
    }
}
