/*
 * Holds a context and a payment-result view given at construction, and its provides methods return
 * those same two references, so the presenter receives exactly what the caller passed in.
 */
package com.health.patient.util.dagger;

import android.content.Context;

import com.health.patient.paymentresult.PaymentResultContract;

import dagger.Provides;

@dagger.Module
public class UnifiedResultActivityModule {
    private Context context;
    private PaymentResultContract.PaymentResultView view;

    public UnifiedResultActivityModule(Context context, PaymentResultContract.PaymentResultView view){
        this.context = context;
        this.view = view;
    }

    @Provides
    public Context provideContext(){
        return this.context;
    }

    @Provides
    public PaymentResultContract.PaymentResultView provideView(){return this.view;}
}
