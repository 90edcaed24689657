/*
 * Interactor that answers with a fixed JSON string instead of making a network call. After a
 * two-second delay on a new thread, the string is parsed by Presenter.convert on the main thread.
 * The loading indicator is hidden first, and then the list goes to the view.
 */
package com.health.patient.boxexamination;

import android.annotation.SuppressLint;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor {

    private Presenter.View mView;

    MockInteractor(Presenter.View view) {
        mView = view;
    }

    @Override
    @SuppressLint("CheckResult")
    public void getExaminationList() {


        // The emitter always succeeds with test1, so the view only ever gets the success callback.
        // observeOn moves that callback to the Android main thread, where the view updates run.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                e.onSuccess(test1);
            }
        }).delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                mView.hideLoading();

                mView.onLoadExaminationListSuccess(Presenter.convert(s));
            }
        });

    }

    /**
     * Holds five entries with ids "0" through "4" and the same name, shaped like the real response
     * with a code and a data array.
     */
    private static String test1 = "{\n" +
            "\t\"code\": 0,\n" +
            "\t\"data\": [{\n" +
            "\t\t\"examSetTypeId\": \"0\",\n" +
            "\t\t\"examSetTypeName\": \"成人体检\"\n" +
            "\t}, {\n" +
            "\t\t\"examSetTypeId\": \"1\",\n" +
            "\t\t\"examSetTypeName\": \"成人体检\"\n" +
            "\t}, {\n" +
            "\t\t\"examSetTypeId\": \"2\",\n" +
            "\t\t\"examSetTypeName\": \"成人体检\"\n" +
            "\t}, {\n" +
            "\t\t\"examSetTypeId\": \"3\",\n" +
            "\t\t\"examSetTypeName\": \"成人体检\"\n" +
            "\t}, {\n" +
            "\t\t\"examSetTypeId\": \"4\",\n" +
            "\t\t\"examSetTypeName\": \"成人体检\"\n" +
            "\t}]\n" +
            "}";
}
