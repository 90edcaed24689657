/*
 * Holds the membership cards of one response together with a doctor guid, which
 * GetBHMembershipCardsCallback sets after parsing so the cards stay tied to the doctor they were
 * requested for.
 */
package com.health.patient.binhai.cards;

import java.util.List;

public class BHMembershipCardsModel {
    private String doctorGuid;
    private List<BinHaiMembershipCard> membershipCards;

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    public List<BinHaiMembershipCard> getMembershipCards() {
        return membershipCards;
    }

    public void setMembershipCards(List<BinHaiMembershipCard> membershipCards) {
        this.membershipCards = membershipCards;
    }
}
