/*
 * Parcelable holder for one search result: whether a patient exists for the phone number, along
 * with the name, mobile, empty-page info, order list and tip. It travels between screens, for
 * example as fragment arguments. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The name and mobile getters replace null or empty values with "" and
 * store that replacement.
 */
package com.health.patient.mydrugorder.v2.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.health.patient.mydrugorder.v2.DrugOrderData;
import com.evtario.appbase.EmptyDataPageInfo;

import java.util.List;

/**
 * 检索处方单的Model类
 */
public class SearchDrugOrdersModel implements Parcelable {
    /**
     * hasPatient is an int flag: only 1 means the patient exists, and any other value counts as
     * absent in hasPaitent.
     */
    private static final int STATUS_NOT_EXIST = 0;
    private static final int STATUS_EXIST = 1;
    private int hasPatient = STATUS_NOT_EXIST;//是否存在这个手机号的病人
    private String patientName;//患者姓名
    private String mobile;//手机号
    private EmptyDataPageInfo nullPageInfo;//用户不存在或没有处方单时显示
    private List<DrugOrderData> orderList;//处方单信息列表（有处方单的情况下才有）
    private String tip;//诊所名称 》症状描述 （有处方单的情况下才有）

    public SearchDrugOrdersModel() {
    }

    /**
     * The read order must match writeToParcel: int, name, mobile, parcelable, typed list, tip.
     * Swapping two steps would misread every later field.
     */
    protected SearchDrugOrdersModel(Parcel in) {
        hasPatient = in.readInt();
        patientName = in.readString();
        mobile = in.readString();
        // The class loader is needed to rebuild the nested Parcelable.
        nullPageInfo = in.readParcelable(EmptyDataPageInfo.class.getClassLoader());
        // A list written as null by writeTypedList is read back as null.
        orderList = in.createTypedArrayList(DrugOrderData.CREATOR);
        tip = in.readString();
    }

    public int getHasPatient() {
        return hasPatient;
    }

    public void setHasPatient(int hasPatient) {
        this.hasPatient = hasPatient;
    }

    public String getPatientName() {
        // The getter writes "" back into the field, so after a call writeToParcel sends "" rather
        // than null.
        if (TextUtils.isEmpty(patientName)) {
            patientName = "";
        }

        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getMobile() {
        // Same normalisation as getPatientName; callers such as the fragment still check for
        // emptiness.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public EmptyDataPageInfo getNullPageInfo() {
        return nullPageInfo;
    }

    public void setNullPageInfo(EmptyDataPageInfo nullPageInfo) {
        this.nullPageInfo = nullPageInfo;
    }

    public List<DrugOrderData> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<DrugOrderData> orderList) {
        this.orderList = orderList;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * True only when hasPatient equals STATUS_EXIST (1).
     */
    public boolean hasPaitent() {
        return STATUS_EXIST == hasPatient;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the model holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasPatient);
        dest.writeString(patientName);
        dest.writeString(mobile);
        dest.writeParcelable(nullPageInfo, flags);
        dest.writeTypedList(orderList);
        dest.writeString(tip);
    }

    /**
     * Android uses this creator when it unpacks the model from a Bundle or Parcel.
     */
    public static final Parcelable.Creator<SearchDrugOrdersModel> CREATOR = new Parcelable.Creator
            <SearchDrugOrdersModel>() {
        @Override
        public SearchDrugOrdersModel createFromParcel(Parcel source) {
            return new SearchDrugOrdersModel(source);
        }

        @Override
        public SearchDrugOrdersModel[] newArray(int size) {
            return new SearchDrugOrdersModel[size];
        }
    };
}
