/*
 * Holds the server reply to a payment-voucher request: a code, a charge string, an order id, two
 * free-pay flags, a binder URL and an operator code. The three need* methods compare operatorCode
 * with the fixed strings "1", "2" and "3". Because each calls equals on the literal, a null code
 * makes all three return false, and at most one can be true.
 */
package com.health.patient.paymentchannels.model;

import java.io.Serializable;

/**
 * Payment voucher info
 */

public class PaymentVoucherModel implements Serializable {
    private static final long serialVersionUID = -2215847709033776290L;
    private int code;
    /**
     * Kept as a String, not as a Charge object; this class does not parse it.
     */
    private String charge;
    private String orderId;

    public int getCode() {
        return code;
    }

    public String getCharge() {
        return charge;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isFreePay() {
        return isFreePay;
    }

    public void setIsFreePay(boolean freePay) {
        isFreePay = freePay;
    }

    public boolean isFreePayResult() {
        return freePayResult;
    }

    public void setFreePayResult(boolean freePayResult) {
        this.freePayResult = freePayResult;
    }

    /**
     * Declared after its accessors; the getter is isFreePay() and the setter
     * setIsFreePay(boolean), while freePayResult follows plain naming.
     */
    private boolean isFreePay;

    private boolean freePayResult;

    private String operatorCode;

    private String binderUrl;



    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }



    public String getBinderUrl() {
        return binderUrl;
    }

    public void setBinderUrl(String binderUrl) {
        this.binderUrl = binderUrl;
    }

    /**
     * @return 是否需要绑定实体卡
     */
    public boolean needBinderInstanceCard(){
        return "1".equals(getOperatorCode());
    }
    /**
     * @return 是否需要绑定微信
     */
    public boolean needBinderWx(){
        return "2".equals(getOperatorCode());
    }
    /**
     * @return 是否需要解绑微信
     */
    public boolean needDisAssociateWx(){
        return "3".equals(getOperatorCode());
    }

}
