/*
 * A base activity that fixes the setup order and implements the page-state methods of
 * `NetworkRequestAbleView`. `onCreate` sets the layout from `getMainLayoutResId()`. The resulting
 * `onContentChanged` then runs `initTitle`, `initView`, `initData` and `syncData(true)` in that
 * order. The empty, error and no-internet states show the status view and hide the content view.
 * The content state hands both views to `PageNullOrErrorView.hide`. The reload button calls
 * `syncData(true)` unless overridden, and `onDestroy` ends by calling `detachViewFromPresenter`.
 */
package com.health.patient.videodiagnosis.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.R;
import com.seldafen.util.ToastUtil;

/**
 * Support Activity base class
 */

public abstract class AbsPatientParentActivity
        extends PatientBaseActivity
        implements NetworkRequestAbleView {

    /**
     * Evaluated per instance, so it names the concrete subclass, not this base class.
     */
    protected final String TAG = getClass().getSimpleName();

    @BindView(R.id.page_status_view)
    protected PageNullOrErrorView pageEmptyOrErrorView;

    /**
     * Set to the current epoch milliseconds on every resume. It is not read here.
     */
    protected long mLastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android calls `onContentChanged` from within `setContentView`, so the whole init chain
        // runs inside this call.
        setContentView(getMainLayoutResId());
    }

    @Override
    public void onContentChanged() {
        // This runs every time a content view is set. Calling `setContentView` again would rerun
        // the whole init chain and another sync.
        super.onContentChanged();

        initTitle();
        initView();
        // `initView` must run before `syncData`, so that the status view has its reload listener
        // and the views exist before any response arrives.
        initData();
        syncData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mLastTime = System.currentTimeMillis();
    }

    protected abstract int getMainLayoutResId();

    protected abstract void initData();

    protected abstract int getTitleResId();

    protected void initTitle() {
        // A title id of 0 or less skips title setup entirely.
        if (getTitleResId() > 0) {
            String titleStr = getString(getTitleResId());
            if (TextUtils.isEmpty(titleStr)) {
                titleStr = "";
            }
            decodeSystemTitle(titleStr, backClickListener);
        }
    }

    protected void initView() {
        pageEmptyOrErrorView.setReloadClickListener(onReloadClickListener);
    }

    protected abstract View getContentView();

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
        // The empty state is shown with an empty message string, and the content view is then
        // hidden.
        PageNullOrErrorView.showResponseNullDataView(pageEmptyOrErrorView, "");
        hideContentView();
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(pageEmptyOrErrorView);
        hideContentView();
    }

    @Override
    public void showContentView() {
        // Unlike the other states, this does not call `hideContentView`. The content view is
        // passed to `hide` instead.
        PageNullOrErrorView.hide(pageEmptyOrErrorView, getContentView());
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(pageEmptyOrErrorView);
        hideContentView();
    }

    protected void hideContentView() {
        // `getContentView()` may return null, in which case only the status view changes. It is
        // called twice, so it should return the same view each time.
        if (getContentView() != null) {
            getContentView().setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorResponsePrompt(String errorMsg) {
        ToastUtil.getInstance(this).makeText(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the superclass's `onDestroy`, so every subclass must release its presenter's
        // view reference here.
        detachViewFromPresenter();
    }

    /**
     * A field initializer, so it exists before `onCreate` and is ready when `initView` attaches
     * it.
     */
    private View.OnClickListener onReloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReloadClick();
        }
    };

    /**
     * By default a reload is a full sync with progress shown. Paging subclasses override this.
     */
    protected void onReloadClick() {
        syncData(true);
    }

    protected abstract void syncData(boolean isShowProgress);

    public abstract void detachViewFromPresenter();
}
