/*
 * Implements the Interactor with a fixed JSON response delivered after a delay, instead of making
 * a request. getList ignores all four arguments and waits two seconds. Then, on the main thread,
 * it hides the loading view and passes the parsed fixed list to onLoadListSuccess. Every call
 * therefore returns the same items, whatever page is asked for.
 */
package com.health.patient.hospitalizationbills.hospitalbilllist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MockInteractor implements HospitalBillV2Presenter.Interactor {

    private HospitalBillV2Presenter.View mView;

    /**
     * Needs only the View, since there is no data source to set up.
     */
    MockInteractor(HospitalBillV2Presenter.View view) {
        mView = view;
    }

    @Override
    public void getList(String personId, String healthCardId, int pageIndex, int pageCount) {
        // interval(2, SECONDS).take(1) emits a single tick two seconds after subscribing and then
        // completes, so the work sits in onComplete rather than onNext. observeOn moves these
        // callbacks to the main thread, so the View methods are called there.
        Observable.interval(2 , TimeUnit.SECONDS).take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        // convert unwraps data and returns its list field, so this yields exactly
                        // the items written in the string below.
                        List<HosBillListModel.HosBillListModelItem> list = HospitalBillV2Presenter.convert(result);
                        mView.onLoadListSuccess(list);
                    }
                });
    }

    /**
     * Response in the shape convert expects: a code, then a data object holding a list of items.
     * Each item has inPatientNo and a datas array of four key/value entries. No item has
     * patientName or searchNo, so those fields stay null after parsing. The row then shows the
     * name label followed by null, and an item click passes a null searchNo. inPatientNo is
     * written as a JSON number, while the model field is a String.
     */
    private static String result = "{\n" +
            "\t\"code\": 0,\n" +
            "\t\"data\": {\n" +
            "\t\t\"list\": [{\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"inPatientNo\": 123,\n" +
            "\t\t\t\"datas\": [{\n" +
            "\t\t\t\t\"key\": \"患者姓名\",\n" +
            "\t\t\t\t\"value\": \"张三\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"住院号\",\n" +
            "\t\t\t\t\"value\": \"1234\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"申请科室\",\n" +
            "\t\t\t\t\"value\": \"皮肤\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"key\": \"入院时间\",\n" +
            "\t\t\t\t\"value\": \"2017-02-11\"\n" +
            "\t\t\t}]\n" +
            "\t\t}]\n" +
            "\t}\n" +
            "}";
}
