/*
 * Supplies the schedule date and the activity context under the names scheduleDate and
 * activityContext, both scoped per activity. The Activity passed in is kept only as a Context.
 */
package com.health.patient.videodiagnosis.schedule;

import android.app.Activity;
import android.content.Context;

import com.evtario.appbase.dagger2.PerActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class VDDoctorsModule {

  private final String date;
  private final Context context;

  public VDDoctorsModule(Activity context, String date) {
    this.date = date;
    this.context = context;
  }

  @PerActivity
  @Provides
  @Named("scheduleDate")
  public String provideDate() {
    return date;
  }

  @PerActivity
  @Provides
  @Named("activityContext")
  public Context provideActivityContext() {
    return this.context;
  }
}
