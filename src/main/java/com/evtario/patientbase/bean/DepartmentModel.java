/*
 * Serializable container for a list of Departments and an int showAppointNotice, with only getters
 * and setters.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentModel implements Serializable {
    private static final long serialVersionUID = 2876831099953665929L;
    private List<Departments> department_array;
    /**
     * Kept as an int rather than a boolean; this class gives its values no meaning.
     */
    private int showAppointNotice;

    public List<Departments> getDepartment_array() {
        return department_array;
    }

    public void setDepartment_array(List<Departments> department_array) {
        this.department_array = department_array;
    }

    public int getShowAppointNotice() {
        return showAppointNotice;
    }

    public void setShowAppointNotice(int showAppointNotice) {
        this.showAppointNotice = showAppointNotice;
    }
}
