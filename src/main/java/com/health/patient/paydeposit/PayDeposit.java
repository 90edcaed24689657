/*
 * Holds one inpatient deposit query result, parsed from the response's "data" object and used to
 * build the deposit cards. It can travel as a Parcelable or through Java serialization; the Parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.health.patient.paydeposit;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PayDeposit implements Serializable, Parcelable {
    public static final Creator<PayDeposit> CREATOR = new Creator<PayDeposit>() {
        @Override
        public PayDeposit createFromParcel(Parcel in) {
            return new PayDeposit(in);
        }

        @Override
        public PayDeposit[] newArray(int size) {
            return new PayDeposit[size];
        }
    };
    private static final long serialVersionUID = 7706925338088183521L;
    /**
     * The activity builds cards only when this is "1" and shows the empty page when it is "2" or
     * "3"; any other value leaves the list empty.
     */
    private String flag;
    private String name;
    private String person_id;
    private String card_id;
    private String patientIdFromHIS;
    private String desc;
    private String inPatientNo;
    private PersonInfo personInfo;
    /**
     * Each entry becomes its own list card, with its content lines split into key/value rows.
     */
    private List<PayDepositInfo> array;
    /**
     * Only the value 1 hides the pay button; see hidePayButton.
     */
    private int hidePayBackBtn;

    public PayDeposit() {
    }

    public String getFlag() {
        return flag;
    }

    public List<PayDepositInfo> getArray() {
        return array;
    }

    public String getName() {
        return name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getPatientIdFromHIS() {
        return patientIdFromHIS;
    }

    public String getInPatientNo() {
        return inPatientNo;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setPatientIdFromHIS(String patientIdFromHIS) {
        this.patientIdFromHIS = patientIdFromHIS;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setInPatientNo(String inPatientNo) {
        this.inPatientNo = inPatientNo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public void setArray(List<PayDepositInfo> array) {
        this.array = array;
    }

    public int getHidePayBackBtn() {
        return hidePayBackBtn;
    }

    public void setHidePayBackBtn(int hidePayBackBtn) {
        this.hidePayBackBtn = hidePayBackBtn;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with desc after the list and hidePayBackBtn
     * last. Changing the order on one side only would shift every later value into the wrong
     * field.
     */
    protected PayDeposit(Parcel in) {
        flag = in.readString();
        name = in.readString();
        person_id = in.readString();
        card_id = in.readString();
        patientIdFromHIS = in.readString();
        inPatientNo = in.readString();
        personInfo = in.readParcelable(PersonInfo.class.getClassLoader());
        array = in.createTypedArrayList(PayDepositInfo.CREATOR);
        desc = in.readString();
        hidePayBackBtn = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flag);
        dest.writeString(name);
        dest.writeString(person_id);
        dest.writeString(card_id);
        dest.writeString(patientIdFromHIS);
        dest.writeString(inPatientNo);
        dest.writeParcelable(personInfo, 0);
        dest.writeTypedList(array);
        dest.writeString(desc);
        dest.writeInt(hidePayBackBtn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only for 1, so the default 0 or a value such as 2 keeps the pay button visible.
     */
    public boolean hidePayButton() {
        return hidePayBackBtn == 1;
    }
}
