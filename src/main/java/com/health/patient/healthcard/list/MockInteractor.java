/*
 * Answers any request with a hard-coded three-card JSON response about two seconds later and
 * ignores the request object. A single timer tick is emitted. On the main thread it hides the
 * view's loading state and passes the parsed bean to onSuccess.
 */
package com.health.patient.healthcard.list;

import com.health.patient.helper.Presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor<HealthCardListBean>{
    @Override
    public void request(final Presenter.View<HealthCardListBean> view, Presenter.Request request) {
        // An interval with a 2000 ms initial delay, cut to one item by take(1), fires once at
        // about 2 s. observeOn puts the consumer on the main thread, which the view callbacks need
        // because they touch widgets.
        Observable.interval(2000, 2000, TimeUnit.MILLISECONDS).take(1).subscribeOn(Schedulers
                .newThread
                        ()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Follows the shape convert expects: a top-level object whose data member holds
                // status and list. status and is_default are JSON numbers while the bean fields
                // are strings, so hasCard and isDefault depend on the parser turning them into
                // "1".
                String result = "{\n" +
                        "\t\"code\": 0,\n" +
                        "\t\"data\": {\n" +
                        "\t\t\"status\": 1,\n" +
                        "\t\t\"list\": [{\n" +
                        "\t\t\t\"name\": \"张一\",\n" +
                        "\t\t\t\"card_id\": \"1\",\n" +
                        "\t\t\t\"id_card\": \"11111111111\",\n" +
                        "\t\t\t\"barcode\": \"我\",\n" +
                        "\t\t\t\"is_default\": 1\n" +
                        "\t\t}, {\n" +
                        "\t\t\t\"name\": \"张二\",\n" +
                        "\t\t\t\"card_id\": \"2\",\n" +
                        "\t\t\t\"id_card\": \"2222222222\",\n" +
                        "\t\t\t\"barcode\": \"我\",\n" +
                        "\t\t\t\"is_default\": 0\n" +
                        "\t\t}, {\n" +
                        "\t\t\t\"name\": \"张三\",\n" +
                        "\t\t\t\"card_id\": \"3\",\n" +
                        "\t\t\t\"id_card\": \"333333333\",\n" +
                        "\t\t\t\"barcode\": \"我\",\n" +
                        "\t\t\t\"is_default\": 0\n" +
                        "\t\t}]\n" +
                        "\t}\n" +
                        "}";

                // hideLoading runs before onSuccess, so the loading view is dismissed before the
                // list is built.
                view.hideLoading();
                view.onSuccess(HealthCardListBean.convert(result));
            }
        });
    }
}
