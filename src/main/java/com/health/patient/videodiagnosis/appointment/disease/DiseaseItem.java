package com.health.patient.videodiagnosis.appointment.disease;

/**
 * One disease of a category. Two items are equal when their ids are, so an item built from an id
 * alone finds the full item in a list.
 */
public class DiseaseItem {

    private String diseaseId;
    private String name;
    private boolean selected;

    public DiseaseItem() {
    }

    public DiseaseItem(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only diseaseId is compared. Name and selected are ignored, and two items with null ids are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiseaseItem that = (DiseaseItem) o;
        return diseaseId != null ? diseaseId.equals(that.diseaseId) : that.diseaseId == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0.
        return diseaseId != null ? diseaseId.hashCode() : 0;
    }
}
