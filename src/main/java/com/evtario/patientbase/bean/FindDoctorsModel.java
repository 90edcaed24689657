/*
 * Adapts a page of doctor search results to PagingLoadModel2: getList returns the same
 * doctor_array that getDoctor_array returns, which is null until set.
 */
package com.evtario.patientbase.bean;

import com.evtario.appbase.view.paging.PagingLoadModel2;

import java.util.List;

public class FindDoctorsModel implements PagingLoadModel2<DoctorInfo>{

	
	private List<DoctorInfo> doctor_array;

	
	public List<DoctorInfo> getDoctor_array() {
		return doctor_array;
	}

	
	public void setDoctor_array(List<DoctorInfo> doctorArray) {
		doctor_array = doctorArray;
	}

	@Override
	public List<DoctorInfo> getList() {
		return doctor_array;
	}
	
	
}
