package com.evtario.patientbase.event;

import com.evtario.patientbase.bean.Person;

/**
 * Posted when a person is chosen; mFuncId is the web page callback that asked for it, if any.
 */
public class SelectPersonEvent {
    /**
     * Both fields are public and mutable. A receiver that changes them affects later receivers.
     */
    public Person mPerson;
    public String mFuncId;

    public SelectPersonEvent(Person person, String funcId) {
        mPerson = person;
        mFuncId = funcId;
    }
}
