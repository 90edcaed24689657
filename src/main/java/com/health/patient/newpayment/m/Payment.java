/*
 * Holds the server's reply to a payment request: order id, charge, result flag, the two free-pay
 * flags, an operator code and a binder URL. It can pass between Android components either as
 * Serializable or as Parcelable. Three helpers test operatorCode against "1", "2" and "3" to tell
 * which follow-up action the reply asks for.
 */
package com.health.patient.newpayment.m;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Payment implements Serializable, Parcelable {

    /**
     * Keep this value fixed so that previously serialized instances still deserialize after
     * compatible field changes.
     */
    private static final long serialVersionUID = 3163684847212500923L;

    private String order_id;

    private String charge;

    private String result_flag;

    //是否免密支付
    private boolean isFreePay;

    //免密支付结果
    private boolean freePayResult;

    private String operatorCode;

    private String binderUrl;

    public Payment() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods; otherwise values shift into the wrong fields.
     */
    protected Payment(Parcel in) {
        order_id = in.readString();
        charge = in.readString();
        result_flag = in.readString();
        // Booleans travel as ints, with 1 meaning true; 0 or any other int reads back as false.
        isFreePay = in.readInt() == 1;
        freePayResult = in.readInt() == 1;
        operatorCode = in.readString();
        binderUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(charge);
        dest.writeString(result_flag);
        dest.writeInt(isFreePay ? 1 : 0);
        dest.writeInt(freePayResult ? 1 : 0);
        dest.writeString(operatorCode);
        dest.writeString(binderUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        // 将 Parcel 对象反序列化为 Payment
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        // 创建一个存储 Payment 对象的数组
        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    public String getOrder_id() {
        return order_id;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getResult_flag() {
        return result_flag;
    }

    public void setResult_flag(String result_flag) {
        this.result_flag = result_flag;
    }

    public boolean isFreePay() {
        return isFreePay;
    }

    public void setIsFreePay(boolean isFreePay) {
        this.isFreePay = isFreePay;
    }

    public boolean isFreePayResult() {
        return freePayResult;
    }

    public void setFreePayResult(boolean freePayResult) {
        this.freePayResult = freePayResult;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getBinderUrl() {
        return binderUrl;
    }

    public void setBinderUrl(String binderUrl) {
        this.binderUrl = binderUrl;
    }

    /**
     * Only the exact string "1" matches. Because equals is called on the literal, a null
     * operatorCode makes all three checks return false instead of throwing.
     */
    public boolean needBinderInstanceCard() {
        return "1".equals(getOperatorCode());
    }

    public boolean needBinderWx() {
        return "2".equals(getOperatorCode());
    }

    public boolean needDisAssociateWx() {
        return "3".equals(getOperatorCode());
    }
}
