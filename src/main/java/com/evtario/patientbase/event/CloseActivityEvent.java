/*
 * Wraps one integer flag. The two static factories build instances with the two known flag values.
 * Each boolean check tests for exactly one of those values, so a caller knows which case it holds.
 */
package com.evtario.patientbase.event;

public class CloseActivityEvent {

    private static final int FLAG_CLOSE_CHANGE_PASSWORD_ACTIVITY = 1;
    private static final int FLAG_CLOSE_DRUG_ORDER_DETAIL_V2_ACTIVITY = 2;
    private final int flag;

    /**
     * Any int is accepted; a flag other than 1 or 2 makes both checks below return false.
     */
    public CloseActivityEvent(int flag) {
        this.flag = flag;
    }

    public boolean isCloseChangePasswordActivity() {
        return (FLAG_CLOSE_CHANGE_PASSWORD_ACTIVITY == flag);
    }

    public boolean isFlagCloseDrugOrderDetailV2Activity() {
        return (FLAG_CLOSE_DRUG_ORDER_DETAIL_V2_ACTIVITY == flag);
    }

    public static CloseActivityEvent generateCloseChangePwdActivityEvent() {
        return new CloseActivityEvent(FLAG_CLOSE_CHANGE_PASSWORD_ACTIVITY);
    }

    public static CloseActivityEvent generateCloseDrugOrderDetailV2ActivityEvent() {
        return new CloseActivityEvent(FLAG_CLOSE_DRUG_ORDER_DETAIL_V2_ACTIVITY);
    }
}
