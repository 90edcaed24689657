/*
 * Answers presenter requests with fixed JSON after a delay, without any network call. request
 * starts a single tick two seconds out on a new thread and observes it on the Android main thread.
 * It then hides the view's loading state and picks a response by request type. Type 1 yields a
 * create-card result, type 2 ID card details and type 3 an uploaded-image list; each is parsed by
 * its bean's convert, wrapped in CreateHealthCardActivityResult and passed to onSuccess.
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import com.health.patient.consultation.face.confirm.ImageTextUploadPicturesResultModel;
import com.health.patient.helper.Presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MockInteractor implements Presenter.Interactor<CreateHealthCardActivityResult> {
    private Context context;

    @Inject
    public MockInteractor(Context context) {
        this.context = context;
    }

    @Override
    public void request(final Presenter.View<CreateHealthCardActivityResult> view, final Presenter.Request request) {
        // interval with take(1) acts as a one-shot timer: it emits 0 at 2000 ms and then
        // completes, so accept runs exactly once per request.
        Observable.interval(2000, 2000, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The body holds a code and a data object with name, id_card, nation, sex
                        // and address. Only case 2 uses it.
                        String idBean = "{\n" +
                                "    \"code\":0,\n" +
                                "    \"data\":{\n" +
                                "        \"name\":\"宝宝\",\n" +
                                "        \"id_card\":\"231324199910093433\",\n" +
                                "        \"nation\":\"汉\",\n" +
                                "        \"sex\":\"男\",\n" +
                                "        \"address\":\"1.2.3.3\"\n" +
                                "    }\n" +
                                "}";
                        // Loading is hidden before the switch, so it is cleared for every type,
                        // including unknown ones.
                        view.hideLoading();
                        CreateHealthCardActivityResult result;
                        switch (request.getType()) {
                            case 1:
                                // A code of 0 plus a data object carrying a flag, converted
                                // through CreateCardResultBean.
                                String json = "{\n" +
                                        "\t\"code\": 0,\n" +
                                        "\t\"data\": {\n" +
                                        "\t\t\"flag\": 0\n" +
                                        "\t}\n" +
                                        "}";
                                result = new CreateHealthCardActivityResult(CreateCardResultBean.convert(json));
                                view.onSuccess(result);
                                break;
                            case 2:
                                result = new CreateHealthCardActivityResult(IdCardInfoBean.convert(idBean));
                                view.onSuccess(result);
                                break;
                            case 3:
                                // A single-entry imageList with one url, parsed as an image upload
                                // result.
                                String imgJson = "{\n" +
                                        "\t\"code\": 0,\n" +
                                        "\t\"data\": {\n" +
                                        "\t\t\"imageList\": [{\n" +
                                        "\t\t\t\"url\": \"https://docs-assets.developer.apple.com/published/611a353cf0/ceb4dcab-5fe6-4088-81c4-cf6a92f80e49.png\"\n" +
                                        "\t\t}]\n" +
                                        "\t}\n" +
                                        "}";
                                result = new CreateHealthCardActivityResult(ImageTextUploadPicturesResultModel.convert(imgJson));
                                view.onSuccess(result);
                                break;
                            // Unknown types get no onSuccess, so the view only sees loading end.
                            default:
                                break;
                        }
                    }
                });

    }
}
