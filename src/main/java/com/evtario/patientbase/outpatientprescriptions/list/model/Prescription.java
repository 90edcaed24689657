/*
 * Holds one list entry's id, info lines and state; unlike the details Prescription, it is
 * Serializable only, not Parcelable.
 */
package com.evtario.patientbase.outpatientprescriptions.list.model;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * One prescription of the list: id, info lines and state.
 */
public class Prescription implements Serializable {
    private String id;
    /**
     * Serializing this object also needs each KeyValue and the Status to be Serializable, or
     * writing throws NotSerializableException.
     */
    private List<KeyValue> info;
    private Status state;

    public Prescription() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<KeyValue> getInfo() {
        return info;
    }

    public void setInfo(List<KeyValue> info) {
        this.info = info;
    }

    public Status getState() {
        return state;
    }

    public void setState(Status state) {
        this.state = state;
    }
}
