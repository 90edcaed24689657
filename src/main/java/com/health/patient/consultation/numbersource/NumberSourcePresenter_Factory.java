/*
 * Factory for NumberSourcePresenter. Each get builds a new presenter from the Context provider's
 * current value, then applies the members injector before returning it. create builds the factory
 * from both dependencies.
 */
package com.health.patient.consultation.numbersource;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NumberSourcePresenter_Factory implements Factory<NumberSourcePresenter> {
  private final MembersInjector<NumberSourcePresenter> numberSourcePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public NumberSourcePresenter_Factory(
      MembersInjector<NumberSourcePresenter> numberSourcePresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled; without them, null dependencies are not
    // rejected.
    assert numberSourcePresenterMembersInjector != null;
    this.numberSourcePresenterMembersInjector = numberSourcePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NumberSourcePresenter get() {
    // Members injection runs on the already constructed presenter, so injected fields are set only
    // after the constructor has made its data source.
    return MembersInjectors.injectMembers(
        numberSourcePresenterMembersInjector, new NumberSourcePresenter(contextProvider.get()));
  }

  public static Factory<NumberSourcePresenter> create(
      MembersInjector<NumberSourcePresenter> numberSourcePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new NumberSourcePresenter_Factory(numberSourcePresenterMembersInjector, contextProvider);
  }
}
