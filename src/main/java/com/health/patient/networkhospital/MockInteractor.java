/*
 * Stands in for the network interactor by answering requests with fixed results after a two-second
 * pause instead of calling a server. The constructor stores six view callbacks that the request
 * methods report to. submit, uploadImg, getOrderList and getOrderDetail each show the loading
 * view, wait 2000 ms off the main thread, then hide loading and hand a canned value to the
 * matching view on the Android main thread. Order results come from the JSON text in test3 and
 * test4, parsed through Presenter's static converters.
 */
package com.health.patient.networkhospital;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MockInteractor implements Presenter.Interactor {
    private static String test1 = "{\n" +
            "\t\"code\": 0,\n" +
            "\t\"data\": {\n" +
            "\t\t\"list\": [{\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"name\": \"顾1\",\n" +
            "\t\t\t\"sex\": \"女\",\n" +
            "\t\t\t\"orderId\": \"111\",\n" +
            "\t\t\t\"age\": \"21\",\n" +
            "\t\t\t\"describe\": \"jjdfa sflakdsfkjlajsdflakjsdf;lkajs;dfkjasd;lfjasldkfja;s\"\n" +
            "\t\t}]\n" +
            "\t}\n" +
            "}";

    public static String test2 = "{\n" +
            "\t\"code\": 0,\n" +
            "\t\"data\": {\n" +
            "\t\t\"patientName\": \"张三\",\n" +
            "\t\t\"patientSex\": \"女\",\n" +
            "\t\t\"patientAge\": \"12\",\n" +
            "\t\t\"patientDescribe\": \"[Fly社区][路饭网][爱代码][W3Cschool]" +
            " [网站模板] [微信小程序] [WordPress果酱] [Security Paper]本站申明:本网站部分工具是站长整合网上已有工具、开源包等，并全部遵循原有协议发布，著作权归属原作者或是团队。;" +
            "\",\n" +
            "\t\t\"imgs\": [\"https://images.example/demo/sample.jpg\", " +
            "\"https://images.example/demo/sample.jpg\", \"https://images" +
            ".example/demo/sample.jpg\"],\n" +
            "\t\t\"writeedCase\": \"0\",\n" +
            "\t\t\"writedPrescription\": \"1\",\n" +
            "\t\t\"status\": \"1\"\n" +
            "\t}\n" +
            "}";
    /**
     * JSON envelope with code 0 and a data object holding four identical order entries under list;
     * getOrderList passes it to Presenter.convert2OrderList on every call.
     */
    private static String test3 = "{\n    \"code\":0,\n    \"data\":{\n        \"list\":[{\n" +
            "            \"doctorAvatar\":\"123\",\n            \"doctorName\":\"张某\",\n" +
            "            \"doctorDepartment\":\"内科  主治\",\n" +
            "            \"orderTime\":\"2322-23-21\",\n" +
            "            \"orderStatus\":\"待就诊\",\n" +
            "            \"orderType\":\"图文问诊\",\n" +
            "            \"patientName\":\"张三\"\n        },{\n" +
            "            \"doctorAvatar\":\"123\",\n" +
            "            \"doctorName\":\"张某\",\n" +
            "            \"doctorDepartment\":\"内科  主治\",\n" +
            "            \"orderTime\":\"2322-23-21\",\n" +
            "            \"orderStatus\":\"待就诊\",\n" +
            "            \"orderType\":\"图文问诊\",\n" +
            "            \"patientName\":\"张三\"\n        },{\n" +
            "            \"doctorAvatar\":\"123\",\n" +
            "            \"doctorName\":\"张某\",\n" +
            "            \"doctorDepartment\":\"内科  主治\",\n" +
            "            \"orderTime\":\"2322-23-21\",\n" +
            "            \"orderStatus\":\"待就诊\",\n" +
            "            \"orderType\":\"图文问诊\",\n" +
            "            \"patientName\":\"张三\"\n" +
            "        },{\n" +
            "            \"doctorAvatar\":\"123\",\n" +
            "            \"doctorName\":\"张某\",\n" +
            "            \"doctorDepartment\":\"内科  主治\",\n" +
            "            \"orderTime\":\"2322-23-21\",\n" +
            "            \"orderStatus\":\"待就诊\",\n" +
            "            \"orderType\":\"图文问诊\",\n" +
            "            \"patientName\":\"张三\"\n" +
            "        }]\n    }\n}";

    /**
     * JSON envelope with code 0 whose data object holds a single order's fields, including a
     * one-element urls array; getOrderDetail converts it with Presenter.convert2Detail.
     */
    private static String test4 = "{\n" +
            "    \"code\":0,\n" +
            "    \"data\":{\n" +
            "        \"orderTime\":\"2011-12-12\",\n" +
            "        \"doctorName\":\"周工\",\n" +
            "        \"department\":\"内科\",\n" +
            "        \"patientName\":\"张三\",\n" +
            "        \"orderType\":\"互联网医院\",\n" +
            "        \"inquiryType\":\"图文问诊\",\n" +
            "        \"describe\":\"在 东走西顾花样百出载奇趣asdf asfda sf  载茜东奔西走苦\",\n" +
            "        \"urls\":[\"https://images.example/demo/sample.jpg\"],\n" +
            "        \"status\":0\n" +
            "    }\n" +
            "}";

    /**
     * Callbacks supplied at construction and never replaced; there are no null checks, so every
     * view that a called method reports to must be non-null, and progressView is used by all the
     * request methods.
     */
    protected Presenter.ProgressView progressView;
    protected Presenter.UploadImgView uploadImgView;
    protected Presenter.SubmitView submitView;
    protected Presenter.OrderListView orderListView;
    protected Presenter.OrderDetailView orderDetailView;
    protected Presenter.CancelOrderView cancelOrderView;

    /**
     * Package-private, so only code in this package can build the mock; the arguments are stored
     * as given in the matching fields.
     */
    MockInteractor(Presenter.ProgressView progressView, Presenter.UploadImgView uploadImgView, Presenter.SubmitView submitView, Presenter.OrderListView orderListView, Presenter.OrderDetailView orderDetailView, Presenter.CancelOrderView cancelOrderView) {
        this.progressView = progressView;
        this.uploadImgView = uploadImgView;
        this.submitView = submitView;
        this.orderListView = orderListView;
        this.orderDetailView = orderDetailView;
        this.cancelOrderView = cancelOrderView;
    }

    @Override
    public void cancelRequest() {

    }

    @Override
    public void submit(String doctorGuid, String describe, List<String> urls, String patientId, String idCard) {
        // Loading is shown synchronously on the caller's thread before the delayed pipeline is
        // built, so the indicator appears at once.
        progressView.showLoading();
        // Observable.just(1) emits one dummy value; delay shifts it 2000 ms onto RxJava's
        // computation scheduler by default, subscribeOn only picks the thread that subscribes, and
        // observeOn brings the emission back to the Android main thread so the callbacks below may
        // touch the UI.
        Observable.just(1).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // hideLoading runs before the view callback, so the indicator is already gone when
                // the result is shown.
                progressView.hideLoading();
                // None of the arguments are read; the view always receives the body "123" after
                // the delay.
                submitView.onSubmitSuccess("123");
            }
        });
    }

    @Override
    public void uploadImg(List<String> paths) {
        // Same delayed pipeline as submit: 2000 ms wait, then delivery on the main thread.
        progressView.showLoading();
        Observable.just(1).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                progressView.hideLoading();
                // The paths argument is ignored; whether it holds zero or many entries, the view
                // gets a one-element list containing "123".
                List<String> urls = new ArrayList<>();
                urls.add("123");
                uploadImgView.onUploadSuccess(urls);
            }
        });
    }

    @Override
    public void getOrderList(int status, int pageIndex, int pageSize) {
        // status, pageIndex and pageSize are not read, so every page requested from this mock is
        // the same parse of test3.
        progressView.showLoading();
        Observable.just(1).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                progressView.hideLoading();
                // The JSON text is re-parsed on each call, so the view gets a fresh list rather
                // than a shared instance.
                orderListView.onGetOrderListSuccess(Presenter.convert2OrderList(test3));
            }
        });
    }

    @Override
    public void getOrderDetail(String orderId) {
        // The orderId is not read; every order opens the same detail.
        progressView.showLoading();
        Observable.just(1).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                progressView.hideLoading();
                // convert2Detail re-parses test4 each time and hands the resulting
                // DiseaseOrderDetail to the detail view.
                orderDetailView.onGetDetailSuccess(Presenter.convert2Detail(test4));
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        progressView.showLoading();
    }
}
