/*
 * Carries one order-list action on an order row, identified by one of the five TYPE_ codes. The
 * type is fixed at construction, but the model field is public and can be reassigned.
 */
package com.health.patient.myorder.event;

import com.health.patient.myorder.model.InfoListModel;

public class AppointmentEvent {
    /*去支付*/
    public static final int TYPE_GOTO_PAY = 0x01;

    /*再次预约*/
    public static final int TYPE_MAKE_APPOINTMENT_AGAIN = 0x02;

    /*联系医生*/
    public static final int TYPE_CONTACT_DOCTOR = 0x03;

    /*联系客服*/
    public static final int TYPE_CONTACT_CUSTOMER_SERVICE = 0x04;

    /*取消订单*/
    public static final int TYPE_CANCEL_ORDER = 0x05;


    private final int eventType;
    //事件传递的数据载体
    public InfoListModel mInfoListModel;



    /**
     * The constructor does not check eventType against the TYPE_ constants, so any int is stored
     * as given.
     */
    public AppointmentEvent(InfoListModel model, int eventType) {
        super();
        this.eventType = eventType;
        mInfoListModel = model;
    }

    public int getEventType() {
        return eventType;
    }

    public InfoListModel getmInfoListModel() {
        return mInfoListModel;
    }

}
