/*
 * Wraps one list of DepartmentInfo entries. It is null until set and is stored and returned by
 * reference, not copied.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A main department with its sub departments.
 */
public class Departments implements Serializable {
    private List<DepartmentInfo> department_list;

    public List<DepartmentInfo> getDepartment_list() {
        return department_list;
    }

    public void setDepartment_list(List<DepartmentInfo> department_list) {
        this.department_list = department_list;
    }
}
