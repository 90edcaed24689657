package com.health.patient.payment.neimengforest.paymentlist;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the payment list: its state flag (see PaymentStatus) and the payments.
 */
public class PaymentModelV3 implements Serializable {
    /**
     * This is 1-based while ordinals start at 0, so flag 2 is PaymentStatus.values()[1], UNRECORD.
     */
    private int flag;
    private List<PaymentV3> array;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<PaymentV3> getArray() {
        return array;
    }

    public void setArray(List<PaymentV3> array) {
        this.array = array;
    }
}
