/*
 * Serializable holder for one page of a doctor list: a page number, a page size, a title and the
 * doctors, each with a plain getter and setter.
 */
package com.health.patient.consultation.model;

import java.io.Serializable;
import java.util.List;

public class ConsultationModel implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 5987467625829397925L;
	private int page_no;
	private int page_size;
	private String title;
	/**
	 * Null until set; getDoctor_array returns this same list object, not a copy.
	 */
	private List<Doctor> doctor_array;

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<Doctor> getDoctor_array() {
		return doctor_array;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setDoctor_array(List<Doctor> doctor_array) {
		this.doctor_array = doctor_array;
	}
	
	
}
