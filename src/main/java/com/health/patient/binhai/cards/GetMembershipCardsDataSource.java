/*
 * Wraps the callback-based BinHaiMembershipApi request for a doctor's available membership cards
 * in an RxJava Single of BHMembershipCardsModel.
 */
package com.health.patient.binhai.cards;

import com.seldavio.http.BinHaiMembershipApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class GetMembershipCardsDataSource implements GetMembershipCardsContract.DataSource {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public GetMembershipCardsDataSource(BinHaiMembershipApi binHaiMembershipApi){
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<BHMembershipCardsModel> getMembershipCards(final String doctorGuid) {
        // Single.create defers the request until subscription, so each subscriber triggers its own
        // API call; the emitter goes only to GetBHMembershipCardsCallback, so the Single finishes
        // through that callback or errors if the API call itself throws.
        return Single.create(new SingleOnSubscribe<BHMembershipCardsModel>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<BHMembershipCardsModel> e) throws Exception {

                binHaiMembershipApi.getAvailableMembershipCards(doctorGuid, new GetBHMembershipCardsCallback(doctorGuid,
                        e,BHMembershipCardsModel.class));
            }
        });
    }
}
