package com.health.patient.binhai;

import com.evtario.patientbase.bean.DoctorInfo;

/**
 * A doctor of the in-charge doctor search (doctor_array of SearchInChargeDoctorsModel).
 */
public class InChargeDoctor extends DoctorInfo {
}
