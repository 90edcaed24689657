/*
 * Holds one drug order's display fields (drug list, price texts, time, status, an operation flag,
 * an order id and the full order object) so they can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step, because the Parcel keeps
 * no field names, only order. Equality and hashing use only the order id. showPaymentView turns
 * the numeric operation status into the yes/no decision for showing a payment button.
 */
package com.health.patient.mydrugorder.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.patientbase.bean.Order;

import java.util.Collections;
import java.util.List;

public class DrugOrderData implements Parcelable {

    /**
     * May stay null until getDrugList is called; writeToParcel reads the field, not the getter, so
     * a null list is written as null and comes back as null.
     */
    private List<DrugSummary> drugList;
    // 总价格文案
    private String priceText;
    // 价格
    private String price;
    private String time;
    private String statusText;

    /**
     * Only the value 1 makes showPaymentView return true; 0, the default when nothing sets it, and
     * any other value mean no payment button.
     */
    private int opStatus;
    // 隐藏按钮
    private final int HIDE_BUTTON = 0;
    // 显示付款按钮
    private final int SHOW_PAYMENT_BUTTON = 1;

    private String orderId;

    public DrugOrderData() {
    }

    /**
     * Never returns null: a null field is replaced, and kept, with the shared immutable empty
     * list, so callers can iterate the result but adding to it throws.
     */
    public List<DrugSummary> getDrugList() {
        if (drugList == null) {
            drugList = Collections.emptyList();
        }
        return drugList;
    }

    public void setDrugList(List<DrugSummary> drugList) {
        this.drugList = drugList;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(int opStatus) {
        this.opStatus = opStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private Order orderInfo;

    public Order getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(Order orderInfo) {
        this.orderInfo = orderInfo;
    }

    public boolean showPaymentView() {
        return SHOW_PAYMENT_BUTTON == opStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field by field;
     * swapping two writes on one side only shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.drugList);
        dest.writeString(this.priceText);
        dest.writeString(this.price);
        dest.writeString(this.time);
        dest.writeString(this.statusText);
        dest.writeInt(this.opStatus);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.orderInfo, flags);
    }

    /**
     * Two orders with the same orderId are equal even if price, status or drugs differ, and two
     * orders with null ids are equal too; hashCode uses the same single field, which keeps the
     * equals/hashCode contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DrugOrderData that = (DrugOrderData) o;

        return orderId != null ? orderId.equals(that.orderId) : that.orderId == null;

    }

    @Override
    public int hashCode() {
        return orderId != null ? orderId.hashCode() : 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: list, four strings, opStatus, orderId,
     * orderInfo.
     */
    protected DrugOrderData(Parcel in) {
        this.drugList = in.createTypedArrayList(DrugSummary.CREATOR);
        this.priceText = in.readString();
        this.price = in.readString();
        this.time = in.readString();
        this.statusText = in.readString();
        this.opStatus = in.readInt();
        this.orderId = in.readString();
        // Order's own class loader is passed so the nested Parcelable class can be found when the
        // Parcel is unpacked.
        this.orderInfo = in.readParcelable(Order.class.getClassLoader());
    }

    public static final Creator<DrugOrderData> CREATOR = new Creator<DrugOrderData>() {
        @Override
        public DrugOrderData createFromParcel(Parcel source) {
            return new DrugOrderData(source);
        }

        @Override
        public DrugOrderData[] newArray(int size) {
            return new DrugOrderData[size];
        }
    };
}
