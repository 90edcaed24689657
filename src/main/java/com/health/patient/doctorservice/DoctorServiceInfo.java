/*
 * Serializable holder of a doctor's service list. The getter returns the stored list object
 * itself, which stays null until the setter is called.
 */
package com.health.patient.doctorservice;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getTreatServiceInfo: the doctor's services.
 */
public class DoctorServiceInfo implements Serializable {
    private List<ServiceInfo> serviceInfos;

    public List<ServiceInfo> getServiceInfos() {
        return serviceInfos;
    }

    public void setServiceInfos(List<ServiceInfo> serviceInfos) {
        this.serviceInfos = serviceInfos;
    }
}
