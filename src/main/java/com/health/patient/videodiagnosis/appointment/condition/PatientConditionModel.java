/*
 * Plain data holder for the condition data the presenter receives: the service agreement name and
 * URL, the bottom tip text, the disease category list, the condition description and the image
 * list. GetConditionInfoPresenter reads each getter to refresh one section of the view and
 * relabels the ImageInfo entries in imageList in place. Any field may be null, and the setters
 * store the given references as they are.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import java.util.List;

public class  PatientConditionModel {

    /**
     * 服务说明:
     */
    private String serviceAgreementName;
    /**
     * 服务说明的内容Url
     */
    private String serviceAgreementUrl;
    /**
     * 底部提示信息
     */
    private String tips;
    /**
     * 疾病种类信息列表
     */
    private List<PatientDiseaseInfoItem> diseaseInfoList;
    /**
     * 病情描述
     */
    private String diseaseDes;
    /**
     * 图片信息列表
     */
    private List<ImageInfo> imageList;

    public String getServiceAgreementName() {
        return serviceAgreementName;
    }

    public void setServiceAgreementName(String serviceAgreementName) {
        this.serviceAgreementName = serviceAgreementName;
    }

    public String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public void setServiceAgreementUrl(String serviceAgreementUrl) {
        this.serviceAgreementUrl = serviceAgreementUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<PatientDiseaseInfoItem> getDiseaseInfoList() {
        return diseaseInfoList;
    }

    public void setDiseaseInfoList(List<PatientDiseaseInfoItem> diseaseInfoList) {
        this.diseaseInfoList = diseaseInfoList;
    }

    public String getDiseaseDes() {
        return diseaseDes;
    }

    public void setDiseaseDes(String diseaseDes) {
        this.diseaseDes = diseaseDes;
    }

    /**
     * Returns the stored list itself, so changes made through it, such as the network-path
     * relabeling, show up in this model.
     */
    public List<ImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageInfo> imageList) {
        this.imageList = imageList;
    }
}
