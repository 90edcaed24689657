/*
 * Wraps a list of per-date ExpertSchedulingDoctorListModel entries in date_array, its only field,
 * with nothing beyond get and set.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertSchedulingParseListModel implements Serializable{
	private static final long serialVersionUID = 387900928701012609L;
	private List<ExpertSchedulingDoctorListModel> date_array;

	
	public List<ExpertSchedulingDoctorListModel> getDate_array() {
		return date_array;
	}

	
	public void setDate_array(List<ExpertSchedulingDoctorListModel> dateArray) {
		date_array = dateArray;
	}
}
