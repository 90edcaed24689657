package com.health.patient.newpayment.event;

import com.evtario.patientbase.bean.Order;

/**
 * An order is ready to be paid.
 */
public class GetOrderEvent {
    /**
     * Fixed at construction; the constructor does not check the order for null.
     */
    private final Order mOrder;

    public GetOrderEvent(Order order) {
        mOrder = order;
    }

    public Order getOrder() {
        return mOrder;
    }
}
