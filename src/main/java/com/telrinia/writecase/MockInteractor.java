/*
 * Fulfils the Interactor contract without a network. Each call waits two seconds on a new thread,
 * then, on the Android main thread, hides loading and reports success to the stored view.
 * getWriteCaseInfo parses the fixed JSON in test1 through Presenter.convert, and
 * updateWriteCaseInfo reports success without using its arguments. No failure callback is ever
 * made, and the constructor's views must be non-null because they are used without checks.
 */
package com.telrinia.writecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor {
    private Presenter.ProgressView progressView;
    private Presenter.GetInfoView getInfoView;
    private Presenter.UpdateInfoView updateInfoView;

    MockInteractor(Presenter.ProgressView progressView, Presenter.GetInfoView getInfoView, Presenter.UpdateInfoView updateInfoView) {
        this.progressView = progressView;
        this.getInfoView = getInfoView;
        this.updateInfoView = updateInfoView;
    }

    /**
     * The JSON has a top-level code and a data object. Presenter.convert passes the string to
     * parseDataObject and maps the object it returns onto WriteCase.
     */
    private static String test1 =
            "{\n" +
                "\t\"code\": 0,\n" +
                "\t\"data\": {\n" +
                    "\t\t\"id\": 123,\n" +
                    "\t\t\"patientName\": \"张三 \",\n" +
                    "\t\t\"sex\": \"男\",\n" +
                    "\t\t\"age\": \"14\",\n" +
                    "\t\t\"cardNo\": \"234567890987654\",\n" +
                    "\t\t\"address\": \"北京市\",\n" +
                    "\t\t\"doctorName\": \"李四\",\n" +
                    "\t\t\"department\": \"内分泌科\",\n" +
                    "\t\t\"title\": \"主任医师\",\n" +
                    "\t\t\"state\": 1,\n" +
                    "\t\t\"infos\": {\n" +
                        "\t\t\t\"zhusu\": \"头疼脑热\",\n" +
                        "\t\t\t\"huanzhebingqing\": \"一般\",\n" +
                        "\t\t\t\"xianbingshi\": \"ABC\",\n" +
                        "\t\t\t\"jiwangshi\": \"健健康康\",\n" +
                        "\t\t\t\"chuzhiyijian\": \"多喝水\"\n" +
                    "\t\t},\n" +
                    "\t\t\"isShowEditBtn\": 1,\n" +
                    "\t\t\"stateEnums\": [\"一般\", \"严重\", \"轻微\"]\n\n" +
                "\t}\n" +
            "}";

    @Override
    public void getWriteCaseInfo(final String orderId) {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> singleEmitter) throws Exception {
                singleEmitter.onSuccess(test1);
            }
        }).delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String strings) throws Exception {
                progressView.hideLoading();
                // This converts test1 itself rather than the emitted value; here both are the same
                // string.
                getInfoView.onGetInfoSuccess(Presenter.convert(test1));
            }
        });
    }

    @Override
    public void updateWriteCaseInfo(String id, String state, Map<String, String> map) {
        // The emitted 1 only triggers the callback after the delay.
        Observable.just(1)
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer strings) throws Exception {
                progressView.hideLoading();
                updateInfoView.onUpdateInfoSuccess();
            }
        });
    }
}
