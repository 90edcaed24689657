/*
 * Wires CreateHealthCardActivity's dependencies with Dagger. The Builder takes the one required
 * module, and the constructor chains providers from that module into a Presenter provider. inject
 * then hands that presenter to the activity through a members injector. The providers must be
 * created in dependency order: context before interactor, and view and interactor before
 * presenter.
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import com.health.patient.helper.Presenter;
import com.health.patient.helper.Presenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCreateHealthCardActivityComponent implements CreateHealthCardActivityComponent {
  private Provider<Presenter.View<CreateHealthCardActivityResult>> provideViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Presenter.Interactor> provideInteractorProvider;

  private Provider<Presenter<CreateHealthCardActivityResult>> presenterProvider;

  private MembersInjector<CreateHealthCardActivity> createHealthCardActivityMembersInjector;

  private DaggerCreateHealthCardActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider objects passed to it at this moment, so a provider must be
   * assigned before any later line that passes it on. Reordering these steps would hand null
   * providers to the later factories.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        CreateHealthCardActivityModule_ProvideViewFactory.create(builder.createHealthCardActivityModule);

    this.provideContextProvider =
        CreateHealthCardActivityModule_ProvideContextFactory.create(builder.createHealthCardActivityModule);

    this.provideInteractorProvider =
        CreateHealthCardActivityModule_ProvideInteractorFactory.create(builder.createHealthCardActivityModule, provideContextProvider);

    // The presenter provider combines the view and interactor providers, so each presenter it
    // yields is built from both.
    this.presenterProvider = Presenter_Factory.create(provideViewProvider, provideInteractorProvider);

    this.createHealthCardActivityMembersInjector =
        CreateHealthCardActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CreateHealthCardActivity activity) {
    // The injector pulls from presenterProvider when this runs, so the activity's presenter is
    // created at injection time.
    createHealthCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CreateHealthCardActivityModule createHealthCardActivityModule;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when no module was set, because every provider above
     * reads from that module.
     */
    public CreateHealthCardActivityComponent build() {
      if (createHealthCardActivityModule == null) {
        throw new IllegalStateException(CreateHealthCardActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateHealthCardActivityComponent(this);
    }

    public Builder createHealthCardActivityModule(CreateHealthCardActivityModule createHealthCardActivityModule) {
      // Rejects a null module immediately instead of letting build report it later.
      this.createHealthCardActivityModule = Preconditions.checkNotNull(createHealthCardActivityModule);
      return this;
    }
  }
}
