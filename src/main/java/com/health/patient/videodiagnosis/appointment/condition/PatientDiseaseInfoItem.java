/*
 * One disease category on the condition form: its display strings, the set of chosen disease ids,
 * free extra text and an int type. It is Parcelable, so it can be written to and rebuilt from a
 * Parcel. Equality and hashing rest on type alone, so two items of the same category count as
 * equal in sets whatever their selections. SaveConditionPresenter serializes lists of it to JSON,
 * and SaveConditionDataSource parses that JSON back into items.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public class PatientDiseaseInfoItem implements Parcelable {

    /**
     * 疾病种类名称
     */
    private String diseaseCategory;
    /**
     * 疾病名称字符串
     */
    private String diseasesStr;
    /**
     * 被选中的疾病ID集合
     */
    private HashSet<String> selectedDiseaseIds;
    /**
     * 疾病拓展信息
     */
    private String extendInfo;
    /**
     * 疾病对应的类别
     */
    private int type;

    public String getDiseaseCategory() {
        return diseaseCategory;
    }

    public void setDiseaseCategory(String diseaseCategory) {
        this.diseaseCategory = diseaseCategory;
    }

    public String getDiseasesStr() {
        return diseasesStr;
    }

    public void setDiseasesStr(String diseasesStr) {
        this.diseasesStr = diseasesStr;
    }

    public HashSet<String> getSelectedDiseaseIds() {
        return selectedDiseaseIds;
    }

    public void setSelectedDiseaseIds(HashSet<String> selectedDiseaseIds) {
        this.selectedDiseaseIds = selectedDiseaseIds;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this keeps a
     * no-argument constructor for code such as the JSON parsing in SaveConditionDataSource.
     */
    public PatientDiseaseInfoItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly; the id set goes
        // through Java serialization, and a null set is written and read back as null.
        dest.writeString(this.diseaseCategory);
        dest.writeString(this.diseasesStr);
        dest.writeSerializable(this.selectedDiseaseIds);
        dest.writeString(this.extendInfo);
        dest.writeInt(this.type);
    }

    protected PatientDiseaseInfoItem(Parcel in) {
        this.diseaseCategory = in.readString();
        this.diseasesStr = in.readString();

        this.selectedDiseaseIds = (HashSet<String>) in.readSerializable();
        this.extendInfo = in.readString();
        this.type = in.readInt();



    }

    public static final Parcelable.Creator<PatientDiseaseInfoItem> CREATOR = new Parcelable.Creator<PatientDiseaseInfoItem>() {
        @Override
        public PatientDiseaseInfoItem createFromParcel(Parcel source) {
            return new PatientDiseaseInfoItem(source);
        }

        @Override
        public PatientDiseaseInfoItem[] newArray(int size) {
            return new PatientDiseaseInfoItem[size];
        }
    };

    /**
     * 只按疾病类别type判断两个对象是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PatientDiseaseInfoItem that = (PatientDiseaseInfoItem) o;
        return type == that.type;
    }

    /**
     * Returns type, so items that equals treats as equal always share a hash code.
     */
    @Override
    public int hashCode() {
        return type;
    }
}
