/*
 * A plain bean filled from the confirm-order reply and emitted by the data source; it has no logic
 * of its own. Money values are kept as strings, so no rounding or currency formatting happens
 * here. The server and the screens that read the fields set every rule about them, such as which
 * rightsStatus values can occur.
 */
package com.health.patient.consultation.telephone.confirm;

import com.health.patient.binhai.cards.BinHaiMembershipCard;

import java.util.List;

/**
 * Reply of the confirm-order request: the price to pay, the membership discount shown and the
 * discount cards the patient may choose from. rightsStatus 1 lets the patient choose a card.
 */
public class TCConfirmOrderModel {
    private boolean isMember;
    private int rightsStatus;
    private String rightsDiscount;
    /**
     * The amount to pay, kept as text exactly as the reply gives it.
     */
    private String accountsPayable;
    private String discountAmountInfo;
    /**
     * Stays null when the reply leaves it out, so check it for null before looping over it.
     */
    private List<BinHaiMembershipCard> optionalDiscountInfo;

    public boolean isMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public int getRightsStatus() {
        return rightsStatus;
    }

    public void setRightsStatus(int rightsStatus) {
        this.rightsStatus = rightsStatus;
    }

    public String getRightsDiscount() {
        return rightsDiscount;
    }

    public void setRightsDiscount(String rightsDiscount) {
        this.rightsDiscount = rightsDiscount;
    }

    public String getAccountsPayable() {
        return accountsPayable;
    }

    public void setAccountsPayable(String accountsPayable) {
        this.accountsPayable = accountsPayable;
    }

    public String getDiscountAmountInfo() {
        return discountAmountInfo;
    }

    public void setDiscountAmountInfo(String discountAmountInfo) {
        this.discountAmountInfo = discountAmountInfo;
    }

    public List<BinHaiMembershipCard> getOptionalDiscountInfo() {
        return optionalDiscountInfo;
    }

    public void setOptionalDiscountInfo(List<BinHaiMembershipCard> optionalDiscountInfo) {
        this.optionalDiscountInfo = optionalDiscountInfo;
    }
}
