/*
 * Adds a bill date and an in-patient date to the hospital query parameters. Both are carried
 * through a Parcel after the fields of QueryHospitalInfoParams. Their getters never return null.
 */
package com.health.patient.hospitalizationbills;

import android.os.Parcel;
import android.text.TextUtils;

public class QueryHospitalBillsParams extends QueryHospitalInfoParams {
    /**
     * Rebuilds instances through the protected Parcel constructor, so the read order there must
     * match writeToParcel below.
     */
    public static final Creator<QueryHospitalBillsParams> CREATOR = new Creator<QueryHospitalBillsParams>() {
        @Override
        public QueryHospitalBillsParams createFromParcel(Parcel source) {
            return new QueryHospitalBillsParams(source);
        }

        @Override
        public QueryHospitalBillsParams[] newArray(int size) {
            return new QueryHospitalBillsParams[size];
        }
    };
    private String billDateStr = "";
    private String inPatientDate = "";

    public QueryHospitalBillsParams() {
    }

    protected QueryHospitalBillsParams(Parcel in) {
        // The parent's fields are read first because writeToParcel calls super before writing the
        // two dates; changing either order shifts every value read back.
        super(in);
        this.billDateStr = in.readString();
        this.inPatientDate = in.readString();
    }

    public String getBillDateStr() {
        // TextUtils.isEmpty is true for null and for "", so a null read from a Parcel or passed to
        // the setter is stored back as "" and returned as "".
        if (TextUtils.isEmpty(billDateStr)) {
            billDateStr = "";
        }

        return billDateStr;
    }

    public void setBillDateStr(String billDateStr) {
        this.billDateStr = billDateStr;
    }

    public String getInPatientDate() {
        if (TextUtils.isEmpty(inPatientDate)) {
            inPatientDate = "";
        }

        return inPatientDate;
    }

    public void setInPatientDate(String inPatientDate) {
        this.inPatientDate = inPatientDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Must stay billDateStr then inPatientDate to match the reads in the Parcel constructor.
        dest.writeString(this.billDateStr);
        dest.writeString(this.inPatientDate);
    }
}
