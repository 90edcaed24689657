/*
 * Holds a prescription as plain properties: the patient, the doctor, times, a remark, the status
 * text, the diagnoses as a typed list and the medicines as a raw fastjson JSONArray.
 * getMedicineList turns that array into NewDrugInfo objects on each call by serialising it and
 * handing the text to NewDrugInfo.generatorList.
 */
package com.telrinia.prescription.detail;

import com.alibaba.fastjson.JSONArray;
import com.health.doctor.prescription.search2.NewDrugInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A prescription: the patient, the diagnoses, the medicines, the doctor's remark and its state.
 */
public class PrescriptionInfo {

    /**
     * A diagnosis: its code and name.
     */
    public static class DiagnosisItem {
        /**
         * Both fields stay null until their setters are called.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private String name;
    private String sex;
    /**
     * Age is kept as text, so no numeric checks apply here.
     */
    private String age;
    private String time;
    private String telePhone;
    private String doctorName;
    private String createTime;
    private String remark;
    private String statusText;
    /**
     * Starts as an empty list, but setDiagnosis can replace it with null, and the getter then
     * returns null.
     */
    private List<DiagnosisItem> diagnosis = new ArrayList<>();
    /**
     * Kept in raw JSON form; only getMedicineList converts it, and it does so on every call.
     */
    private JSONArray medicine = new JSONArray();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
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

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public List<DiagnosisItem> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<DiagnosisItem> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public JSONArray getMedicine() {
        return medicine;
    }

    public void setMedicine(JSONArray medicine) {
        // Null is allowed; getMedicineList treats it as an empty array.
        this.medicine = medicine;
    }

    /**
     * The drugs as the drug list shows them: each wraps its served key/value map.
     */
    public List<NewDrugInfo> getMedicineList() {
        // A null array becomes "[]". The result is built from the serialised text, so changes to
        // the returned drugs never reach medicine.
        return NewDrugInfo.generatorList(medicine == null ? "[]" : medicine.toJSONString());
    }
}
