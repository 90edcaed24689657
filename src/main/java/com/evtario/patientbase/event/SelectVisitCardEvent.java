package com.evtario.patientbase.event;

import com.evtario.patientbase.bean.RegistrationCard;

/**
 * Posted when a visiting card is chosen; mFuncId is the web page callback that asked for it, if
 * any.
 */
public class SelectVisitCardEvent {
    /**
     * Both fields are public and mutable. A receiver that changes them affects every later
     * receiver.
     */
    public RegistrationCard mCard;
    public String mFuncId;

    public SelectVisitCardEvent(RegistrationCard card, String funcId) {
        mCard = card;
        mFuncId = funcId;
    }
}
