/*
 * A category name paired with its DiseaseItem list; a plain holder with no checks, so either value
 * may be null when never set.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import java.util.List;

public class DiseaseCategoryItem {

    private String diseaseCategory;
    private List<DiseaseItem> diseaselist;

    public String getDiseaseCategory() {
        return diseaseCategory;
    }

    public void setDiseaseCategory(String diseaseCategory) {
        this.diseaseCategory = diseaseCategory;
    }

    public List<DiseaseItem> getDiseaselist() {
        return diseaselist;
    }

    public void setDiseaselist(List<DiseaseItem> diseaselist) {
        this.diseaselist = diseaselist;
    }
}
