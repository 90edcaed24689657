/*
 * Loads a doctor's membership cards for the view. getMembershipCards passes the doctor guid to the
 * base class's sendNetworkRequest. startRequest runs the data-source Single on an IO thread and
 * delivers the result to this presenter on the Android main thread, and a non-null model is then
 * handed to the view.
 */
package com.health.patient.binhai.cards;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class GetMembershipCardsPresenter
        extends AbsSimpleSingleObserverPresenter<GetMembershipCardsContract.View, BHMembershipCardsModel>
        implements GetMembershipCardsContract.Presenter {

    private final GetMembershipCardsDataSource dataSource;

    @Inject
    public GetMembershipCardsPresenter(BinHaiMembershipApi binHaiMembershipApi,
                                       @Named("activityContext") Context context) {
        super(context);
        // The presenter builds its own data source from the injected API rather than receiving
        // one.
        dataSource = new GetMembershipCardsDataSource(binHaiMembershipApi);
    }

    @Override
    public void getMembershipCards(boolean showProgress, String doctorGuid) {
        sendNetworkRequest(showProgress, doctorGuid);
    }

    @Override
    protected void startRequest(String... params) {
        // Only params[0], the doctor guid, is used, so an empty params array throws
        // ArrayIndexOutOfBoundsException.
        dataSource.getMembershipCards(params[0]).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(BHMembershipCardsModel model) {
        // A null model is logged and dropped, so the view gets no finish callback in that case.
        if(model == null){
            Logger.e(TAG,"Invalid data,model is null!");
            return;
        }
        view.onGetMembershipCardsFinish(model);
    }
}
