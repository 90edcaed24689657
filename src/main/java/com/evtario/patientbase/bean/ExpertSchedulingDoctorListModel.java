package com.evtario.patientbase.bean;

import java.io.Serializable;

/**
 * One date of an expert scheduling list.
 */
public class ExpertSchedulingDoctorListModel implements Serializable {
}
