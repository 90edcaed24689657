/*
 * Holds the patient summary, time, text and picture list of a question message as plain fields,
 * with no checks or conversion.
 */
package com.evtario.appbase.bean;

import java.util.List;

/**
 * Body of a question message with pictures.
 */
public class QuestionWithPictureMsgItemInfo {
    private String patientBasicInfo;
    private String questionTime;
    private String questionDesc;
    /**
     * Kept as given: getQuestionImages returns this same list, which is null when it was never
     * set.
     */
    private List<String> questionImages;

    public String getPatientBasicInfo() {
        return patientBasicInfo;
    }

    public void setPatientBasicInfo(String patientBasicInfo) {
        this.patientBasicInfo = patientBasicInfo;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public List<String> getQuestionImages() {
        return questionImages;
    }

    public void setQuestionImages(List<String> questionImages) {
        this.questionImages = questionImages;
    }
}
