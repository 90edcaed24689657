/*
 * Holds an order and reports which kind it is by delegating to the order's own type checks.
 */
package com.evtario.patientbase.event;

import com.evtario.patientbase.bean.Order;

public class PaymentSuccessfulEvent {

    private final Order order;

    public PaymentSuccessfulEvent(Order order) {
        this.order = order;
    }

    /**
     * A null order makes this check and the two below return false instead of throwing.
     */
    public boolean isMembershipCardEvent() {
        return (order != null && order.isMembershipCard());
    }

    public boolean isPayDepositEvent() {
        return (order != null && order.isPayDeposit());
    }

    public boolean isDrugOrderV2Event() {
        return (order != null && order.isDrugOrderV2());
    }

    public Order getOrder() {
        return order;
    }
}
