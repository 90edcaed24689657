/*
 * Assembles the health-card detail screen's object graph and fills its presenter field. The
 * Builder must receive a HealthCardDetailModule before build. initialize then chains providers
 * from that module (view, context, interactor) into a presenter provider, and inject hands the
 * activity to a members injector that reads from that provider.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;

import com.health.patient.helper.Presenter;
import com.health.patient.helper.Presenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthCardDetailActivityComponent implements HealthCardDetailActivityComponent {
  private Provider<Context> provideContextProvider;
  private Provider<Presenter.View<HealthCardDetailResult>> provideViewProvider;
  private Provider<Presenter.Interactor> provideInteractorProvider;
  private Provider<Presenter<HealthCardDetailResult>> presenterProvider;
  private MembersInjector<HealthCardDetailActivity> healthCardDetailActivityMembersInjector;
  
  private DaggerHealthCardDetailActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. The interactor provider takes the context provider, the presenter provider
   * takes the view and interactor providers, and the injector takes the presenter provider, so
   * each must be assigned before the next one uses it.
   */
  private void initialize(final Builder builder) {  
    this.provideViewProvider = HealthCardDetailModule_ProvideViewFactory.create(builder.healthCardDetailModule);
    this.provideContextProvider = HealthCardDetailModule_ProvideContextFactory.create(builder.healthCardDetailModule);
    this.provideInteractorProvider = HealthCardDetailModule_ProvideInteractorFactory.create(builder.healthCardDetailModule, provideContextProvider);
    this.presenterProvider = Presenter_Factory.create(provideViewProvider, provideInteractorProvider);
    this.healthCardDetailActivityMembersInjector = HealthCardDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HealthCardDetailActivity activity) {  
    healthCardDetailActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private HealthCardDetailModule healthCardDetailModule;
    
    private Builder() {  
    }
    
    public HealthCardDetailActivityComponent build() {  
      // build fails fast with IllegalStateException when the module was never set. Passing null to
      // the setter fails earlier, there, with a NullPointerException.
      if (healthCardDetailModule == null) {
        throw new IllegalStateException(HealthCardDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthCardDetailActivityComponent(this);
    }
    
    public Builder healthCardDetailModule(HealthCardDetailModule healthCardDetailModule) {  
      this.healthCardDetailModule = Preconditions.checkNotNull(healthCardDetailModule);
      return this;
    }
  }
}
