/*
 * Runs doctor searches one at a time. startRequest records the keyword and subscribes this
 * presenter to the data source's Single on an IO thread, with results delivered on the main
 * thread. A flag guarded by searchLock blocks new requests until onSuccess, onError or the
 * empty-keyword branch clears it. Results go to the view's refreshUI, which decides whether to
 * search again or show the list.
 */
package com.health.patient.videodiagnosis.search;

import android.text.TextUtils;

import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.health.patient.videodiagnosis.schedule.VDDoctorsModel;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbsPagingLoadSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchVideoDiagnosisDoctorsPresenter
        extends AbsPagingLoadSingleObserverPresenter<VDDoctorInfo, SearchVideoDiagnosisDoctorsContract.View, VDDoctorsModel>
        implements SearchVideoDiagnosisDoctorsContract.Presenter {

    private SearchVideoDiagnosisDoctorsDataSource dataSource;
    private String searchKeyWord;
    private boolean inRequesting = false;
    private final Object searchLock = new Object();

    @Inject
    public SearchVideoDiagnosisDoctorsPresenter(VideoDiagnosisApi videoDiagnosisApi) {
        this.dataSource = new SearchVideoDiagnosisDoctorsDataSource(videoDiagnosisApi);
    }

    @Override
    protected void startRequest(String... searchKeyWords) {
        synchronized (searchLock) {
            if (inRequesting)
                return;
        }
        synchronized (searchLock) {
            inRequesting = true;
        }
        // Only the first argument is used. It is stored even when empty, so getSearchKeyWord
        // reflects the latest attempt.
        this.searchKeyWord = searchKeyWords[0];

        if (TextUtils.isEmpty(searchKeyWord)) {
            Logger.e(TAG, "searchKeyWord is empty!");
            // No request is made for an empty keyword, so the flag is cleared here; otherwise
            // every later search would be blocked.
            unlocked();
        } else {
            // Asks for pages of 20 items at the current pageIndex from the superclass; this
            // presenter is the observer, so onSuccess and onError below receive the outcome.
            dataSource.searchVideoDiagnosisDoctors(searchKeyWord, Integer.toString(pageIndex), Integer.toString(20))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    @Override
    public void onSuccess(@NonNull VDDoctorsModel vdDoctorsModel) {
        // The flag is cleared before the results are handled, so a new load started from refreshUI
        // is not dropped as still in flight.
        unlocked();
        super.onSuccess(vdDoctorsModel);
    }

    @Override
    protected void onNetworkRequestSuccess(VDDoctorsModel modelData) {
        if (modelData == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            // The list goes to refreshUI rather than straight to the adapter, so the view can
            // first check whether the keyword changed.
            view.refreshUI(modelData.getList());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        unlocked();
    }

    @Override
    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    private void unlocked() {
        synchronized (searchLock) {
            inRequesting = false;
        }
    }
}
