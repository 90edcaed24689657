package com.evtario.appbase.doctorschedule;

/**
 * A doctor of a schedule list; the same doctor record as com.evtario.patientbase.bean.DoctorInfo.
 */
public class DoctorInfo extends com.evtario.patientbase.bean.DoctorInfo {
}
