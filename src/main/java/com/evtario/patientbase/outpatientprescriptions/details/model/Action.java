/*
 * Holds one prescription detail action, which can be passed between components either serialized
 * or as a Parcel. The Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A button of the prescription detail: its type, title, statistics event id and parameters.
 */
public class Action implements Serializable, Parcelable {
    private String actionType;
    private String title;
    private String eventId;
    private Parameters parameters;

    public Action() {
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Reads must follow writeToParcel's order: actionType, title, eventId, then parameters.
     * Swapping two reads would put values into the wrong fields.
     */
    protected Action(Parcel in) {
        actionType = in.readString();
        title = in.readString();
        eventId = in.readString();
        // The Parameters class loader lets the nested Parcelable be found, and a null parameters
        // written by writeParcelable reads back as null.
        parameters = in.readParcelable(Parameters.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild an Action from a Parcel.
     */
    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionType);
        dest.writeString(title);
        dest.writeString(eventId);
        dest.writeParcelable(parameters, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }
}
