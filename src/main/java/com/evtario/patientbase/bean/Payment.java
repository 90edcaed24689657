/*
 * Holds one payment record as plain fields with getters and setters and no logic of its own: a
 * charge source, order and payment ids, a read flag, two integer status codes with a status text,
 * amounts and card balance kept as strings, two string lists and a nested PaymentAction. It
 * supports only Java serialization, so the nested PaymentAction must be serializable too, which it
 * is.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class Payment implements Serializable{
    /**
     * Keeps the serialized form compatible; altering it breaks reading payments serialized with
     * the old value.
     */
    private static final long serialVersionUID = 4259101151277007424L;

    /**
     * 收费类型
     */
    private String deal_src;
    private String order_id;
    /**
     * Defaults to false until setRead is called.
     */
    private boolean read;
    /**
     * 缴费行为状态
     */
    private int payaction_status;

    /**
     * Money values such as cost, payment_text and card_money are Strings, so no parsing, rounding
     * or arithmetic happens here.
     */
    private String cost;
    private String card_id;
    /**
     * 应缴多少钱
     */
    private String payment_text;
    private String payment_id;
    /**
     * 缴费状态
     */
    private int payment_status;
    /**
     * 缴费状态中文
     */
    private String payment_status_text;
    /**
     * These lists are separate from PaymentAction's lists of the same names; the setters store the
     * given list itself and the getters return it, so changes made through a returned list show up
     * in this object.
     */
    private List<String> bottom_array;
    private List<String> detail_array;
    private PaymentAction action;

    public Payment() {
    }

    public void setDetail_array(List<String> detail_array) {
        this.detail_array = detail_array;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    //余额
    private String card_money;

    public List<String> getDetail_array() {
        return detail_array;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public String getCard_money() {
        return card_money;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getPayaction_status() {
        return payaction_status;
    }

    public String getDeal_src() {
        return deal_src;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCost() {
        return cost;
    }

    public void setPayaction_status(int payaction_status) {
        this.payaction_status = payaction_status;
    }

    public void setDeal_src(String deal_src) {
        this.deal_src = deal_src;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPayment_status_text() {
        return payment_status_text;
    }

    public void setPayment_status_text(String payment_status_text) {
        this.payment_status_text = payment_status_text;
    }

    public String getPayment_text() {
        return payment_text;
    }

    public void setPayment_text(String payment_text) {
        this.payment_text = payment_text;
    }

    public List<String> getBottom_array() {
        return bottom_array;
    }

    public void setBottom_array(List<String> bottom_array) {
        this.bottom_array = bottom_array;
    }

    public PaymentAction getAction() {
        return action;
    }

    public void setAction(PaymentAction action) {
        this.action = action;
    }
}
