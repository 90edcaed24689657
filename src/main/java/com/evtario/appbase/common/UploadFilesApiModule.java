/*
 * Dagger module that builds an EvtarioRestClientUtil from the context named activityContext. The
 * PerActivity scope lets one instance be shared within a component of that scope.
 */
package com.evtario.appbase.common;

import android.content.Context;

import com.seldavio.http.EvtarioRestClientUtil;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class UploadFilesApiModule {

    @PerActivity
    @Provides
    public EvtarioRestClientUtil provideEvtarioRestClientUtil(@Named("activityContext") final Context context) {
        return new EvtarioRestClientUtil(context);
    }
}
