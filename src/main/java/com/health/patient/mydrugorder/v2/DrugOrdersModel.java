/*
 * Holds one page of drug order results as parsed from the server's "data" object: the orders,
 * empty-page info, and an operation status that decides whether the pay-for-others button shows.
 * The presenter reads it right after parsing; it can also be written to and read from a Parcel.
 */
package com.health.patient.mydrugorder.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.EmptyDataPageInfo;

import java.util.List;

public class DrugOrdersModel implements Parcelable {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SHOW_PAY_FOR_OTHERS = 1;

    // 操作状态，比如显示[为他人支付按钮]
    private int opStatus = STATUS_DEFAULT;
    /**
     * Passed along with the order list to refreshDrugOrdersUI in the presenter.
     */
    private EmptyDataPageInfo nullPageInfo;
    private List<DrugOrderData> orderList;

    public int getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(int opStatus) {
        this.opStatus = opStatus;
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

    public boolean showPayForOthers() {
        return STATUS_SHOW_PAY_FOR_OTHERS == opStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: opStatus, then nullPageInfo, then orderList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.opStatus);
        dest.writeParcelable(this.nullPageInfo, flags);
        dest.writeTypedList(this.orderList);
    }

    public DrugOrdersModel() {
    }

    protected DrugOrdersModel(Parcel in) {
        this.opStatus = in.readInt();
        this.nullPageInfo = in.readParcelable(EmptyDataPageInfo.class.getClassLoader());
        // Each element is rebuilt through DrugOrderData.CREATOR; a list written as null comes back
        // as null.
        this.orderList = in.createTypedArrayList(DrugOrderData.CREATOR);
    }

    public static final Parcelable.Creator<DrugOrdersModel> CREATOR = new Parcelable.Creator<DrugOrdersModel>() {
        @Override
        public DrugOrdersModel createFromParcel(Parcel source) {
            return new DrugOrdersModel(source);
        }

        @Override
        public DrugOrdersModel[] newArray(int size) {
            return new DrugOrdersModel[size];
        }
    };
}
