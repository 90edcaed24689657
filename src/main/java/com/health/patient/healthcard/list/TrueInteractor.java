/*
 * Adapts HealthCardDataSource to Presenter.Interactor: each request asks the data source for the
 * health card list and routes the HTTP outcome back to the given Presenter.View, hiding loading
 * before reporting success or failure.
 */
package com.health.patient.healthcard.list;

import android.content.Context;

import com.health.patient.healthcard.HealthCardDataSource;
import com.health.patient.helper.Presenter;
import com.seldafen.http.HttpRequestListener;

import javax.inject.Inject;

/**
 * interactor 交互
 */

public class TrueInteractor implements Presenter.Interactor<HealthCardListBean> {

    private HealthCardDataSource dataSource;

    @Inject
    public TrueInteractor(Context context) {
        this.dataSource = new HealthCardDataSource(context);
    }

    @Override
    public void request(Presenter.View<HealthCardListBean> view, Presenter.Request request) {
        // The request argument is ignored, and each call gets a new Listener bound to the view
        // passed in.
        dataSource.getHealthCardList(new Listener(view));
    }

    private static class Listener extends HttpRequestListener {
        private Presenter.View<HealthCardListBean> view;

        public Listener(Presenter.View<HealthCardListBean> view) {
            this.view = view;
        }

        @Override
        public void onSuccess(String result) {
            // Loading is hidden before the result is delivered on both paths, so result UI isn't
            // left under a spinner.
            view.hideLoading();
            // The raw response string is parsed by HealthCardListBean.convert before it reaches
            // the view.
            view.onSuccess(HealthCardListBean.convert(result));
        }

        @Override
        public boolean onFailure(int type, String result) {
            view.hideLoading();
            view.onFailure(result);
            return true;
        }
    }
}
