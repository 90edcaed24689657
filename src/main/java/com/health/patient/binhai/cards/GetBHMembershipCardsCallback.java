/*
 * Extends the single-emitting network callback so the parsed card list carries the guid of the
 * doctor it was requested for: getModel lets the parent parse the JSON, then stamps doctorGuid
 * onto the result.
 */
package com.health.patient.binhai.cards;

import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.SingleEmitter;

public class GetBHMembershipCardsCallback extends NetworkRequestCallbackUseSingle<BHMembershipCardsModel> {

    private String doctorGuid;

    public GetBHMembershipCardsCallback(String doctorGuid, SingleEmitter singleEmitter, Class clazz) {
        super(singleEmitter, clazz);
        this.doctorGuid = doctorGuid;
    }

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    @Override
    protected BHMembershipCardsModel getModel(String json, Class<BHMembershipCardsModel> clazz) {
        BHMembershipCardsModel binHaiMembershipCard = super.getModel(json, clazz);
        // A null parse result is returned as it is, with no guid set.
        if (binHaiMembershipCard != null) {
            binHaiMembershipCard.setDoctorGuid(doctorGuid);
        }
        return binHaiMembershipCard;
    }

}
