/*
 * Loads pages of doctors for the one schedule date it was given. It builds its own
 * VDDoctorsDataSource from the injected API client. The paging base class supplies pageIndex and
 * receives each result, because the presenter subscribes itself as the observer.
 */
package com.health.patient.videodiagnosis.schedule;

import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbsPagingLoadSingleObserverPresenter;
import com.evtario.appbase.common.PagedBaseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class VDDoctorsPresenter extends AbsPagingLoadSingleObserverPresenter<VDDoctorInfo, PagedBaseContract.View<VDDoctorInfo>, VDDoctorsModel> {

    private final String date;
    private VDDoctorsDataSource dataSource;
    @Inject
    public VDDoctorsPresenter(VideoDiagnosisApi videoDiagnosisApi, @Named("scheduleDate") String date) {
        this.date = date;
        dataSource = new VDDoctorsDataSource(videoDiagnosisApi);
    }

    @Override
    protected void startRequest(String... params) {
        // The params are ignored and the page size is fixed at 20, so with pageIndex 2 the request
        // asks for page "2" of size "20". The work runs on the IO scheduler, and results are
        // delivered on the main thread.
        dataSource.getVideoDiagnosisDoctors(date, String.valueOf(pageIndex), String.valueOf(20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

    }
}
