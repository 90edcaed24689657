/*
 * Fetches one page of the current user's step history from the health tools API and exposes it as
 * a Single. Nothing is sent until something subscribes, and each subscription issues a new
 * request. The callback receives the emitter and the model class so it can deliver the parsed page
 * or the failure.
 */
package com.health.patient.steps.records;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.HealthToolsApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class StepHistoryRecordsDataSource implements StepHistoryRecordsContract.DataSource {

    private final HealthToolsApi healthToolsApi;

    @Inject
    public StepHistoryRecordsDataSource(final HealthToolsApi healthToolsApi) {
        this.healthToolsApi = healthToolsApi;
    }

    @Override
    public Single<StepHistoryRecordsModel> getStepHistoryRecords(final int pageNo, final int pageSize) {
        return Single.create(new SingleOnSubscribe<StepHistoryRecordsModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<StepHistoryRecordsModel> e) throws Exception {
                // The token is read inside subscribe rather than when the Single is built, so a
                // later subscription uses whichever user is current at that time.
                healthToolsApi.getStepHistoryRecords(pageNo, pageSize, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<StepHistoryRecordsModel>(e, StepHistoryRecordsModel.class));
            }
        });
    }
}
