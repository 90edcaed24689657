/*
 * Supplies the prescription-detail interactor with a canned response instead of a network call:
 * after a two-second delay it hides the progress view and hands a prescription parsed from a fixed
 * JSON string to the detail view on the Android main thread. The two view references it stores are
 * protected, so TrueInteractor reuses them when it overrides both operations with real requests.
 */
package com.telrinia.prescription;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor {

    /**
     * Fixed response in the shape Presenter.convert2PrescriptionInfo expects: a top-level code and
     * a data object holding the order, two diagnosis entries, three identical medicine entries and
     * patient fields.
     */
    private static String test3 = "{\n" +
            "\t\"code\": \"0\",\n" +
            "\t\"data\": {\n" +
            "\t\t\"orderId\": \"123\",\n" +
            "\t\t\"name\": \"张明\",\n" +
            "\t\t\"doctorName\": \"王华\",\n" +
            "\t\t\"diagnosis\": [{\n" +
            "\t\t\t\"code\": \"J00.x00x002\",\n" +
            "\t\t\t\"name\": \"病毒性感冒\"\n" +
            "\t\t},{\n" +
            "\t\t\t\"code\": \"J00.x00x002\",\n" +
            "\t\t\t\"name\": \"病毒性感冒\"\n" +
            "\t\t}],\n" +
            "\t\t\"medicine\": [{\n" +
            "\t\t\t\"countFromDoctor\": 1,\n" +
            "\t\t\t\"description\": \"100ML\",\n" +
            "\t\t\t\"dosage\": \"\",\n" +
            "\t\t\t\"dosageFromDoctor\": \"爸的\",\n" +
            "\t\t\t\"hospital_guid\": \"4baead47-e30b-4e2f-bbfd-6b3c74afcca4\",\n" +
            "\t\t\t\"id\": \"1705\",\n" +
            "\t\t\t\"limitAmount\": 0,\n" +
            "\t\t\t\"medicine_id\": \"4688\",\n" +
            "\t\t\t\"name\": \"0.9%氯化钠注射液100M\",\n" +
            "\t\t\t\"price\": \"220\",\n" +
            "\t\t\t\"producer\": \"\",\n" +
            "\t\t\t\"showPrice\": \"￥2.20/瓶\",\n" +
            "\t\t\t\"unit\": \"瓶\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"countFromDoctor\": 1,\n" +
            "\t\t\t\"description\": \"100ML\",\n" +
            "\t\t\t\"dosage\": \"\",\n" +
            "\t\t\t\"dosageFromDoctor\": \"爸的\",\n" +
            "\t\t\t\"hospital_guid\": \"4baead47-e30b-4e2f-bbfd-6b3c74afcca4\",\n" +
            "\t\t\t\"id\": \"1705\",\n" +
            "\t\t\t\"limitAmount\": 0,\n" +
            "\t\t\t\"medicine_id\": \"4688\",\n" +
            "\t\t\t\"name\": \"0.9%氯化钠注射液100M\",\n" +
            "\t\t\t\"price\": \"220\",\n" +
            "\t\t\t\"producer\": \"\",\n" +
            "\t\t\t\"showPrice\": \"￥2.20/瓶\",\n" +
            "\t\t\t\"unit\": \"瓶\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"countFromDoctor\": 1,\n" +
            "\t\t\t\"description\": \"100ML\",\n" +
            "\t\t\t\"dosage\": \"\",\n" +
            "\t\t\t\"dosageFromDoctor\": \"爸的\",\n" +
            "\t\t\t\"hospital_guid\": \"4baead47-e30b-4e2f-bbfd-6b3c74afcca4\",\n" +
            "\t\t\t\"id\": \"1705\",\n" +
            "\t\t\t\"limitAmount\": 0,\n" +
            "\t\t\t\"medicine_id\": \"4688\",\n" +
            "\t\t\t\"name\": \"0.9%氯化钠注射液100M\",\n" +
            "\t\t\t\"price\": \"220\",\n" +
            "\t\t\t\"producer\": \"\",\n" +
            "\t\t\t\"showPrice\": \"￥2.20/瓶\",\n" +
            "\t\t\t\"unit\": \"瓶\"\n" +
            "\t\t}],\n" +
            "\t\t\"remark\": \"按时吃药\",\n" +
            "\t\t\"createTime\": \"2017-03-22\",\n" +
            "\t\t\"sex\": \"男\",\n" +
            "\t\t\"telePhone\": \"13800000000\",\n" +
            "\t\t\"age\": \"23\",\n" +
            "\t\t\"statusText\": \"待调方\"\n" +
            "\t}\n" +
            "}";
    /**
     * Protected so TrueInteractor can show and hide loading and report results through the same
     * views it was constructed with.
     */
    protected Presenter.ProgressView progressView;
    protected Presenter.GetPrescriptionDetailInfoView getPrescriptionDetailInfoView;

    /**
     * Neither view is checked for null here; a null one would only fail when the delayed callback
     * runs.
     */
    MockInteractor(Presenter.ProgressView progressView,
                   Presenter.GetPrescriptionDetailInfoView getPrescriptionDetailInfoView){

        this.progressView = progressView;
        this.getPrescriptionDetailInfoView = getPrescriptionDetailInfoView;
    }

    @Override
    public void getPrescriptionDetailInfo(String orderId) {
        // just(1) emits one dummy item whose value is ignored; delay holds it for two seconds, and
        // observeOn moves the consumer onto the Android main thread so it may touch the views.
        Observable.just(1).delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // This method does not call showLoading itself; it only hides the indicator.
                progressView.hideLoading();
                // Parsing happens on the main thread; if convert2PrescriptionInfo returns null,
                // the view receives null rather than a failure callback.
                getPrescriptionDetailInfoView.onGetPrescriptionDetailSuccess(Presenter.convert2PrescriptionInfo(test3));
            }
        });
    }

    @Override
    public void getDrugConfigList(String orderId) {
    }
}
