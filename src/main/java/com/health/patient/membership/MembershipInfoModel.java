package com.health.patient.membership;

/**
 * Holds one patient's membership card data as bound from a response. Besides plain getters and
 * setters, it has a few checks that interpret its two integer flags.
 */
public class MembershipInfoModel {
    private String cardId;
    /**
     * Read only through hasTreatmentCard: exactly 1 counts as having a card, and any other value,
     * including the default 0, does not.
     */
    private int treatmentCardFlag;
    /**
     * 0 means no membership, while 1, 2 and 3 mark the ordinary, gold and diamond levels checked
     * below.
     */
    private int membershipFlag;
    private String name;
    private String membershipLevel;
    private String buildDate;
    private String membershipLevelIcon;
    private String cardNumberIconUrl;
    private String mobile;
    private String expireDate;
    private String cardNumber;
    /**
     * Kept as text, with its unit held in a separate field.
     */
    private String balance;
    private String unit;
    private int relationship;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getTreatmentCardFlag() {
        return treatmentCardFlag;
    }

    public void setTreatmentCardFlag(int treatmentCardFlag) {
        this.treatmentCardFlag = treatmentCardFlag;
    }

    public int getMembershipFlag() {
        return membershipFlag;
    }

    public void setMembershipFlag(int membershipFlag) {
        this.membershipFlag = membershipFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public String getCardNumberIconUrl() {
        return cardNumberIconUrl;
    }

    public void setCardNumberIconUrl(String cardNumberIconUrl) {
        this.cardNumberIconUrl = cardNumberIconUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean hasTreatmentCard() {
        return 1 == treatmentCardFlag;
    }

    public String getMembershipLevelIcon() {
        return membershipLevelIcon;
    }

    public void setMembershipLevelIcon(String membershipLevelIcon) {
        this.membershipLevelIcon = membershipLevelIcon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * True for any non-zero flag, so a value such as 4 counts as a membership even though all
     * three level checks return false.
     */
    public boolean isMembership() {
        return 0 != membershipFlag;
    }

    public boolean isOrdinaryMembership() {
        return 1 == membershipFlag;
    }

    public boolean isGoldMembership() {
        return 2 == membershipFlag;
    }

    public boolean isDiamondMembership() {
        return 3 == membershipFlag;
    }
}
