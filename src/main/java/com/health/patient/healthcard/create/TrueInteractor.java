/*
 * Carries out health-card creation requests for a presenter view. request reads the type and
 * string values from a Presenter.Request and starts one HealthCardDataSource call. The reply comes
 * back through a callback that hides the loading indicator and then reports to the view. Types 1
 * and 2 (create a card, read ID-card data from a URL) go through the nested Listener, which turns
 * the response text into a CreateHealthCardActivityResult chosen by type. Type 3 (picture upload)
 * uses its own AsyncHttpResponseHandler and decodes the raw bytes itself.
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import com.health.patient.consultation.face.confirm.ImageTextUploadPicturesResultModel;
import com.health.patient.healthcard.HealthCardDataSource;
import com.health.patient.helper.Presenter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldafen.http.HttpRequestListener;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;

import javax.inject.Inject;

public class TrueInteractor implements Presenter.Interactor<CreateHealthCardActivityResult> {

  private Context context;
  private HealthCardDataSource dataSource;

  @Inject
  public TrueInteractor(Context context) {
    this.context = context;
    dataSource = new HealthCardDataSource(context);
  }

  @Override
  public void request(final Presenter.View<CreateHealthCardActivityResult> view, Presenter.Request request) {
    // Any type other than 1, 2 or 3 starts no call, so the view never hears back for that request.
    int type = request.getType();
    Listener listener = new Listener(type, view);
    switch (type) {
      case 1:
        dataSource.createHealthCard(request.getValue("NAME"), request.getValue("KEY_GENDER"), request.getValue("NATION"), request.getValue("ID_CARD"), request.getValue("PHONE"), request.getValue("ADDRESS"), listener);
        break;
      case 2:
        dataSource.readIdCardInfo(request.getValue("URL"), listener);
        break;
      case 3:
        dataSource.uploadPicture(request.getValue("PATH"), new AsyncHttpResponseHandler() {
          @Override
          public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded as UTF-8 before it is parsed into the upload result.
            String result = new String(responseBody, Charset.forName("UTF-8"));
            view.hideLoading();
            view.onSuccess(new CreateHealthCardActivityResult(ImageTextUploadPicturesResultModel.convert(result)));
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            String result = null;
            // When there is no body to show, the throwable's message is reported as the error text
            // instead.
            if (responseBody == null) {

              result = error.getMessage();
            } else {
              result = new String(responseBody, Charset.forName("UTF-8"));
            }
            view.hideLoading();
            view.onFailure(result);
          }
        });
        break;
    }

  }

  /**
   * Keeps the request type it was built with, so onSuccess can pick the right parser for that
   * request.
   */
  private static class Listener extends HttpRequestListener {

    private int type;
    private Presenter.View<CreateHealthCardActivityResult> view;

    public Listener(int type, Presenter.View<CreateHealthCardActivityResult> view) {
      this.type = type;
      this.view = view;
    }

    @Override
    public void onSuccess(String result) {
      // Loading is hidden before the result is delivered, and onFailure does the same before
      // passing on the error.
      view.hideLoading();
      switch (type) {
        case 1:
          view.onSuccess(new CreateHealthCardActivityResult(CreateCardResultBean.convert(result)));
          break;
        case 2:
          view.onSuccess(new CreateHealthCardActivityResult(IdCardInfoBean.convert(result)));
          break;
        case 3:
          view.onSuccess(new CreateHealthCardActivityResult(ImageTextUploadPicturesResultModel.convert(result)));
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
