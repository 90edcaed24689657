/*
 * Provides the context, view and interactor for the detail screen from the pair passed to the
 * constructor, which AbstractModule holds.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;

import com.health.patient.helper.AbstractModule;
import com.health.patient.helper.Presenter;

import dagger.Provides;

@dagger.Module
public class HealthCardDetailModule extends AbstractModule<HealthCardDetailResult> {

  public HealthCardDetailModule(Context context, Presenter.View<HealthCardDetailResult> view) {

    super(context, view);
  }

  @Provides
  public Context provideContext() {

    return context();
  }

  @Provides
  public Presenter.View<HealthCardDetailResult> provideView() {

    return view();
  }

  /**
   * Returns the network-backed TrueInteractor, not MockInteractor. Its Context parameter is filled
   * from provideContext.
   */
  @Provides
  public Presenter.Interactor provideInteractor(Context context) {

    return new TrueInteractor(context);
  }
}
