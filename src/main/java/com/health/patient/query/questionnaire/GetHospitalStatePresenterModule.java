/*
 * Dagger module that keeps the Context and GetHospitalStateContract.View given to its constructor
 * and passes both to each GetHospitalStatePresenterImpl it provides.
 */
package com.health.patient.query.questionnaire;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class GetHospitalStatePresenterModule {
    private final Context mContext;
    private final GetHospitalStateContract.View mView;

    public GetHospitalStatePresenterModule(Context context, GetHospitalStateContract.View view) {
        mContext = context;
        mView = view;
    }

    /**
     * Builds a new presenter on every call and caches nothing, so each request for one gets its
     * own instance.
     */
    @Provides
    GetHospitalStatePresenterImpl provideGetHospitalStatePresenter() {
        return new GetHospitalStatePresenterImpl(mContext, mView);
    }
}
