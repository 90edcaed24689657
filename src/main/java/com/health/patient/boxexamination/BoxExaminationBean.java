/*
 * Serializable entity for one mailed examination package, holding an id and a display name, both
 * as strings. Presenter.convert fills one from each element of the response's data array by
 * matching the JSON keys examSetTypeId and examSetTypeName.
 */
package com.health.patient.boxexamination;

import java.io.Serializable;

/**
 * 功 能 :寄送套餐实体类
 */
public class BoxExaminationBean implements Serializable {

    private static final long serialVersionUID = -29267960563069533L;

    /**examSetTypeId : 0
     * "examSetTypeName": "成人体检"
     */

    private String examSetTypeId;
    private String examSetTypeName;

    public String getExamSetTypeId() {
        return examSetTypeId;
    }

    public void setExamSetTypeId(String examSetTypeId) {
        this.examSetTypeId = examSetTypeId;
    }

    public String getExamSetTypeName() {
        return examSetTypeName;
    }

    public void setExamSetTypeName(String examSetTypeName) {
        this.examSetTypeName = examSetTypeName;
    }
}
