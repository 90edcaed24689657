/*
 * Plain holder for the info response: a search hint, a service agreement link and a list of
 * appointment times. The presenter treats a null or empty date list as no schedule and then
 * ignores the other two fields.
 */
package com.health.patient.videodiagnosis.schedule;

import com.health.patient.videodiagnosis.AppointmentTime;

import java.util.List;

/**
 * 视频问诊详情
 */
public class VideoDiagnosisInfoModel {
    private String searchHint;
    private String serviceAgreementUrl;//服务须知链接
    private List<AppointmentTime> date;

    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public void setServiceAgreementUrl(String serviceAgreementUrl) {
        this.serviceAgreementUrl = serviceAgreementUrl;
    }

    public List<AppointmentTime> getDate() {
        return date;
    }

    public void setDate(List<AppointmentTime> date) {
        this.date = date;
    }
}
