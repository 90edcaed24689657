/*
 * Sends detail-screen requests to HealthCardDataSource and routes the replies back to the view.
 * request reads the card id under HealthCardDetailRequest.KEY_ID and picks the fetch, set-default
 * or remove call by type. The nested Listener remembers that type and, on success, wraps the reply
 * in the matching HealthCardDetailResult.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;

import com.health.patient.healthcard.HealthCardDataSource;
import com.health.patient.helper.Presenter;
import com.seldafen.http.HttpRequestListener;

import javax.inject.Inject;

public class TrueInteractor implements Presenter.Interactor<HealthCardDetailResult> {

  private HealthCardDataSource dataSource;

  @Inject
  public TrueInteractor(Context context) {

    dataSource = new HealthCardDataSource(context);
  }

  @Override
  public void request(Presenter.View<HealthCardDetailResult> view, Presenter.Request request) {

    int type = request.getType();
    Listener listener = new Listener(type, view);
    // Types outside 1 to 3 start no call, so the view gets no callback for them.
    switch (type) {
      case 1:
        dataSource.getHealthCardInfo(request.getValue(HealthCardDetailRequest.KEY_ID), listener);
        break;
      case 2:
        dataSource.setDefaultHealthCard(request.getValue(HealthCardDetailRequest.KEY_ID), listener);
        break;
      case 3:
        dataSource.removeHealthCard(request.getValue(HealthCardDetailRequest.KEY_ID), listener);
        break;
    }
  }

  private static class Listener extends HttpRequestListener {

    private int type;
    private Presenter.View<HealthCardDetailResult> view;

    public Listener(int type, Presenter.View<HealthCardDetailResult> view) {

      this.type = type;
      this.view = view;
    }

    @Override
    public void onSuccess(String result) {

      // Loading is hidden before any result is delivered. Only type 1 parses the response text,
      // since set-default and remove results carry no payload.
      view.hideLoading();
      switch (type) {
        case 1:
          view.onSuccess(HealthCardDetailResult.detailResult(HealthCardDetailBean.convert(result)));
          break;
        case 2:
          view.onSuccess(HealthCardDetailResult.setDefaultResult());
          break;
        case 3:
          view.onSuccess(HealthCardDetailResult.removeResult());
          break;
      }
    }

    @Override
    public boolean onFailure(int type, String error) {

      view.hideLoading();
      view.onFailure(error);
      return true;
    }
  }
}
