/*
 * Dagger module that supplies a HealthToolsApi built from the context qualified as
 * activityContext, with one instance per PerActivity scope.
 */
package com.belrofen.steps;

import android.content.Context;

import com.seldavio.http.HealthToolsApi;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class HealthToolsApiModule {

	@Provides
	@PerActivity
	public HealthToolsApi provideHealthToolsApi(@Named("activityContext") Context context) {
		return new HealthToolsApi(context);
	}
}
