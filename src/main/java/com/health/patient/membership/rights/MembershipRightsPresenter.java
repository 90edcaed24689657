/*
 * Requests a card's membership rights and hands the result to the view. getMembershipRights passes
 * the card id to the base class's sendNetworkRequest, and startRequest reads that id as its first
 * parameter. The result then reaches onNetworkRequestSuccess, which either shows the error view or
 * passes the model on to the view.
 */
package com.health.patient.membership.rights;

import com.seldavio.http.MembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * <b>功能描述：</b>会员权益view与数据中心连接的Presenter<br>
 */
public class MembershipRightsPresenter extends AbstractSingleObserverPresenter<MembershipRightsContract.View, MembershipRightsModel> implements MembershipRightsContract.Presenter {
    private final MembershipRightsDataSource dataSource;

    @Inject
    public MembershipRightsPresenter(MembershipApi membershipApi) {
        // The data source is built here from the injected API rather than being injected itself.
        dataSource = new MembershipRightsDataSource(membershipApi);
    }

    @Override
    public void getMembershipRights(boolean showProgress, String cardId) {
        sendNetworkRequest(showProgress, cardId);

    }

    @Override
    protected void startRequest(String... params) {
        // The request runs on the IO scheduler and results arrive on the Android main thread,
        // because the callbacks touch the view. This presenter is the observer.
        dataSource.getMembershipRights(params[0]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);

    }

    @Override
    protected void onNetworkRequestSuccess(MembershipRightsModel model) {
        // A null model counts as a failure: the error view is shown and
        // onGetMembershipRightsFinish is not called.
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            view.onGetMembershipRightsFinish(model);
        }
    }
}
