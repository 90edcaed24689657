/*
 * Dagger module that builds a BinHaiMembershipApi from the context named activityContext. The
 * PerActivity scope lets one instance be shared within a component of that scope.
 */
package com.evtario.appbase.dagger2;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * BinHaiMembershipApi Dagger2 Module
 */
@Module
public class BinHaiMembershipApiModule {

    @PerActivity
    @Provides
    public BinHaiMembershipApi provideBinHaiMembershipApi(@Named("activityContext") final Context activityContext){
        return new BinHaiMembershipApi(activityContext);
    }
}
