/*
 * Holds the display strings and drop-down option lists for a prescription screen, and moves them
 * between components either by Java serialization or as an Android Parcel. Fields are filled
 * through plain setters and read through getters. No method checks or transforms a value, so any
 * field may be null. The Parcel path has two halves: writeToParcel flattens twenty-six values in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Adding, removing or reordering a field means editing both lists together, or
 * every value after the change lands in the wrong field.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PrescriptionTextInfo implements Serializable, Parcelable {
    //保存处方信息

    private static final long serialVersionUID = 8759605962611256183L;

    private String   head_text;//显示处方单号
    private String   patient_text;//患者描述信息
    private String   patient_tips_text;//顶部提示
    private String   diagnose_text;//诊断描述信息
    private String   diagnose_tips_text;//顶部提示
    private String   medicine_text;//处方内容
    private String   remark;//备注
    private String   remark_tips_text;//顶部提示
    private String   btn_text;//按钮文字
    private String   doctor_text;//创建医生信息
    private String   time_text;//时间
    private String   medicine_content_tips;//顶部提示
    private String   tips_head_text;//处方提示头
    private String   tips_body_text;//处方提示体
    private String   sex_text;//性别
    private String   phone_text;//手机号

    private String   statusKey;//如果有值，显示状态Mark ICON，无值不显示。
    private String   common_prescription_title;
    private String   common_prescription_hint;
    /**
     * Both option lists are parceled with writeTypedList and rebuilt through
     * DropDownListItem.CREATOR, so the item type has to be Parcelable. A null list is written as a
     * length of -1 and comes back as null, not as an empty list.
     */
    private List<DropDownListItem> treatPeopleArray;
    private String   costTypeTitle;
    private List<DropDownListItem> costTypeArray;
    //中药处方数量和用法
    private String   chineseMedicineNumberTitle;
    private String   chineseMedicineNumberHint;
    private String   chineseMedicineMethodTitle;
    private String   chineseMedicineMethodHint;

    public String getHead_text() {
        return head_text;
    }


    public void setHead_text(String head_text) {
        this.head_text = head_text;
    }


    public String getPatient_text() {
        return patient_text;
    }


    public void setPatient_text(String patient_text) {
        this.patient_text = patient_text;
    }


    public String getPatient_tips_text() {
        return patient_tips_text;
    }


    public void setPatient_tips_text(String patient_tips_text) {
        this.patient_tips_text = patient_tips_text;
    }


    public String getDiagnose_text() {
        return diagnose_text;
    }


    public void setDiagnose_text(String diagnose_text) {
        this.diagnose_text = diagnose_text;
    }


    public String getDiagnose_tips_text() {
        return diagnose_tips_text;
    }


    public void setDiagnose_tips_text(String diagnose_tips_text) {
        this.diagnose_tips_text = diagnose_tips_text;
    }


    public String getMedicine_text() {
        return medicine_text;
    }


    public void setMedicine_text(String medicine_text) {
        this.medicine_text = medicine_text;
    }


    public String getRemark() {
        return remark;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getRemark_tips_text() {
        return remark_tips_text;
    }


    public void setRemark_tips_text(String remark_tips_text) {
        this.remark_tips_text = remark_tips_text;
    }


    public String getBtn_text() {
        return btn_text;
    }


    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }


    public String getStatusKey() {
        return statusKey;
    }

    public void setStatusKey(String statusKey) {
        this.statusKey = statusKey;
    }


    public String getDoctor_text() {
        return doctor_text;
    }


    public void setDoctor_text(String doctor_text) {
        this.doctor_text = doctor_text;
    }


    public String getTime_text() {
        return time_text;
    }


    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }


    /**
     * Leaves every field null until its setter is called; rebuilding from a parcel goes through
     * the protected constructor instead.
     */
    public PrescriptionTextInfo() {
        super();
    }

    //获取处方提示头
    public String getTips_head_text() {
        return tips_head_text;
    }


    //设置处方提示头
    public void setTips_head_text(String tips_head_text) {
        this.tips_head_text = tips_head_text;
    }


    //获取处方提示体
    public String getTips_body_text() {
        return tips_body_text;
    }


    //设置处方提示体
    public void setTips_body_text(String tips_body_text) {
        this.tips_body_text = tips_body_text;
    }


    public String getMedicine_content_tips() {
        return medicine_content_tips;
    }


    public void setMedicine_content_tips(String medicine_content_tips) {
        this.medicine_content_tips = medicine_content_tips;
    }


    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }


    public void setPhone_text(String phone_text) {
        this.phone_text = phone_text;
    }


    public String getSex_text() {
        return sex_text;
    }


    public String getPhone_text() {
        return phone_text;
    }

    public String getCommon_prescription_title() {
        return common_prescription_title;
    }


    public void setCommon_prescription_title(String common_prescription_title) {
        this.common_prescription_title = common_prescription_title;
    }


    public String getCommon_prescription_hint() {
        return common_prescription_hint;
    }


    public void setCommon_prescription_hint(String common_prescription_hint) {
        this.common_prescription_hint = common_prescription_hint;
    }



    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object and in any parcel written from it afterwards.
     */
    public List<DropDownListItem> getTreatPeopleArray() {
        return treatPeopleArray;
    }


    /**
     * Keeps the reference as given; null is accepted and survives a parcel round trip as null.
     */
    public void setTreatPeopleArray(List<DropDownListItem> treatPeopleArray) {
        this.treatPeopleArray = treatPeopleArray;
    }


    public String getCostTypeTitle() {
        return costTypeTitle;
    }


    public void setCostTypeTitle(String costTypeTitle) {
        this.costTypeTitle = costTypeTitle;
    }


    public List<DropDownListItem> getCostTypeArray() {
        return costTypeArray;
    }


    public void setCostTypeArray(List<DropDownListItem> costTypeArray) {
        this.costTypeArray = costTypeArray;
    }


    public String getChineseMedicineNumberTitle() {
        return chineseMedicineNumberTitle;
    }


    public void setChineseMedicineNumberTitle(String chineseMedicineNumberTitle) {
        this.chineseMedicineNumberTitle = chineseMedicineNumberTitle;
    }


    public String getChineseMedicineNumberHint() {
        return chineseMedicineNumberHint;
    }


    public void setChineseMedicineNumberHint(String chineseMedicineNumberHint) {
        this.chineseMedicineNumberHint = chineseMedicineNumberHint;
    }


    public String getChineseMedicineMethodTitle() {
        return chineseMedicineMethodTitle;
    }


    public void setChineseMedicineMethodTitle(String chineseMedicineMethodTitle) {
        this.chineseMedicineMethodTitle = chineseMedicineMethodTitle;
    }


    public String getChineseMedicineMethodHint() {
        return chineseMedicineMethodHint;
    }


    public void setChineseMedicineMethodHint(String chineseMedicineMethodHint) {
        this.chineseMedicineMethodHint = chineseMedicineMethodHint;
    }



    /**
     * Returns 0 because the flattened form holds only strings and typed lists, with no file
     * descriptors that would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The flags argument is not consulted, so the output depends only on the fields. The order is
     * head text first and the four herbal-medicine strings last, with the two typed lists as the
     * twentieth and twenty-second entries; the Parcel constructor must mirror this sequence entry
     * for entry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.head_text);
        dest.writeString(this.patient_text);
        dest.writeString(this.patient_tips_text);
        dest.writeString(this.diagnose_text);
        dest.writeString(this.diagnose_tips_text);
        dest.writeString(this.medicine_text);
        dest.writeString(this.remark);
        dest.writeString(this.remark_tips_text);
        dest.writeString(this.btn_text);
        dest.writeString(this.doctor_text);
        dest.writeString(this.time_text);
        dest.writeString(this.medicine_content_tips);
        dest.writeString(this.tips_head_text);
        dest.writeString(this.tips_body_text);
        dest.writeString(this.sex_text);
        dest.writeString(this.phone_text);
        dest.writeString(this.statusKey);
        dest.writeString(this.common_prescription_title);
        dest.writeString(this.common_prescription_hint);
        // A typed list is written as a length followed by each item's own parcel output with a
        // per-item null marker. createTypedArrayList in the constructor decodes it, so both ends
        // must use DropDownListItem.
        dest.writeTypedList(this.treatPeopleArray);
        dest.writeString(this.costTypeTitle);
        dest.writeTypedList(this.costTypeArray);
        dest.writeString(this.chineseMedicineNumberTitle);
        dest.writeString(this.chineseMedicineNumberHint);
        dest.writeString(this.chineseMedicineMethodTitle);
        dest.writeString(this.chineseMedicineMethodHint);
    }


    /**
     * A Parcel carries no field names, so each read simply takes the next value. If the first two
     * reads were swapped, for example, patient_text's value would land in head_text without any
     * error, and the same holds for every later entry.
     */
    protected PrescriptionTextInfo(Parcel in) {
        this.head_text = in.readString();
        this.patient_text = in.readString();
        this.patient_tips_text = in.readString();
        this.diagnose_text = in.readString();
        this.diagnose_tips_text = in.readString();
        this.medicine_text = in.readString();
        this.remark = in.readString();
        this.remark_tips_text = in.readString();
        this.btn_text = in.readString();
        this.doctor_text = in.readString();
        this.time_text = in.readString();
        this.medicine_content_tips = in.readString();
        this.tips_head_text = in.readString();
        this.tips_body_text = in.readString();
        this.sex_text = in.readString();
        this.phone_text = in.readString();
        this.statusKey = in.readString();
        this.common_prescription_title = in.readString();
        this.common_prescription_hint = in.readString();
        // Each item is rebuilt with DropDownListItem.CREATOR, giving a new ArrayList, or null when
        // the writer stored a null list.
        this.treatPeopleArray = in.createTypedArrayList(DropDownListItem.CREATOR);
        this.costTypeTitle = in.readString();
        this.costTypeArray = in.createTypedArrayList(DropDownListItem.CREATOR);
        this.chineseMedicineNumberTitle = in.readString();
        this.chineseMedicineNumberHint = in.readString();
        this.chineseMedicineMethodTitle = in.readString();
        this.chineseMedicineMethodHint = in.readString();
    }

    /**
     * Lets Android rebuild instances from a parcel; it has to stay public, static and named
     * CREATOR for the framework to find it. newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<PrescriptionTextInfo> CREATOR = new Creator<PrescriptionTextInfo>() {
        @Override
        public PrescriptionTextInfo createFromParcel(Parcel source) {
            return new PrescriptionTextInfo(source);
        }


        @Override
        public PrescriptionTextInfo[] newArray(int size) {
            return new PrescriptionTextInfo[size];
        }
    };
}
