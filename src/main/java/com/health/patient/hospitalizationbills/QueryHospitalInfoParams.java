/*
 * Holds the parameters of a hospital information query: an int query type plus card, person,
 * health card, hospital number, serial number, mobile and identity card strings. It is moved
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * fixed field order, and subclasses such as QueryHospitalBillsParams add their own fields after it
 * by calling super first. Each string getter turns null or an empty value into "". Callers
 * therefore read non-null strings even after a setter stored null.
 */
package com.health.patient.hospitalizationbills;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class QueryHospitalInfoParams implements Parcelable {
    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel; it delegates to the
     * protected constructor so subclasses can reuse the same read sequence.
     */
    public static final Creator<QueryHospitalInfoParams> CREATOR = new Creator<QueryHospitalInfoParams>() {
        @Override
        public QueryHospitalInfoParams createFromParcel(Parcel source) {
            return new QueryHospitalInfoParams(source);
        }

        @Override
        public QueryHospitalInfoParams[] newArray(int size) {
            return new QueryHospitalInfoParams[size];
        }
    };
    /**
     * Defaults to 0 and is passed through unchanged; unlike the strings it gets no normalising in
     * its getter.
     */
    private int queryType;
    private String cardId = "";
    private String personId = "";
    /**
     * 健康卡 ID
     */
    private String healthCardId = "";
    private String hospitalNumber = "";
    private String serialNumber = "";
    private String mobile = "";
    private String identityCard = "";

    public QueryHospitalInfoParams() {
    }

    /**
     * healthCardId is read last, not in declaration order, because writeToParcel writes it last;
     * the two methods must always be changed together.
     */
    protected QueryHospitalInfoParams(Parcel in) {
        this.queryType = in.readInt();
        this.cardId = in.readString();
        this.personId = in.readString();
        this.hospitalNumber = in.readString();
        this.serialNumber = in.readString();
        this.mobile = in.readString();
        this.identityCard = in.readString();
        this.healthCardId = in.readString();
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getCardId() {
        // Rewrites the field to "" rather than only returning it, so a null stored by the setter
        // is gone after the first read.
        if (TextUtils.isEmpty(cardId)) {
            cardId = "";
        }

        return cardId;
    }

    public void setCardId(String cardId) {
        // Accepts null as given; getCardId turns it into "" on the next read.
        this.cardId = cardId;
    }

    public String getPersonId() {
        if (TextUtils.isEmpty(personId)) {
            personId = "";
        }

        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getHealthCardId() {
        if (TextUtils.isEmpty(healthCardId)) {
            healthCardId = "";
        }
        return healthCardId;
    }

    public void setHealthCardId(String healthCardId) {
        this.healthCardId = healthCardId;
    }

    public String getHospitalNumber() {
        if (TextUtils.isEmpty(hospitalNumber)) {
            hospitalNumber = "";
        }

        return hospitalNumber;
    }

    public void setHospitalNumber(String hospitalNumber) {
        this.hospitalNumber = hospitalNumber;
    }

    public String getSerialNumber() {
        if (TextUtils.isEmpty(serialNumber)) {
            serialNumber = "";
        }

        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMobile() {
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }

        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityCard() {
        if (TextUtils.isEmpty(identityCard)) {
            identityCard = "";
        }

        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor; subclasses append their
        // fields after this method returns.
        dest.writeInt(this.queryType);
        dest.writeString(this.cardId);
        dest.writeString(this.personId);
        dest.writeString(this.hospitalNumber);
        dest.writeString(this.serialNumber);
        dest.writeString(this.mobile);
        dest.writeString(this.identityCard);
        dest.writeString(this.healthCardId);
    }
}
