/*
 * Holds the list of disease categories, which stays null until setList is called.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import java.util.List;

public class DiseaseInfoModel {

    private List<DiseaseCategoryItem> list;

    public List<DiseaseCategoryItem> getList() {
        return list;
    }

    public void setList(List<DiseaseCategoryItem> list) {
        this.list = list;
    }
}
