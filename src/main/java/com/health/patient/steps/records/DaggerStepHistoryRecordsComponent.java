/*
 * Builds the object graph for the step history screen. The Builder requires an activity-context
 * module and creates a default health-tools API module when none is set. initialize then wires the
 * providers so the API is built from the context, the presenter from both, and the activity
 * injector from the presenter. The context and API providers are wrapped in DoubleCheck, so one
 * component instance creates each of them at most once. Call builder(), set the modules, then call
 * build() and inject(activity).
 */
package com.health.patient.steps.records;

import android.content.Context;

import com.seldavio.http.HealthToolsApi;
import com.belrofen.steps.HealthToolsApiModule;
import com.belrofen.steps.HealthToolsApiModule_ProvideHealthToolsApiFactory;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStepHistoryRecordsComponent implements StepHistoryRecordsComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<HealthToolsApi> provideHealthToolsApiProvider;

  private Provider<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterProvider;

  private MembersInjector<StepHistoryRecordsActivity>
      stepHistoryRecordsActivityMembersInjector;

  private DaggerStepHistoryRecordsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider is built from fields assigned above it, and a field used
   * before its assignment would still be null.
   */
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        DoubleCheck.provider(ActivityContextModule_ProvideActivityContextFactory.create(builder.activityContextModule));

    this.provideHealthToolsApiProvider =
        DoubleCheck.provider(
            HealthToolsApiModule_ProvideHealthToolsApiFactory.create(
                builder.healthToolsApiModule, provideActivityContextProvider));

    // This provider is not wrapped in DoubleCheck, so every get builds a new presenter. The no-op
    // members injector means nothing is set on the presenter after its constructor runs.
    this.stepHistoryRecordsPresenterProvider =
        StepHistoryRecordsPresenter_Factory.create(
            MembersInjectors.<StepHistoryRecordsPresenter>noOp(),
            provideHealthToolsApiProvider,
            provideActivityContextProvider);

    this.stepHistoryRecordsActivityMembersInjector =
        StepHistoryRecordsActivity_MembersInjector.create(stepHistoryRecordsPresenterProvider);
  }

  @Override
  public void inject(StepHistoryRecordsActivity activity) {
    stepHistoryRecordsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HealthToolsApiModule healthToolsApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * Fails fast without the context module because nothing else can supply the activity context.
     * The API module has a no-argument constructor, so a default one is made when it is absent.
     */
    public StepHistoryRecordsComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (healthToolsApiModule == null) {
        this.healthToolsApiModule = new HealthToolsApiModule();
      }
      return new DaggerStepHistoryRecordsComponent(this);
    }

    public Builder healthToolsApiModule(HealthToolsApiModule healthToolsApiModule) {
      this.healthToolsApiModule = Preconditions.checkNotNull(healthToolsApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
