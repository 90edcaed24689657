/*
 * Loads hospital records by wrapping the callback-based HospitalizedApi call in an RxJava Single.
 */
package com.health.patient.hospitalized.record;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.HospitalizedApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class HospitalRecordsDataSource implements HospitalRecordsContract.DataSource<HospitalRecordsModel> {

    private final HospitalizedApi hospitalizedApi;

    @Inject
    public HospitalRecordsDataSource(HospitalizedApi hospitalizedApi) {
        this.hospitalizedApi = hospitalizedApi;
    }

    @Override
    public Single<HospitalRecordsModel> getHospitalRecords(final String queryType, final String personId,
                                                           final String inPatientNo,
                                                           final String depositFlowNo, final String mobile,
                                                           final String identityCard) {
        // Nothing is sent until the Single is subscribed. Each subscription issues its own request
        // and reads the current user token at that moment, so a token that changed after the
        // Single was created is still picked up. The emitter and the HospitalRecordsModel class
        // are handed to NetworkRequestCallbackUseSingle, which is what completes the Single.
        return Single.create(new SingleOnSubscribe<HospitalRecordsModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<HospitalRecordsModel> e) throws Exception {
                hospitalizedApi.getInPatientBasicInfoList(queryType, personId, inPatientNo, depositFlowNo, mobile,
                        identityCard, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, HospitalRecordsModel.class));
            }
        });
    }

}
