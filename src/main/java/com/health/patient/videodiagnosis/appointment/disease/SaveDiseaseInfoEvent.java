/*
 * Immutable event object carrying one PatientDiseaseInfoItem, fixed at construction and read back
 * through its getter.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;

/**
 * 保存疾病信息事件
 */
public class SaveDiseaseInfoEvent {
  private final PatientDiseaseInfoItem diseaseInfoItem;

  public SaveDiseaseInfoEvent(PatientDiseaseInfoItem diseaseInfoItem) {
    this.diseaseInfoItem = diseaseInfoItem;
  }

  public PatientDiseaseInfoItem getDiseaseInfoItem() {
    return diseaseInfoItem;
  }
}
