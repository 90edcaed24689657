package com.health.patient.binhai.sign;

/**
 * Reply of signInChargeOfTheDoctor: flag 1 means signed, message is shown either way. The doctor
 * guid is not in the reply; the callback sets it from the request.
 */
public class SignInChargeDoctorModel {
    /**
     * Any other flag counts as failure, including 0 when the reply has no flag.
     */
    private static final int FLAG_SUCCESS = 1;

    private int flag;
    private String message;
    /**
     * Null unless the caller sets it; the reply never fills it.
     */
    private String doctorGuid;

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

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    public boolean isSuccessful() {
        return FLAG_SUCCESS == flag;
    }
}
