/*
 * Models a payment order and classifies it by a string type code. Two parallel field sets exist,
 * snake_case (deal_src, order_id, card_id) and camelCase (dealSrc, orderId, cardId), and each set
 * has its own accessors. The instance type checks read dealSrc when it is non-empty and otherwise
 * fall back to deal_src, while the static checks test only the code the caller passes. Instances
 * move between components as a Parcelable, whose write order and read order must stay in step, and
 * they can also be Java-serialized. Equality and hashing look only at deal_src and order_id.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 订单数据
 */
public class Order implements Serializable, Parcelable {

    /**
     * Pinned so Java deserialization does not reject stored instances after edits that would
     * change the computed default UID.
     */
    private static final long serialVersionUID = 2476993160915427649L;

    /**
     * Type codes that the predicates below match as exact strings; each constant is a distinct
     * value, so a given code satisfies at most one single-code predicate.
     */
    private static final String ORDER_TYPE_APPOINTMENT = "3";

    private static final String ORDER_TYPE_CURRENT_APPOINTMENT = "4";

    private static final String ORDER_TYPE_PRESCRIPTION = "5";

    private static final String ORDER_TYPE_MEMBERSHIP_CARD = "6";

    private static final String ORDER_TYPE_PAY_DEPOSIT = "7";

    private static final String ORDER_TYPE_DRUG_ORDER_V2 = "8";

    private static final String ORDER_TYPE_VIDEO_DIAGNOSIS = "9";

    private static final String ORDER_TYPE_MEMBERSHIP_CHARGE = "10";

    private static final String ORDER_TYPE_MEMBERSHIP_SUBSCRIBE = "11";

    private String deal_src;// 订单类型

    private String order_id;// 平台的订单号

    private String cost;

    private String card_id;// 绑定支付的卡号

    private long countdown;

    private String dealSrc;

    private String orderId;

    private String cardId;

    private String health_card_id;

    /**
     * Android looks up this public static field to rebuild orders from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getDealSrc() {
        return dealSrc;
    }

    public void setDealSrc(String dealSrc) {
        this.dealSrc = dealSrc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getHealth_card_id() {
        return health_card_id;
    }

    public void setHealth_card_id(String health_card_id) {
        this.health_card_id = health_card_id;
    }

    public Order() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with countdown as the only
     * long; adding, removing or moving a read on one side without the other shifts every later
     * value into the wrong field.
     */
    protected Order(Parcel in) {
        deal_src = in.readString();
        order_id = in.readString();
        cost = in.readString();
        card_id = in.readString();
        countdown = in.readLong();
        dealSrc = in.readString();
        orderId = in.readString();
        cardId = in.readString();
        health_card_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deal_src);
        dest.writeString(order_id);
        dest.writeString(cost);
        dest.writeString(card_id);
        dest.writeLong(countdown);
        dest.writeString(dealSrc);
        dest.writeString(orderId);
        dest.writeString(cardId);
        dest.writeString(health_card_id);
    }

    /**
     * Zero because no written field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public void setDeal_src(String deal_src) {
        this.deal_src = deal_src;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public static boolean isAppointment(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_APPOINTMENT, deal_src);
    }

    public static boolean isCurrentAppointment(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_CURRENT_APPOINTMENT, deal_src);
    }

    public static boolean isPrescription(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_PRESCRIPTION, deal_src);
    }

    /**
     * dealSrc takes precedence when non-empty, and TextUtils.isEmpty treats null and empty alike.
     * For dealSrc "" and deal_src "7" the fallback branch compares deal_src and returns true; for
     * dealSrc "8" the result is false whatever deal_src holds.
     */
    public boolean isPayDeposit() {
        if (TextUtils.isEmpty(dealSrc)){
            return TextUtils.equals(ORDER_TYPE_PAY_DEPOSIT, this.deal_src);
        } else {
            return TextUtils.equals(ORDER_TYPE_PAY_DEPOSIT, this.dealSrc);
        }
    }

    public boolean isMembershipCard() {
        if (TextUtils.isEmpty(dealSrc)) {
            return TextUtils.equals(ORDER_TYPE_MEMBERSHIP_CARD, this.deal_src);
        } else {
            return TextUtils.equals(ORDER_TYPE_MEMBERSHIP_CARD, this.dealSrc);
        }
    }

    public boolean isDrugOrderV2() {
        if (TextUtils.isEmpty(dealSrc)) {
            return TextUtils.equals(ORDER_TYPE_DRUG_ORDER_V2, this.deal_src);
        } else {
            return TextUtils.equals(ORDER_TYPE_DRUG_ORDER_V2, this.dealSrc);
        }
    }

    /**
     * True for either appointment code; for "4" the first check fails and isCurrentAppointment
     * supplies the result.
     */
    public static boolean isRegistration(String deal_src) {
        return isAppointment(deal_src) || isCurrentAppointment(deal_src);
    }
    /**
     * Static overload of the instance check: it ignores every Order field, tests only the
     * argument, and returns false for null.
     */
    public static boolean isPayDeposit(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_PAY_DEPOSIT, deal_src);
    }

    public static boolean isMembershipCard(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_MEMBERSHIP_CARD, deal_src);
    }

    public static boolean isDrugOrderV2(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_DRUG_ORDER_V2, deal_src);
    }

    public static boolean isVideoDiagnosis(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_VIDEO_DIAGNOSIS, deal_src);
    }

    public static boolean isMembershipCharge(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_MEMBERSHIP_CHARGE, deal_src);
    }

    public static boolean isSubscribeMembership(String deal_src) {
        return TextUtils.equals(ORDER_TYPE_MEMBERSHIP_SUBSCRIBE, deal_src);
    }

    /**
     * Includes deal_src, order_id, cost and card_id only; countdown, health_card_id and the
     * camelCase fields are left out of the text.
     */
    @Override
    public String toString() {
        return "Order{" +
                "deal_src='" + deal_src + '\'' +
                ", order_id='" + order_id + '\'' +
                ", cost='" + cost + '\'' +
                ", card_id='" + card_id + '\'' +
                '}';
    }

    /**
     * Two orders are equal when both deal_src and order_id match, with null matching null; cost,
     * card_id, countdown and every camelCase field are ignored, so two orders holding only
     * camelCase values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Order order = (Order) o;

        if (deal_src != null ? !deal_src.equals(order.deal_src) : order.deal_src != null)
            return false;
        return order_id != null ? order_id.equals(order.order_id) : order.order_id == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, using the multiplier 31 and 0 for null; with both
        // fields null the result is 0.
        int result = deal_src != null ? deal_src.hashCode() : 0;
        result = 31 * result + (order_id != null ? order_id.hashCode() : 0);
        return result;
    }
}
