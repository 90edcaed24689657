/*
 * Holds the membership level detail returned by the server and carries it between screens, either
 * as a Parcelable or through Java serialization. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so any field added or reordered must change both places
 * together. The nested rule items travel through their own CREATOR.
 */
package com.health.patient.membership.leveldetail.m;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MemberShipLevelDetail implements Parcelable, Serializable {
    /**
     * Kept fixed so that serialized copies still deserialize after the class changes shape;
     * changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -1315134189182273070L;

    private String cardId;
    /**
     * The level detail screen treats 0 as the path to subscribing or picking a card, and any other
     * value as the path to charging.
     */
    private int membershipFlag;
    private String flagText;
    private String memberShipLevel;
    private String rule;
    private String titleUrl;
    private List<MemberShipLevelDetailItem> rulesArray;

    public MemberShipLevelDetail() {
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getMembershipFlag() {
        return membershipFlag;
    }

    public void setMembershipFlag(int membershipFlag) {
        this.membershipFlag = membershipFlag;
    }

    public String getFlagText() {
        return flagText;
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
    }

    public String getMemberShipLevel() {
        return memberShipLevel;
    }

    public void setMemberShipLevel(String memberShipLevel) {
        this.memberShipLevel = memberShipLevel;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<MemberShipLevelDetailItem> getRulesArray() {
        return rulesArray;
    }

    public void setRulesArray(List<MemberShipLevelDetailItem> rulesArray) {
        this.rulesArray = rulesArray;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardId);
        dest.writeInt(this.membershipFlag);
        dest.writeString(this.flagText);
        dest.writeString(this.memberShipLevel);
        dest.writeString(this.rule);
        dest.writeString(this.titleUrl);
        // writeTypedList writes a -1 marker for a null list, and createTypedArrayList turns that
        // marker back into null when reading.
        dest.writeTypedList(this.rulesArray);
    }

    protected MemberShipLevelDetail(Parcel in) {
        this.cardId = in.readString();
        this.membershipFlag = in.readInt();
        this.flagText = in.readString();
        this.memberShipLevel = in.readString();
        this.rule = in.readString();
        this.titleUrl = in.readString();
        this.rulesArray = in.createTypedArrayList(MemberShipLevelDetailItem.CREATOR);
    }

    public static final Creator<MemberShipLevelDetail> CREATOR = new Creator<MemberShipLevelDetail>() {
        @Override
        public MemberShipLevelDetail createFromParcel(Parcel source) {
            return new MemberShipLevelDetail(source);
        }

        @Override
        public MemberShipLevelDetail[] newArray(int size) {
            return new MemberShipLevelDetail[size];
        }
    };
}
