/*
 * Dagger module that gives the component a Context and a Presenter.View, both fixed at
 * construction and returned unchanged by the provider methods.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class HospitalBillActivityV2Module {
    private Presenter.View mView;
    private Context mContext;

    public HospitalBillActivityV2Module(Context context, Presenter.View mView) {
        this.mContext = context;
        this.mView = mView;
    }

    @Provides
    public Context provideContext() {
        return mContext;
    }

    @Provides
    public Presenter.View provideView() {
        return mView;
    }
}
