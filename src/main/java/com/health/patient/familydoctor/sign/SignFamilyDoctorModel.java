package com.health.patient.familydoctor.sign;

/**
 * Reply of the family doctor contract requests (sign / cancel): flag 1 means done, message is
 * shown to the user.
 */
public class SignFamilyDoctorModel {
    /**
     * Any flag other than 1, including the default 0 when the field is absent, means not done.
     */
    private int flag;
    private String message;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
