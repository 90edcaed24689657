/*
 * Adds business-type checks and two extra fields on top of RemindInfo. Each single-code check
 * compares the inherited business_type against one of the string constants with TextUtils.equals,
 * which does not throw on null and returns false when business_type is null. The two
 * report-created checks each combine an outpatient and a hospital variant.
 */
package com.evtario.appbase.bean;

import android.text.TextUtils;

import java.util.List;

public class RemindInfoV2 extends RemindInfo {

    /**
     * Codes are matched as exact strings, so a value such as "08" or " 8" would not match this
     * constant.
     */
    public static final String TYPE_INSPECTION_REPORT_FROM_OUTPATIENT = "8";//检查报告（门诊）

    public static final String TYPE_EXAMINE_REPORT_FROM_OUTPATIENT = "9";//检验报告（门诊）

    public static final String TYPE_INSPECTION_REPORT_FROM_HOSPITAL = "10";//检查报告（住院）

    public static final String TYPE_EXAMINE_REPORT_FROM_HOSPITAL = "11";//检验报告（住院）

    public static final String TYPE_MEDICAL_REPORT = "12";//体检报告

    public static final String TYPE_WAITING_IN_LINE = "13";//候检信息
    
    private List<KeyValue> remind_info_array;
    private String remind_target_url_params;

    /*
    *  if user received the InspectionReportCreated msg, return true
    * */
    public boolean isInspectionReportCreated(){

        // Example: business_type "10" fails the outpatient check against "8" and passes the
        // hospital check, so the result is true; "9", "12" or null give false.
        return isInspectionReportFromOutpatient() || isInspectionReportFromHospital();

    }

    /*
   *  if user received the ExamineReportCreated msg, return true
   * */
    public boolean isExamineReportCreated(){

        // True only for codes "9" and "11"; the inspection codes "8" and "10" return false here.
        return isExamineReportFromOutpatient() || isExamineReportFromHospital();

    }

    public boolean isInspectionReportFromOutpatient(){

        return TextUtils.equals(TYPE_INSPECTION_REPORT_FROM_OUTPATIENT, business_type);

    }

    public boolean isExamineReportFromOutpatient(){

        return TextUtils.equals(TYPE_EXAMINE_REPORT_FROM_OUTPATIENT, business_type);

    }

    public boolean isInspectionReportFromHospital(){

        return TextUtils.equals(TYPE_INSPECTION_REPORT_FROM_HOSPITAL, business_type);

    }

    public boolean isExamineReportFromHospital(){

        return TextUtils.equals(TYPE_EXAMINE_REPORT_FROM_HOSPITAL, business_type);

    }


    public boolean isMedicalReportCreated(){

        // Has no outpatient or hospital variant; only the exact code "12" passes.
        return TextUtils.equals(TYPE_MEDICAL_REPORT, business_type);

    }

    public boolean isWaitingInLine(){

        return TextUtils.equals(TYPE_WAITING_IN_LINE, business_type);

    }
    
    public List<KeyValue> getRemind_info_array() {
        return remind_info_array;
    }

    public void setRemind_info_array(List<KeyValue> remind_info_array) {
        this.remind_info_array = remind_info_array;
    }

    public String getRemind_target_url_params() {
        return remind_target_url_params;
    }

    public void setRemind_target_url_params(String remind_target_url_params) {
        this.remind_target_url_params = remind_target_url_params;
    }
}
