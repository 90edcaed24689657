package com.health.patient.videodiagnosis.appointment.order;

/**
 * Answer of the register number check: whether the doctor still has a number to book, and the tip
 * shown when not.
 */
public class CheckVDRegisterNumberResultModel {
    private boolean haveRegisterNumber;
    private String tips;

    /**
     * Read by handleCheckVDRegisterNumberResult: true opens a new appointment with the doctor,
     * false shows tips as a toast instead.
     */
    public boolean isHaveRegisterNumber() {
        return haveRegisterNumber;
    }

    public void setHaveRegisterNumber(boolean haveRegisterNumber) {
        this.haveRegisterNumber = haveRegisterNumber;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
