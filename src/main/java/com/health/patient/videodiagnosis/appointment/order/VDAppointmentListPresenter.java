/*
 * Loads the video-diagnosis appointment list one page at a time and hands each response to the
 * paging base presenter, which owns `pageIndex`, the accumulated `list` and the `view`.
 * `startRequest` asks the data source for the current page with a fixed size of 20. The work runs
 * on the IO scheduler and the result is delivered on the Android main thread to this presenter,
 * which acts as the observer. After the base class handles a successful response, the title is
 * refreshed, and the empty page is shown when nothing has been collected.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.health.patient.myorder.model.NullPageInfoModel;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbsPagingLoadSingleObserverPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VDAppointmentListPresenter
        extends AbsPagingLoadSingleObserverPresenter<VDAppointmentListModel.Entity, VDAppointmentListContract.View, VDAppointmentListModel> {

    private VDAppointmentListDataSource dataSource;

    @Inject
    public VDAppointmentListPresenter(final VideoDiagnosisApi videoDiagnosisApi) {
        this.dataSource = new VDAppointmentListDataSource(videoDiagnosisApi);
    }

    @Override
    protected void startRequest(String... params) {
        // The `params` varargs are ignored. The page number comes from the base class's
        // `pageIndex`, and the page size is always the string "20".
        dataSource.getVDAppointmentList(String.valueOf(pageIndex),
                String.valueOf(20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(VDAppointmentListModel vdAppointmentListModel) {
        // The base class runs first so that `list` already holds this response's entries before
        // the emptiness check below.
        super.onNetworkRequestSuccess(vdAppointmentListModel);
        if (vdAppointmentListModel != null) {
            view.refreshTitle(vdAppointmentListModel.getTitle());
            if (list.isEmpty()) {
                showEmptyDataView(vdAppointmentListModel.getNullPageInfo());
            }
        }
    }

    private void showEmptyDataView(NullPageInfoModel emptyDataPageInfo) {
        // With no server-supplied empty-page info, the view's parameterless default empty state is
        // used. Otherwise the content and url are passed on as they are, even if either is null.
        if (emptyDataPageInfo == null) {
            view.showEmptyDataView();
        } else {
            String content = emptyDataPageInfo.getContent();
            String url = emptyDataPageInfo.getUrl();
            view.showEmptyDataView(content, url);
        }
    }

}
