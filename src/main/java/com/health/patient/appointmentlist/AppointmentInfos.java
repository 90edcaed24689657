/*
 * Serializable wrapper that holds a list of AppointmentInfo in a field named array, read and
 * replaced through its getter and setter.
 */
package com.health.patient.appointmentlist;

import java.io.Serializable;
import java.util.List;

public class AppointmentInfos implements Serializable {

    private static final long serialVersionUID = 5676466746623717211L;
    private List<AppointmentInfo> array;

    public List<AppointmentInfo> getArray() {
        return array;
    }

    public void setArray(List<AppointmentInfo> array) {
        this.array = array;
    }
}
