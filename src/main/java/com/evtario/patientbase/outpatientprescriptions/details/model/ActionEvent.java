/*
 * Carries one Action as an event object, holding it in a public field.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

public class ActionEvent {
    public Action mAction;

    public ActionEvent(Action action){
        mAction = action;
    }
}
