/*
 * Runs the discard flow. It optionally shows progress, then passes itself to the interactor as the
 * network listener and turns the response into view calls. On failure it asks the interactor
 * whether the error means expired data, and picks either the expired-data handler or a plain error
 * prompt.
 */
package com.evtario.mvp.medicationsuggestiondetail.discard;

import android.content.Context;

import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

import javax.inject.Inject;

public class DiscardPrescriptionPresenterImpl implements DiscardPrescriptionContract.Presenter, NetworkRequestListener {
    private final String TAG = getClass().getSimpleName();

    private final DiscardPrescriptionContract.View view;
    private final DiscardPrescriptionContract.Interactor interactor;

    @Inject
    public DiscardPrescriptionPresenterImpl(DiscardPrescriptionContract.View view, Context context) {
        this.view = view;
        // Built here rather than injected, so each presenter has its own interactor and request
        // helper.
        this.interactor = new DiscardPrescriptionInteractorImpl(context);
    }

    @Override
    public void discardPrescription(boolean isShowProgress, String prescriptionInfoId) {
        if (isShowProgress) {
            view.showProgress();
        }
        interactor.discardPrescription(prescriptionInfoId, this);
    }

    @Override
    public void onSuccess(String result) {
        // A response can arrive after the screen began finishing; returning early leaves the
        // closing view untouched, including its progress state.
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        view.hideProgress();
        view.onDiscardPrescriptionSuccess();
    }

    @Override
    public void onFailure(String message) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        view.hideProgress();

        // Runs after the response has come back, so the interactor's listener already holds this
        // request's error type.
        if (interactor.isDataExpired()) {
            view.onDiscardPrescriptionDataExpired(message);
        } else {
            view.showErrorResponsePrompt(message);
        }
    }
}
