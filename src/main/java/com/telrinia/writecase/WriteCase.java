/*
 * Holds a case record as plain properties. The record's text parts sit in the infos map under
 * their keys, and the state is kept as a string beside the list of state labels in stateEnums.
 * Getters return the stored map and list themselves, not copies, and nothing here checks that
 * state matches an entry of stateEnums.
 */
package com.telrinia.writecase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A case record of a consultation: the patient, the doctor, the record's parts by key (zhusu,
 * huanzhebingqing, xianbingshi, jiwangshi, chuzhiyijian) and its state, an index into stateEnums.
 */
public class WriteCase {
    private String id;
    private String patientName;
    private String sex;
    private String age;
    private String orderTime;
    private String telePhone;
    private String doctorName;
    private String department;
    private String title;
    private String state;
    /**
     * Starts empty. getInfos returns this same map, so callers who edit it change the record
     * directly.
     */
    private Map<String, String> infos = new HashMap<>();
    /**
     * Starts empty; setStateEnums swaps in the caller's list as it is.
     */
    private List<String> stateEnums = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Map<String, String> getInfos() {
        return infos;
    }

    public void setInfos(Map<String, String> infos) {
        // Replaces the whole map, so keys missing from the new map are gone; null is accepted.
        this.infos = infos;
    }

    public List<String> getStateEnums() {
        return stateEnums;
    }

    public void setStateEnums(List<String> stateEnums) {
        this.stateEnums = stateEnums;
    }
}
