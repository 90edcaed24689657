/*
 * A Dagger factory that builds a new presenter on every get, pulling the view and the context from
 * their providers at that moment. create is the static way to obtain one.
 */
package com.evtario.mvp.avchat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVideoChatHwEncoderBlackListPresenter_Factory implements Factory<GetVideoChatHwEncoderBlackListPresenter> {
  private final Provider<GetVideoChatHwEncoderBlackListContract.View> viewProvider;

  private final Provider<Context> contextProvider;

  public GetVideoChatHwEncoderBlackListPresenter_Factory(
      Provider<GetVideoChatHwEncoderBlackListContract.View> viewProvider,
      Provider<Context> contextProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null provider fails
    // later, in get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetVideoChatHwEncoderBlackListPresenter get() {
    // Nothing is cached, so each call returns a separate presenter with its own interactor and
    // disposables.
    return new GetVideoChatHwEncoderBlackListPresenter(viewProvider.get(), contextProvider.get());
  }

  public static Factory<GetVideoChatHwEncoderBlackListPresenter> create(
      Provider<GetVideoChatHwEncoderBlackListContract.View> viewProvider,
          Provider<Context> contextProvider) {   return new GetVideoChatHwEncoderBlackListPresenter_Factory(
      viewProvider, contextProvider);
  }

}
