/*
 * Controls paging and screen state for the prescription list. getOutpatientPrescriptionList
 * requests page mPage of 20 items through the interactor, with this presenter as the listener.
 * onSuccess parses the response's data object, resets state on page 1, keeps a running list of the
 * loaded prescriptions and uses it to choose the empty page or the list and the pull mode;
 * onFailure chooses between a full error page and a prompt. The View sets or advances the page
 * before each fetch, and addPageIndex also records a rollback that a failed load-more runs.
 */
package com.evtario.patientbase.outpatientprescriptions.list;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.outpatientprescriptions.list.model.Prescription;
import com.evtario.patientbase.outpatientprescriptions.list.model.PrescriptionList;
import com.seldafen.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 门诊处方-list界面presenter
 */
public class OutpatientPrescriptionListPresenter implements OutpatientPrescriptionListContract.Presenter ,
        NetworkRequestListener {

    private final String TAG = OutpatientPrescriptionListPresenter.class.getSimpleName();
    /**
     * Page size sent with every request; a page that returns fewer items than this is treated as
     * the last one.
     */
    private final int mPage_num = 20;
    private final OutpatientPrescriptionListContract.View mView;
    private final OutpatientPrescriptionListContract.Interactor mInteractor;
    /**
     * Collects every prescription loaded since the last page-1 response; only whether it is empty
     * is read, to choose between the empty page and the list.
     */
    private final List<Prescription> mPrescriptions;

    /**
     * 当前页
     */
    private int mPage = 1;
    /**
     * Holds subApplicationPage once addPageIndex has run; callFailLoadMethod invokes it on failure
     * to undo the page increment.
     */
    private Method failCallMethod;

    public OutpatientPrescriptionListPresenter( OutpatientPrescriptionListContract.View view,Context context ){
        mView = view;
        mInteractor = new OutpatientPrescriptionListInteractor(context);
        mPrescriptions = new ArrayList<>();
    }
    @Override
    public void getOutpatientPrescriptionList(boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        // mPage is passed by value now, so later page changes don't alter this request; the reply
        // arrives in onSuccess or onFailure.
        mInteractor.getOutpatientPrescriptionList(mPage, mPage_num, this);

    }
    /**
     * 请求成功
     * @param result
     */
    @Override
    public void onSuccess(String result) {
        try {
            // Progress is hidden before parsing, so it disappears whichever path the parse takes.
            mView.hideProgress();

            // Only the response's data object is mapped; if it is missing, the toJSONString call
            // throws a NullPointerException, which the catch below logs.
            final JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            final PrescriptionList prescription_list = JSonUtils.parseObjectWithoutException(
                    data.toJSONString(), PrescriptionList.class);

            // A null parse result is shown as the error page, not as empty data.
            if (prescription_list == null) {
                mView.showErrorResponseView();
            } else {
                final List<Prescription> prescriptions = prescription_list.getPrescriptions();
                // Page 1 means a first load or a pull-down refresh, so both the stored list and
                // the cards are dropped before the new page is appended.
                if (mPage == 1) {
                    mPrescriptions.clear();
                    mView.clearAllUI();
                }
                if (prescriptions != null && prescriptions.size() > 0) {

                    mPrescriptions.addAll(prescriptions);
                    //判断是不是最后一页，不是最后一页显示both,是最后一页置灰加载的模式
                    if (prescriptions.size() < mPage_num) {
                        // Example: a page of 13 items is fewer than 20, so only pull-down stays
                        // enabled; exactly 20 items keeps BOTH modes so the next page can be
                        // requested.
                        mView.updatePullToRefreshViewMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mView.updatePullToRefreshViewMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // the page is 1 scroll to the top
                    if (mPage == 1) {
                        //list第一个可见的item置顶
                        mView.scrollToPosition(0);
                    }
                } else {
                    // If a later page comes back empty, the check below hides this view again
                    // because earlier items are still stored.
                    mView.showEmptyDataView(prescription_list.getNullPageInfo());
                }
                // The View appends cards for this page and ends the refresh animation.
                mView.onOutpatientPrescriptionListSuccess(prescriptions);
            }
            // Based on the running list, so an empty first page shows the empty page while an
            // empty page 3 keeps the list visible.
            if (mPrescriptions.isEmpty()) {
                mView.showEmptyDataView(prescription_list.getNullPageInfo());
            } else {
                mView.hidePageNullOrErrorView();
            }
        } catch (NullPointerException ne) {
            Logger.e(TAG, "exception:" + ne.getMessage());
        }
    }

    /**
     * 请求失败
     * @param error
     *            error msg
     */
    @Override
    public void onFailure(String error) {
        // A failed first load with nothing on screen gets the full error page; with cards already
        // shown, only a prompt appears and the list stays usable.
        if (mPage == 1 && mPrescriptions.isEmpty()) {
            mView.showErrorResponseView();
        } else {
            mView.showErrorResponsePrompt(error);
        }
        // Runs the rollback recorded by addPageIndex; for example, a failed pull-up from page 2 to
        // 3 sets mPage back to 2.
        callFailLoadMethod();
        mView.hideProgress();
        mView.onOutpatientPrescriptionListFailure(error);
    }

    @Override
    public void setPageIndex(int index) {
        mPage = index;
    }

    /**
     * set pageindex++
     */
    @Override
    public void addPageIndex() {

        // The page advances before the request, and the rollback method is looked up by name with
        // no parameters so that onFailure can undo it.
        mPage++;
        Logger.i(TAG,"mPage:"+mPage);

        try {
            failCallMethod = OutpatientPrescriptionListPresenter.class.getDeclaredMethod("subApplicationPage", (Class[]) null);
        } catch (Exception e) {
            Logger.e("loadMOreData exception: " + e.getMessage());
        }
    }

    protected void subApplicationPage() {
        // Steps back one page, with mPage floored at 1.
        mPage--;
        if (mPage < 1) {
            mPage = 1;
        }
    }

    protected void callFailLoadMethod() {

        try {
            if (failCallMethod != null) {
                failCallMethod.invoke(this, (Object[]) null);
            }
        } catch (Exception ne) {
            Logger.e("callFailLoadMethod exception: " + ne.getMessage());
        }
    }

}
