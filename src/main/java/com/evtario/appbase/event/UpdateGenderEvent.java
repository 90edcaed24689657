package com.evtario.appbase.event;

/**
 * The gender picked in the gender wheel.
 */
public class UpdateGenderEvent {
    /**
     * Kept as text, unlike the int sex codes of PrescriptionInfo.
     */
    private final String gender;

    public UpdateGenderEvent(String gender) {
        this.gender = gender;
    }
}
