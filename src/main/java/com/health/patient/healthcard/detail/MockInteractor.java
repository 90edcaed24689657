/*
 * Answers detail-screen requests without the network. Each request schedules a single timer tick
 * after 2000 ms, observed on the Android main thread, and the tick hides loading and reports a
 * result for the request type. Type 1 parses a fixed JSON text into a detail bean. Types 2 and 3
 * report the empty set-default and remove results.
 */
package com.health.patient.healthcard.detail;

import com.health.patient.helper.Presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor<HealthCardDetailResult> {

  @Override
  public void request(final Presenter.View<HealthCardDetailResult> view, final Presenter.Request request) {

    // take(1) stops the interval after its first tick, so each request yields exactly one
    // callback.
    Observable.interval(2000, 2000, TimeUnit.MILLISECONDS).take(1).subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
      @Override
      public void accept(Long aLong) throws Exception {

        String result = "{\n" +
          "    \"code\":0,\n" +
          "    \"data\":{\n" +
          "        \"name\":\"海绵宝宝\",\n" +
          "        \"mobile\":\"13800138000\",\n" +
          "        \"barcode\":\"sdfafasdfasdfasdf\",\n" +
          "        \"pid\":\"P234234\",\n" +
          "        \"is_default\":\"0\",\n" +
          "        \"IDCardNo\":\"849388984938948359\"\n" +
          "    }\n" +
          "}";
        view.hideLoading();

        // For any other type, loading is hidden but neither onSuccess nor onFailure is called.
        switch (request.getType()) {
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
    });
  }

}
