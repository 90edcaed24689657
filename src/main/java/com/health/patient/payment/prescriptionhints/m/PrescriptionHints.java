/*
 * Carries the outcome of a prescription purchase: a result message, an integer pay-action status
 * with its display text, and a separate result status. The object can be passed between Android
 * components either through Java serialization or as a Parcel, where CREATOR rebuilds it with the
 * protected Parcel constructor.
 */
package com.health.patient.payment.prescriptionhints.m;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Prescription purchasing related message entity
 */
public class PrescriptionHints implements Serializable, Parcelable {

    private static final long serialVersionUID = 4380319058130526454L;

    /**
     * purchase prescription result message
     */
    private String result_txt;
    private int payaction_status;
    /**
     * text for the payaction_status value
     */
    private String payment_status_text;
    /**
     * Starts at -1 only for objects built with the no-argument constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int resultStatus = -1;

    public PrescriptionHints() {
    }

    /**
     * Reads string, int, string, int in exactly the order writeToParcel writes them; changing one
     * side alone shifts every later field onto the wrong value.
     */
    protected PrescriptionHints(Parcel in) {
        result_txt = in.readString();
        payaction_status = in.readInt();
        payment_status_text = in.readString();
        resultStatus = in.readInt();
    }

    public static final Creator<PrescriptionHints> CREATOR = new Creator<PrescriptionHints>() {
        @Override
        public PrescriptionHints createFromParcel(Parcel in) {
            return new PrescriptionHints(in);
        }

        @Override
        public PrescriptionHints[] newArray(int size) {
            return new PrescriptionHints[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result_txt);
        dest.writeInt(payaction_status);
        dest.writeString(payment_status_text);
        dest.writeInt(resultStatus);
    }

    public String getResult_txt() {
        return result_txt;
    }

    public void setResult_txt(String resultTxt) {
        this.result_txt = resultTxt;
    }

    public String getPayment_status_text() {
        return payment_status_text;
    }

    public void setPayment_status_text(String paymentStatusText) {
        this.payment_status_text = paymentStatusText;
    }

    public int getPayaction_status() {
        return payaction_status;
    }

    public void setPayaction_status(int payactionStatus) {
        this.payaction_status = payactionStatus;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
