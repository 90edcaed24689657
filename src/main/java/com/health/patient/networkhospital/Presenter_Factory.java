/*
 * Dagger factory that builds a Presenter from seven providers, one per constructor argument. Each
 * get call pulls a value from every provider in constructor order and creates a new Presenter, so
 * any reuse or scoping depends on how the providers themselves behave. create is a static shortcut
 * to the constructor.
 */
package com.health.patient.networkhospital;

import android.content.Context;

import com.health.patient.networkhospital.Presenter.CancelOrderView;
import com.health.patient.networkhospital.Presenter.OrderDetailView;
import com.health.patient.networkhospital.Presenter.OrderListView;
import com.health.patient.networkhospital.Presenter.ProgressView;
import com.health.patient.networkhospital.Presenter.SubmitView;
import com.health.patient.networkhospital.Presenter.UploadImgView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
  /**
   * Providers are held rather than resolved here, so the views and Context are only fetched when
   * get runs.
   */
  private final Provider<ProgressView> progressViewProvider;
  private final Provider<UploadImgView> uploadImgViewProvider;
  private final Provider<SubmitView> submitViewProvider;
  private final Provider<OrderListView> orderListViewProvider;
  private final Provider<OrderDetailView> orderDetailViewProvider;
  private final Provider<CancelOrderView> cancelOrderViewProvider;
  private final Provider<Context> contextProvider;
  
  public Presenter_Factory(Provider<ProgressView> progressViewProvider, Provider<UploadImgView> uploadImgViewProvider, Provider<SubmitView> submitViewProvider, Provider<OrderListView> orderListViewProvider, Provider<OrderDetailView> orderDetailViewProvider, Provider<CancelOrderView> cancelOrderViewProvider, Provider<Context> contextProvider) {  
    // These asserts only check for null providers when Java assertions are enabled; otherwise a
    // null provider is stored and fails later when get calls it.
    assert progressViewProvider != null;
    this.progressViewProvider = progressViewProvider;
    assert uploadImgViewProvider != null;
    this.uploadImgViewProvider = uploadImgViewProvider;
    assert submitViewProvider != null;
    this.submitViewProvider = submitViewProvider;
    assert orderListViewProvider != null;
    this.orderListViewProvider = orderListViewProvider;
    assert orderDetailViewProvider != null;
    this.orderDetailViewProvider = orderDetailViewProvider;
    assert cancelOrderViewProvider != null;
    this.cancelOrderViewProvider = cancelOrderViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Presenter get() {  
    // Nothing is cached: two get calls give two Presenters, each building its own TrueInteractor
    // from the values the providers return at that moment.
    return new Presenter(progressViewProvider.get(), uploadImgViewProvider.get(), submitViewProvider.get(), orderListViewProvider.get(), orderDetailViewProvider.get(), cancelOrderViewProvider.get(), contextProvider.get());
  }

  public static Factory<Presenter> create(Provider<ProgressView> progressViewProvider, Provider<UploadImgView> uploadImgViewProvider, Provider<SubmitView> submitViewProvider, Provider<OrderListView> orderListViewProvider, Provider<OrderDetailView> orderDetailViewProvider, Provider<CancelOrderView> cancelOrderViewProvider, Provider<Context> contextProvider) {  
    // Returns a new factory on each call, with the same assertion checks as the constructor.
    return new Presenter_Factory(progressViewProvider, uploadImgViewProvider, submitViewProvider, orderListViewProvider, orderDetailViewProvider, cancelOrderViewProvider, contextProvider);
  }


}
