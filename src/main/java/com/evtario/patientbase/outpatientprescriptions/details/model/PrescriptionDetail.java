/*
 * Holds one prescription detail: patient key/value rows, the prescription, its state, remarks, the
 * available actions and empty-page info. The presenter fills it from JSON, and it can also be
 * written to and read from a Parcel, as well as through Java serialization.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.outpatientprescriptions.list.model.NullPageInfo;
import com.evtario.patientbase.outpatientprescriptions.list.model.Status;

import java.io.Serializable;
import java.util.List;

public class PrescriptionDetail implements Serializable, Parcelable{
    /**
     * A fixed id keeps Java serialization stable while the field set stays the same.
     */
    private static final long serialVersionUID = -344622568449451384L;

    private List<KeyValue> patient;
    private Prescription prescription;
    private Status state;
    private Remarks remarks;
    private List<Action> actions;

    /**
     * Page-empty content that may come with the detail; the presenter does not read it.
     */
    private NullPageInfo nullPageInfo;

    public PrescriptionDetail(){

    }

    public List<KeyValue> getPatient() {
        return patient;
    }

    public void setPatient(List<KeyValue> patient) {
        this.patient = patient;
    }

    public Prescription getPrescription() {
        return prescription;
    }

    public void setPrescription(Prescription prescription) {
        this.prescription = prescription;
    }

    public Status getState() {
        return state;
    }

    public void setState(Status state) {
        this.state = state;
    }

    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public NullPageInfo getNullPageInfo() {
        return nullPageInfo;
    }

    public void setNullPageInfo(NullPageInfo nullPageInfo) {
        this.nullPageInfo = nullPageInfo;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (patient, prescription,
     * state, remarks, actions, nullPageInfo); reordering one side alone misreads every later
     * field.
     */
    protected PrescriptionDetail(Parcel in) {
        // A list written as null comes back as null here, not as an empty list.
        patient = in.createTypedArrayList(KeyValue.CREATOR);
        // Each nested object is read with its own class loader so the right Parcelable type is
        // rebuilt.
        prescription = in.readParcelable(Prescription.class.getClassLoader());
        state = in.readParcelable(Status.class.getClassLoader());
        remarks = in.readParcelable(Remarks.class.getClassLoader());
        actions = in.createTypedArrayList(Action.CREATOR);
        nullPageInfo = in.readParcelable(NullPageInfo.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PrescriptionDetail> CREATOR = new Creator<PrescriptionDetail>() {
        @Override
        public PrescriptionDetail createFromParcel(Parcel in) {
            return new PrescriptionDetail(in);
        }

        @Override
        public PrescriptionDetail[] newArray(int size) {
            return new PrescriptionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(patient);
        // The flags are passed on to each nested Parcelable's own writeToParcel.
        dest.writeParcelable(prescription, flags);
        dest.writeParcelable(state, flags);
        dest.writeParcelable(remarks, flags);
        dest.writeTypedList(actions);
        dest.writeParcelable(nullPageInfo, flags);
    }


}
