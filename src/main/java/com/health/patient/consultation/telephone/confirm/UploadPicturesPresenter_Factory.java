/*
 * Dagger factory for UploadPicturesPresenter. Each get() builds a new presenter from the current
 * context and rest client providers, then runs the members injector on it before returning it. The
 * three collaborators are fixed when the factory is built and asserted non-null, but those asserts
 * fire only when the runtime has assertions enabled.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;

import com.seldavio.http.EvtarioRestClientUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadPicturesPresenter_Factory implements Factory<UploadPicturesPresenter> {
  private final MembersInjector<UploadPicturesPresenter> uploadPicturesPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EvtarioRestClientUtil> restClientUtilProvider;

  public UploadPicturesPresenter_Factory(
      MembersInjector<UploadPicturesPresenter> uploadPicturesPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<EvtarioRestClientUtil> restClientUtilProvider) {
    assert uploadPicturesPresenterMembersInjector != null;
    this.uploadPicturesPresenterMembersInjector = uploadPicturesPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restClientUtilProvider != null;
    this.restClientUtilProvider = restClientUtilProvider;
  }

  @Override
  public UploadPicturesPresenter get() {
    // The constructor runs first with both dependencies, and field injection follows on the
    // finished object, so injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        uploadPicturesPresenterMembersInjector,
        new UploadPicturesPresenter(contextProvider.get(), restClientUtilProvider.get()));
  }

  public static Factory<UploadPicturesPresenter> create(
      MembersInjector<UploadPicturesPresenter> uploadPicturesPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<EvtarioRestClientUtil> restClientUtilProvider) {
    return new UploadPicturesPresenter_Factory(
        uploadPicturesPresenterMembersInjector, contextProvider, restClientUtilProvider);
  }
}
