/*
 * Builds the objects behind UnifiedResultActivity. A Builder takes one
 * UnifiedResultActivityModule. initialize feeds the module's context and view providers into a
 * presenter factory, and that factory into a members injector. inject then passes each activity to
 * that injector, which sets its presenter field.
 */
package com.health.patient.util.dagger;

import android.content.Context;

import com.health.patient.paymentresult.PaymentResultContract;
import com.health.patient.paymentresult.p.PaymentResultPresenterImpl;
import com.health.patient.paymentresult.p.PaymentResultPresenterImpl_Factory;
import com.health.patient.util.UnifiedResultActivity;
import com.health.patient.util.UnifiedResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUnifiedResultActivityComponent implements UnifiedResultActivityComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PaymentResultContract.PaymentResultView> provideViewProvider;

  private Provider<PaymentResultPresenterImpl> paymentResultPresenterImplProvider;

  private MembersInjector<UnifiedResultActivity> unifiedResultActivityMembersInjector;

  private DaggerUnifiedResultActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from those assigned above it. The context and view
   * providers must exist before the presenter factory, and the presenter factory before the
   * injector.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        UnifiedResultActivityModule_ProvideContextFactory.create(builder.unifiedResultActivityModule);

    this.provideViewProvider =
        UnifiedResultActivityModule_ProvideViewFactory.create(builder.unifiedResultActivityModule);

    this.paymentResultPresenterImplProvider =
        PaymentResultPresenterImpl_Factory.create(
            provideContextProvider, provideViewProvider);

    this.unifiedResultActivityMembersInjector =
        UnifiedResultActivity_MembersInjector.create(paymentResultPresenterImplProvider);
  }

  @Override
  public void inject(UnifiedResultActivity activity) {
    unifiedResultActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UnifiedResultActivityModule unifiedResultActivityModule;

    private Builder() {}

    public UnifiedResultActivityComponent build() {
      // Only the module holds the context and the view, so a missing module is caught here rather
      // than failing later during inject.
      if (unifiedResultActivityModule == null) {
        throw new IllegalStateException(
            UnifiedResultActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnifiedResultActivityComponent(this);
    }

    public Builder unifiedResultActivityModule(UnifiedResultActivityModule unifiedResultActivityModule) {
      // Null is rejected when it is set, so build's check only catches the case where this setter
      // was never called.
      this.unifiedResultActivityModule = Preconditions.checkNotNull(unifiedResultActivityModule);
      return this;
    }
  }
}
