package com.health.patient.payment.neimengforest.paymentlist;

/**
 * State of the payment list reply, in the order of its 1-based "flag".
 */
public enum PaymentStatus {
    /**
     * Order matters: flag 1 is NORMAL, so reordering shifts every mapping.
     */
    NORMAL,
    UNRECORD,
    UNBINGCARD,
    UNPATIENT
}
