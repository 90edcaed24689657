package com.evtario.appbase.event;

/**
 * Tells the screens that show some data that it is out of date and must be loaded again.
 */
public class DataExpiredEvent {
    public static final int TYPE_PAY_DRUG_ORDER_V2 = 1;

    private final int type;

    public DataExpiredEvent(int type) {
        this.type = type;
    }

    /**
     * Any other type, including 0, answers false.
     */
    public boolean isPayDrugOrderV2Expired() {
        return type == TYPE_PAY_DRUG_ORDER_V2;
    }
}
