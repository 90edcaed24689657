/*
 * Groups the data behind one doctor-list result: a general doctor array, separate expert and
 * normal doctor arrays each with a title, category entries, a date string and a list of date
 * strings. Every member is a plain getter or setter with no logic. Java serialization carries the
 * whole object graph, so any element the lists hold has to be Serializable too.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 医生列表
 */
public class DoctorListModel implements Serializable {

    private static final long serialVersionUID = 3211154856992868620L;

    private List<DoctorInfo> doctor_array;
    private List<Categories> categories;
    private List<String> available_date_array;
    private List<DoctorInfo> expert_array;
    
    public List<DoctorInfo> getDoctor_array() {
        return doctor_array;
    }

    public void setDoctor_array(List<DoctorInfo> doctorArray) {
        this.doctor_array = doctorArray;
    }

    public List<String> getAvailable_date_array() {
        return available_date_array;
    }

    
    public List<DoctorInfo> getNormal_doctor_array() {
        return normal_doctor_array;
    }

    
    /**
     * Backed by expert_doctor_array, a field separate from expert_array; setting one leaves the
     * other unchanged.
     */
    public List<DoctorInfo> getExpert_doctor_array() {
        return expert_doctor_array;
    }

    
    public void setAvailable_date_array(List<String> availableDateArray) {
        this.available_date_array = availableDateArray;
    }

    
    public void setNormal_doctor_array(List<DoctorInfo> normalDoctorArray) {
        this.normal_doctor_array = normalDoctorArray;
    }

    
    public void setExpert_doctor_array(List<DoctorInfo> expertDoctorArray) {
        this.expert_doctor_array = expertDoctorArray;
    }

    /**
     * Declared after the accessors that use them; field order has no effect on behaviour or on
     * serialization.
     */
    private List<DoctorInfo> normal_doctor_array;
    private List<DoctorInfo> expert_doctor_array;
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DoctorInfo> getExpert_array() {
        return expert_array;
    }

    public void setExpert_array(List<DoctorInfo> expertArray) {
        this.expert_array = expertArray;
    }

    private String expert_title;
    private String normal_title;

    public String getExpert_title() {
        return expert_title;
    }

    
    public String getNormal_title() {
        return normal_title;
    }

    
    public void setExpert_title(String expertTitle) {
        expert_title = expertTitle;
    }

    
    public void setNormal_title(String normalTitle) {
        normal_title = normalTitle;
    }

	public List<Categories> getCategories() {
		return categories;
	}

	public void setCategories(List<Categories> categories) {
		this.categories = categories;
	}
  
    
}
