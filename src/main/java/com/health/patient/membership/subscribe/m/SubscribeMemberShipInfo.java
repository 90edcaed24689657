/*
 * Holds what the membership subscription page shows: the registration card, upgrade tips, a
 * key-value info list, the protocol agreement tip with its URL, and the membership fee as text. It
 * can be passed between Android components as a Parcelable, and it also implements Serializable.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order.
 */
package com.health.patient.membership.subscribe.m;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.bean.RegistrationCard;

import java.io.Serializable;
import java.util.List;

/**
 * <b>功能描述：</b> 开通会员的信息<br>
 */
public class SubscribeMemberShipInfo implements Parcelable, Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes earlier serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 6919533112395924729L;

    private RegistrationCard cardInfo;//会员卡信息
    private String upgradeTips;//提示信息
    private List<KeyValue> infoList;//信息列表，会员权益，问题反馈
    private String agreeProtocolTips;//同意协议的提示信息
    private String agreeProtocolTipsUrl;//同意服务协议Url
    private String membershipFee;//会费

    public RegistrationCard getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(RegistrationCard cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
    }

    public List<KeyValue> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<KeyValue> infoList) {
        this.infoList = infoList;
    }

    public String getAgreeProtocolTips() {
        return agreeProtocolTips;
    }

    public void setAgreeProtocolTips(String agreeProtocolTips) {
        this.agreeProtocolTips = agreeProtocolTips;
    }

    public String getAgreeProtocolTipsUrl() {
        return agreeProtocolTipsUrl;
    }

    public void setAgreeProtocolTipsUrl(String agreeProtocolTipsUrl) {
        this.agreeProtocolTipsUrl = agreeProtocolTipsUrl;
    }

    public String getMembershipFee() {
        return membershipFee;
    }

    public void setMembershipFee(String membershipFee) {
        this.membershipFee = membershipFee;
    }

    /**
     * Leaves every field null so the caller can fill them through the setters.
     */
    public SubscribeMemberShipInfo(){

    }

    protected SubscribeMemberShipInfo(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them: card, upgrade tips,
        // info list, protocol tip, protocol URL, fee. Reordering either side shifts every later
        // value.
        cardInfo = in.readParcelable(RegistrationCard.class.getClassLoader());
        upgradeTips = in.readString();
        // createTypedArrayList returns null when a null list was written, so a null infoList stays
        // null after a round trip.
        infoList = in.createTypedArrayList(KeyValue.CREATOR);
        agreeProtocolTips=in.readString();
        agreeProtocolTipsUrl=in.readString();
        membershipFee=in.readString();
    }

    public static final Creator<SubscribeMemberShipInfo> CREATOR = new Creator<SubscribeMemberShipInfo>() {
        @Override
        public SubscribeMemberShipInfo createFromParcel(Parcel in) {
            return new SubscribeMemberShipInfo(in);
        }

        @Override
        public SubscribeMemberShipInfo[] newArray(int size) {
            return new SubscribeMemberShipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so the nested card is written under the same flags.
        dest.writeParcelable(cardInfo, flags);
        dest.writeString(upgradeTips);
        dest.writeTypedList(infoList);
        dest.writeString(agreeProtocolTips);
        dest.writeString(agreeProtocolTipsUrl);
        dest.writeString(membershipFee);
    }
}
