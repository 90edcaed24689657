/*
 * Carries one prescription, with its patient, doctor, status and drug fields, in plain getters and
 * setters, and flattens it into a Parcel and rebuilds it from one so it can be put into an Intent
 * or Bundle. Identity rests on the id alone: equals and hashCode treat two objects with the same
 * prescriptionId as the same prescription however their other fields differ. List lookups such as
 * indexOf or remove therefore match a changed copy of the same prescription. writeToParcel and the
 * Parcel constructor must list the fields in exactly the same order and with the same types.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * One prescription with its drugs and the texts its detail page shows. Two prescriptions are
 * equal when their ids match.
 */
public class PrescriptionInfo implements Parcelable {
    private String prescriptionId;
    private int type;
    private int status;
    private String statusText;
    private String statusKey;
    private String statusValue;
    private String patientName;
    /**
     * Starts at -1, so an object whose sex is never set reads as the unknown value rather than 0.
     */
    private int prescriptionSex = -1;
    private String prescriptionPhone;
    private String diagnosis;
    private String doctorName;
    private String createTime;
    private String remark;
    private String costTypeName;
    private String chineseMedicineNumber;
    private String chineseMedicineMethod;
    private boolean showDiscardUI;
    /**
     * setMedicine stores and getMedicine returns this same list reference, so changes made to the
     * list through either show up in this object.
     */
    private List<DrugInfo> medicine;
    /**
     * Written as a nested Parcelable, so PrescriptionTextInfo must itself implement Parcelable.
     */
    private PrescriptionTextInfo pageInfo;

    public PrescriptionInfo() {
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusKey() {
        return statusKey;
    }

    public void setStatusKey(String statusKey) {
        this.statusKey = statusKey;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * 1 male, 2 female, -1 unknown.
     */
    public int getPrescriptionSex() {
        return prescriptionSex;
    }

    public void setPrescriptionSex(int prescriptionSex) {
        this.prescriptionSex = prescriptionSex;
    }

    public String getPrescriptionPhone() {
        return prescriptionPhone;
    }

    public void setPrescriptionPhone(String prescriptionPhone) {
        this.prescriptionPhone = prescriptionPhone;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public String getChineseMedicineNumber() {
        return chineseMedicineNumber;
    }

    public void setChineseMedicineNumber(String chineseMedicineNumber) {
        this.chineseMedicineNumber = chineseMedicineNumber;
    }

    public String getChineseMedicineMethod() {
        return chineseMedicineMethod;
    }

    public void setChineseMedicineMethod(String chineseMedicineMethod) {
        this.chineseMedicineMethod = chineseMedicineMethod;
    }

    public boolean isShowDiscardUI() {
        return showDiscardUI;
    }

    public void setShowDiscardUI(boolean showDiscardUI) {
        this.showDiscardUI = showDiscardUI;
    }

    public List<DrugInfo> getMedicine() {
        return medicine;
    }

    public void setMedicine(List<DrugInfo> medicine) {
        this.medicine = medicine;
    }

    public PrescriptionTextInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PrescriptionTextInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Matches on prescriptionId only. TextUtils.equals treats two null ids as equal, so two
     * prescriptions that both lack an id compare equal. The instanceof test returns false for null
     * and lets subclasses compare equal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrescriptionInfo)) {
            return false;
        }
        return TextUtils.equals(prescriptionId, ((PrescriptionInfo) o).prescriptionId);
    }

    /**
     * Hashes the id alone, and gives 0 when it is null, so objects that equals matches (same id,
     * or both null) get the same hash, as equals requires.
     */
    @Override
    public int hashCode() {
        return prescriptionId == null ? 0 : prescriptionId.hashCode();
    }

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: each write must match the read at the same position
     * in the Parcel constructor, or every later field is read from the wrong place. The boolean
     * goes as one byte, 1 or 0. The drug list goes as a typed list, which can also carry null.
     * pageInfo goes as a nested Parcelable together with its class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prescriptionId);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.statusText);
        dest.writeString(this.statusKey);
        dest.writeString(this.statusValue);
        dest.writeString(this.patientName);
        dest.writeInt(this.prescriptionSex);
        dest.writeString(this.prescriptionPhone);
        dest.writeString(this.diagnosis);
        dest.writeString(this.doctorName);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeString(this.costTypeName);
        dest.writeString(this.chineseMedicineNumber);
        dest.writeString(this.chineseMedicineMethod);
        dest.writeByte(this.showDiscardUI ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.medicine);
        dest.writeParcelable(this.pageInfo, flags);
    }

    /**
     * Reads back in the order writeToParcel wrote. Any byte other than 0 makes showDiscardUI true.
     * The drug list is rebuilt with DrugInfo.CREATOR and is null when a null list was written.
     * pageInfo is read with PrescriptionTextInfo's class loader so its class can be found.
     */
    protected PrescriptionInfo(Parcel in) {
        this.prescriptionId = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.statusText = in.readString();
        this.statusKey = in.readString();
        this.statusValue = in.readString();
        this.patientName = in.readString();
        this.prescriptionSex = in.readInt();
        this.prescriptionPhone = in.readString();
        this.diagnosis = in.readString();
        this.doctorName = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.costTypeName = in.readString();
        this.chineseMedicineNumber = in.readString();
        this.chineseMedicineMethod = in.readString();
        this.showDiscardUI = in.readByte() != 0;
        this.medicine = in.createTypedArrayList(DrugInfo.CREATOR);
        this.pageInfo = in.readParcelable(PrescriptionTextInfo.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild PrescriptionInfo objects, and arrays of them, from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<PrescriptionInfo> CREATOR = new Creator<PrescriptionInfo>() {
        @Override
        public PrescriptionInfo createFromParcel(Parcel source) {
            return new PrescriptionInfo(source);
        }

        @Override
        public PrescriptionInfo[] newArray(int size) {
            return new PrescriptionInfo[size];
        }
    };
}
