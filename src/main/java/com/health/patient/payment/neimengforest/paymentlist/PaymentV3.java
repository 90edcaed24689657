/*
 * Describes one payment in the V3 list as parsed from the server's JSON, where the underscore
 * names mirror the response keys. PaymentV3CardProvider reads these fields to fill a card.
 * payment_status and display choose what is visible and coloured, and the order and card fields
 * are sent back when the user taps pay.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

public class PaymentV3 implements Serializable {

    private static final long serialVersionUID = 4557412615672098398L;

    private String payment_id;
    private String payment_type_title;
    /**
     * On the card, 0 shows the pay bar, 1 or 5 shows the barcode area, and 1 combined with display
     * 1 or 2 shows the paid-amount row. The value is also passed on to the detail screen.
     */
    private int payment_status;
    private String payment_status_text;
    /**
     * card_id, deal_src, order_id and cost together form the arguments of the pay click.
     */
    private String card_id;
    private String deal_src;
    private String order_id;

    /**
     * Shown in the card's cost row; its colour depends on display.
     */
    private String payment_text;
    private String payment_text_title;
    /**
     * In this code, cost is read only when the pay button is clicked and never drawn on the card.
     */
    private String cost;

    /**
     * payCost and its title fill the paid-amount row, which is written only when display is 1 or
     * 2.
     */
    private String payCost;
    private String payCostTextTitle;
    /**
     * A value of 1 draws payment_text grey and payCost orange. A value of 2 draws payment_text
     * orange and payCost grey. Any other value draws payment_text orange and leaves payCost
     * unwritten.
     */
    private int display;

    /**
     * Rows of label and value listed under the card title.
     */
    private List<KeyValue> detail_array;
    /**
     * When null or empty, tapping the whole card opens the detail; otherwise each project row
     * opens it.
     */
    private List<ProjectItem> project_array;

    /**
     * Fields start null or 0, so a response missing payment_status reads as status 0 and the card
     * shows the pay bar.
     */
    public PaymentV3() {

    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_type_title() {
        return payment_type_title;
    }

    public void setPayment_type_title(String payment_type_title) {
        this.payment_type_title = payment_type_title;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getPayment_status_text() {
        return payment_status_text;
    }

    public void setPayment_status_text(String payment_status_text) {
        this.payment_status_text = payment_status_text;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getDeal_src() {
        return deal_src;
    }

    public void setDeal_src(String deal_src) {
        this.deal_src = deal_src;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPayment_text() {
        return payment_text;
    }

    public void setPayment_text(String payment_text) {
        this.payment_text = payment_text;
    }

    public String getPayment_text_title() {
        return payment_text_title;
    }

    public void setPayment_text_title(String payment_text_title) {
        this.payment_text_title = payment_text_title;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPayCost() {
        return payCost;
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getPayCostTextTitle() {
        return payCostTextTitle;
    }

    public void setPayCostTextTitle(String payCostTextTitle) {
        this.payCostTextTitle = payCostTextTitle;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public List<KeyValue> getDetail_array() {
        return detail_array;
    }

    public void setDetail_array(List<KeyValue> detail_array) {
        this.detail_array = detail_array;
    }

    public List<ProjectItem> getProject_array() {
        return project_array;
    }

    public void setProject_array(List<ProjectItem> project_array) {
        this.project_array = project_array;
    }
}
