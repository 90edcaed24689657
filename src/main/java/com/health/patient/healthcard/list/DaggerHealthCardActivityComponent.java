/*
 * Wires HealthCardListActivity's presenter from one HealthCardModule instance through a chain of
 * providers. The builder requires the module. initialize then creates the factories in dependency
 * order: view and context from the module, the interactor from the module plus the context
 * provider, the presenter from view and interactor, and last the members injector from the
 * presenter provider. inject hands the activity to that injector, which sets its presenter field.
 */
package com.health.patient.healthcard.list;

import android.content.Context;

import com.health.patient.helper.Presenter;
import com.health.patient.helper.Presenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthCardActivityComponent implements HealthCardActivityComponent {
  private Provider<Presenter<HealthCardListBean>> presenterProvider;
  private Provider<Presenter.View<HealthCardListBean>> provideViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Presenter.Interactor> provideInteractorProvider;
  private MembersInjector<HealthCardListActivity> healthCardListActivityMembersInjector;

  private DaggerHealthCardActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each factory receives provider objects as they are at the moment it is created. A provider
    // must therefore be assigned before any later line passes it on, or a null would be handed
    // into that factory.
    this.provideViewProvider = HealthCardModule_ProvideViewFactory.create(builder.healthCardModule);
    this.provideContextProvider = HealthCardModule_ProvideContextFactory.create(builder.healthCardModule);
    this.provideInteractorProvider = HealthCardModule_ProvideInteractorFactory.create(builder.healthCardModule, provideContextProvider);
    this.presenterProvider = Presenter_Factory.create(provideViewProvider, provideInteractorProvider);
    this.healthCardListActivityMembersInjector = HealthCardListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HealthCardListActivity activity) {  
    healthCardListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HealthCardModule healthCardModule;
    
    private Builder() {  
    }
    
    public HealthCardActivityComponent build() {  
      // build fails fast when healthCardModule was never called, because every provider reads from
      // the module. The setter separately rejects a null module.
      if (healthCardModule == null) {
        throw new IllegalStateException(HealthCardModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthCardActivityComponent(this);
    }
    
    public Builder healthCardModule(HealthCardModule healthCardModule) {  
      this.healthCardModule = Preconditions.checkNotNull(healthCardModule);
      return this;
    }
  }
}
