/*
 * Puts the sign-in presenter behind a plain object that a screen owns and configures through the
 * Callback interface. The caller constructs it with an Activity context, calls initPresenter once
 * to build the component, inject the presenter and attach this view, then issues
 * signInChargeDoctor requests and calls detachViewFromPresenter when done. The view methods the
 * presenter calls are forwarded to the callback, with fixed defaults when no callback is set.
 */
package com.health.patient.binhai.sign;

import android.app.Activity;
import android.content.Context;

import com.evtario.appbase.common.ActivityContextModule;
import com.seldafen.util.ToastUtil;

import javax.inject.Inject;

public class SignInChargeDoctorView implements SignInChargeDoctorContract.View {
    public interface Callback {
        void onSignInChargeDoctorFinish(SignInChargeDoctorModel signInChargeDoctorModel);

        boolean isFinishing();

        boolean isNetworkAvailable();

        void showProgress();

        void hideProgress();
    }

    private Callback callback;
    /**
     * Package-private rather than private so the members injector in this package can assign it.
     */
    @Inject
    SignInChargeDoctorPresenter signInChargeDoctorPresenter;
    private Context context;

    /**
     * The context must be an Activity because initPresenter casts it; any other Context fails
     * there with ClassCastException.
     */
    public SignInChargeDoctorView(Context context) {
        this.context = context;
    }

    public void initPresenter() {
        // Each call builds a fresh component and so a fresh presenter; calling signInChargeDoctor
        // or detachViewFromPresenter before this hits a null field.
        DaggerSignInChargeDoctorComponent.builder().
                activityContextModule(new ActivityContextModule((Activity) context)).
                build().
                inject(this);

        signInChargeDoctorPresenter.attachViewToPresenter(this);
    }

    public void detachViewFromPresenter() {
        signInChargeDoctorPresenter.detachViewFromPresenter();
    }

    public void signInChargeDoctor(String doctorGuid, String membershipCardId, String uniqueId) {
        // Requests from this view always ask for the progress dialog.
        signInChargeDoctorPresenter.signInChargeDoctor(true, doctorGuid, membershipCardId, uniqueId);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public void onSignInChargeDoctorFinish(SignInChargeDoctorModel signInChargeDoctorModel) {
        if (callback != null) {
            callback.onSignInChargeDoctorFinish(signInChargeDoctorModel);
        }
    }

    @Override
    public boolean isFinishing() {
        // With no callback this reports true (finishing), and isNetworkAvailable below reports
        // false.
        return callback != null ? callback.isFinishing() : true;
    }

    @Override
    public boolean isNetworkAvailable() {
        return callback != null ? callback.isNetworkAvailable() : false;
    }

    @Override
    public void showProgress() {
        if (callback != null) {
            callback.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (callback != null) {
            callback.hideProgress();
        }
    }

    @Override
    public void showErrorResponsePrompt(String message) {
        // Errors go straight to a toast with the stored context rather than through the callback,
        // so they show even when no callback is set.
        ToastUtil.getInstance(context).makeText(message);
    }
}
