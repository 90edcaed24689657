/*
 * Answers charge-info requests without the network. It waits two seconds and then delivers a fixed
 * JSON response to the view on the main thread. It implements the same presenter and listener
 * interfaces as the HTTP version, so the activity can use either one. The cardId argument is
 * ignored, so every request gets the same card.
 */
package com.health.patient.medicalcardrechargeInfo;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MedicalCardRechargePresenterMockImpl implements OnMedicalCardRechargeListener, MedicalCardRechargePresenter {
    private static final String TAG = MedicalCardRechargePresenterMockImpl.class.getSimpleName();
    private final MedicalCardRechargeView mMedicalCardRechargeView;


    public MedicalCardRechargePresenterMockImpl(final Context context, final MedicalCardRechargeView medicalCardRechargeView) {
        mMedicalCardRechargeView = medicalCardRechargeView;
    }


    @Override
    public void getMedicalCardRecharge(String cardId) {
        mMedicalCardRechargeView.showProgress();
        // interval(2000, 2000) with take(1) emits once, after 2000 ms, and then completes.
        // observeOn sends that emission to the Android main thread, because the view callbacks
        // touch widgets.
        Observable.interval(2000, 2000, TimeUnit.MILLISECONDS).take(1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Has the shape getMedicalCardSuccess expects: data.flag is 1 and data.cardInfo
                // holds the card. With no show_refund_btn, hideDrawback returns false and the
                // refund button stays visible; the balance string is shown as it is.
                String result = "{\n" +
                        "\t\"code\": 0,\n" +
                        "\t\"data\": {\n" +
                        "\t\t\"flag\": 1,\n" +
                        "\t\t\"cardInfo\": {\n" +
                        "\t\t\t\"card_id\": \"111\",\n" +
                        "\t\t\t\"name\": \"张三\",\n" +
                        "\t\t\t\"gender\": \"1\",\n" +
                        "\t\t\t\"id_card\": \"123\",\n" +
                        "\t\t\t\"telephone\": \"110\",\n" +
                        "\t\t\t\"card_no\": \"999\",\n" +
                        "\t\t\t\"display_card_no\": \"111\",\n" +
                        "\t\t\t\"card_money\": \"100元\",\n" +
                        "\t\t\t\"balance\": \"余额 0.5元\",\n" +
                        "\t\t\t\"is_default\": 0\n" +
                        "\t\t}\n" +
                        "\t}\n" +
                        "}";
                // Calls the view directly, in the same order the listener methods use: progress is
                // hidden first, then the result is delivered.
                mMedicalCardRechargeView.hideProgress();
                mMedicalCardRechargeView.getMedicalCardSuccess(result);
            }
        });
    }


    /**
     * Same behaviour as the HTTP presenter's listener methods, although getMedicalCardRecharge
     * here does not call them.
     */
    @Override
    public void onMedicalCardRechargeSuccess(String result) {
        mMedicalCardRechargeView.hideProgress();
        mMedicalCardRechargeView.getMedicalCardSuccess(result);
    }

    @Override
    public void onMedicalCardRechargeFailure(int type, String error) {
        mMedicalCardRechargeView.hideProgress();
        mMedicalCardRechargeView.getMedicalCardFailure(type, error);
    }
}
