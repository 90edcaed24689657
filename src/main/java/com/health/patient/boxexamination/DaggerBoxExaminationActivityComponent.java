/*
 * Component implementation that wires the module's providers into a Presenter factory and then
 * into the activity injector. Callers must call builder(), set a module and then call build().
 * initialize creates the providers in dependency order, so each one exists before it is passed on.
 * inject delegates to the members injector.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBoxExaminationActivityComponent implements BoxExaminationActivityComponent {
  private Provider<Presenter.View> provideViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Presenter> presenterProvider;

  private MembersInjector<BoxExaminationActivity> boxExaminationActivityMembersInjector;

  private DaggerBoxExaminationActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider =
        BoxExaminationModule_ProvideViewFactory.create(builder.boxExaminationModule);

    this.provideContextProvider =
        BoxExaminationModule_ProvideContextFactory.create(builder.boxExaminationModule);

    // The presenter provider is unscoped, so each injection constructs a new Presenter with the
    // module's view and context.
    this.presenterProvider = Presenter_Factory.create(provideViewProvider, provideContextProvider);

    this.boxExaminationActivityMembersInjector =
        BoxExaminationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BoxExaminationActivity activity) {
    boxExaminationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BoxExaminationModule boxExaminationModule;

    private Builder() {}

    public BoxExaminationActivityComponent build() {
      // Building without a module fails here with IllegalStateException instead of later on a null
      // module.
      if (boxExaminationModule == null) {
        throw new IllegalStateException(
            BoxExaminationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBoxExaminationActivityComponent(this);
    }

    public Builder boxExaminationModule(BoxExaminationModule boxExaminationModule) {
      // A null module is rejected as soon as it is set.
      this.boxExaminationModule = Preconditions.checkNotNull(boxExaminationModule);
      return this;
    }
  }
}
