/*
 * Answers each Interactor request with a fixed JSON string held in the class and emits it after a
 * two-second delay. Work starts on a new thread, and results arrive on the Android main thread.
 * There the view's loading indicator is hidden and the string goes through the same Presenter
 * converters that TrueInteractor uses. getInHosInfo returns test3 when a date is given and test2
 * otherwise; getPatientInfo always returns test1, and the ID arguments are never read.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor {
    /**
     * The view that receives every callback; it is set once in the constructor.
     */
    private Presenter.View mView;

    MockInteractor(Presenter.View view) {
        mView = view;
    }

    /**
     * Patient summary: data.array is a list of one-entry objects, each of which
     * convertPatientBasicInfo reads as one string.
     */
    private static String test1 = "{\"code\":0,\"data\":{\"array\":[{\"入院时间\":\"2015-08-2512:00:01\"},{\"患者姓名\":\"张三\"},{\"住院号\":\"2015\"},{\"主治医师\":\"张三\"},{\"床号\":\"20\"},{\"预交款\":\"2015\"},{\"累计费用\":\"10\"},{\"可用押金\":\"2005\"},{\"科室名称\":\"心血管内科\"}]}}";
    /**
     * Full bill page payload with patient totals, prompt settings, footer text, one day of bills
     * under dateArray and page text under config_info.
     */
    private static String test2 = "{\"code\":0,\"data\":{" +
            "\"name\":\"张三\"," +
            "\"isInHospital\":\"1\"," +
            "\"balanceAmount\":\"0元\"," +
            "\"balanceCountAmount\":\"200元\"," +
            "\"cost_amount\":\"1000元\"," +
            "\"avail_amount\":\"0元\"," +
            "\"dept_name\":\"皮肤科\"," +
            "\"isPrompt\":\"1\"," +
            "\"showButton\":\"1\"," +
            "\"promptMsg\":\"你好\"," +
            "\"promptArray\":[" +
            "{\"截止时间\":\"2015-08-2512:00:01\"},{\"姓名\":\"张三\"},{\"住院号\":\"2015\"},{\"床号\":\"20\"},{\"押金总额\":\"2015\"},{\"费用总额\":\"15\"},{\"可用押金\":\"2000\"}" +
            "]," +
            "\"footerMsg\":\"底部提示语\"," +
            "\"dateArray\":[" +
            "{" +
            "\"inDate\":\"2018-12-04\"," +
            "\"billArray\":[" +
            "{\"itemCode\":\"123\",\"itemName\":\"项目名称\",\"itemPrice\":\"20元\",\"itemNum\":\"3\",\"itemCost\":\"23\",\"itemNorms\":\"支\"}," +
            "{\"itemCode\":\"123\",\"itemName\":\"项目名称\",\"itemPrice\":\"20元\",\"itemNum\":\"3\",\"itemCost\":\"23\",\"itemNorms\":\"支\"}," +
            "{\"itemCode\":\"123\",\"itemName\":\"项目名称\",\"itemPrice\":\"20元\",\"itemNum\":\"3\",\"itemCost\":\"23\",\"itemNorms\":\"支\"}" +
            "]" +
            "}" +
            "]," +
            "\"config_info\":[" +
            "{\"申请科室\":\"申请科室\"},{\"入院时间\":\"2012-02-09\"},{\"累计费用\":\"累计费用(单位：元)\"},{\"可用押金\":\"可用押金(单位：元)\"}" +
            "]," +
            "\"availableDates\":[\"2018-12-03\",\"2018-12-02\"]" +
            "}" +
            "}";

    /**
     * Detail payload that carries only dateArray, holding one day of three bill items. It is
     * returned when a date is queried.
     */
    private static String test3 = "{\"code\":0,\"data\":{\"dateArray\":[{\"inDate\":\"2018-12-02\",\"billArray\":[{\"itemCode\":\"123\",\"itemName\":\"项目名称\",\"itemPrice\":\"20元\",\"itemNum\":\"3\",\"itemCost\":\"23\",\"itemNorms\":\"支\"},{\"itemCode\":\"123\",\"itemName\":\"项目名称\",\"itemPrice\":\"20元\",\"itemNum\":\"3\",\"itemCost\":\"23\",\"itemNorms\":\"支\"},{\"itemCode\":\"123\",\"itemName\":\"项目名称\",\"itemPrice\":\"20元\",\"itemNum\":\"3\",\"itemCost\":\"23\",\"itemNorms\":\"支\"}]}]}}";

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped, so the
     * request cannot be cancelled once it has started.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getPatientInfo(String inPatientId) {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                // Emits as soon as it is subscribed; delay then holds the value for two seconds
                // before it moves on to the main thread.
                e.onSuccess(test1);
            }
        })
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String strings) throws Exception {
                        // Runs on the main thread because of observeOn, so it may touch the view.
                        mView.hideLoading();
                        mView.onLoadPatientInfoSuccess(Presenter.convertPatientBasicInfo(strings));
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getInHosInfo(String inPatientId, String date) {
        // A non-empty date selects the single-day detail payload; a null or empty date selects the
        // full page payload.
        if (!TextUtils.isEmpty(date)) { // 查询详情
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> e) throws Exception {
                    e.onSuccess(test3);
                }
            }).delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String strings) throws Exception {
                            mView.hideLoading();
                            // Both branches feed the same converter and callback, so the view can
                            // tell detail results from full results only by their content.
                            mView.onLoadInPatientInfoSuccess(Presenter.convertHospitalBillModel(strings));
                        }
                    });
        } else { // 查询控件
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> e) throws Exception {
                    e.onSuccess(test2);
                }
            })
                    .delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String strings) throws Exception {
                            mView.hideLoading();
                            mView.onLoadInPatientInfoSuccess(Presenter.convertHospitalBillModel(strings));
                        }
                    });
        }
    }
}
