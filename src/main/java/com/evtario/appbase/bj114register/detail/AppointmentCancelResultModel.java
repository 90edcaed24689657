package com.evtario.appbase.bj114register.detail;

/**
 * Reply to cancelling an appointment: the result code and, on failure, the tips to show.
 */
public class AppointmentCancelResultModel {
    /**
     * Result code is kept as a string; this class does not interpret it.
     */
    private String result;
    private String tips;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
