/*
 * Holds the order detail payload that the presenter parses from the response's data object: the
 * contact phone, the order, an operation status and four lists for the basic info, drug, cost and
 * total sections. The list getters replace a null with an empty list, so the presenter can call
 * isEmpty and iterate without null checks.
 */
package com.health.patient.mydrugorder.v2.detail;

import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.bean.Order;

import java.util.Collections;
import java.util.List;

/**
 * 药品订单详情Model
 */

public class DrugOrderDetailsModel {

    /**
     * 默认值
     */
    private static final int STATUS_DEFAULT = 0;

    /**
     * 显示支付控件
     */
    private static final int STATUS_SHOW_PAYMENT_VIEW = 1;

    /**
     * 操作状态
     */
    private int opStatus;

    /**
     * 订单信息
     */
    private Order orderInfo;

    /**
     * 联系方式
     */
    private String phone;

    /**
     * 基本信息
     */
    private List<KeyValue> basicInfo;

    /**
     * 药品信息
     */
    private List<SimpleDrugInfo> drugInfo;

    /**
     * 费用信息
     */
    private List<KeyValue> costInfo;

    /**
     * 合计
     */
    private List<KeyValue> total;

    /**
     * Only opStatus 1 shows the payment area; the default 0 and any other value, such as 2, hide
     * it.
     */
    public boolean isShowPaymentView() {
        return STATUS_SHOW_PAYMENT_VIEW == opStatus;
    }

    public int getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(int opStatus) {
        this.opStatus = opStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<KeyValue> getBasicInfo() {

        if (null == basicInfo) {
            // Collections.emptyList is immutable, so the returned default can be read but adding
            // to it throws; setBasicInfo is the way to supply items.
            basicInfo = Collections.emptyList();
        }
        return basicInfo;
    }

    public void setBasicInfo(List<KeyValue> basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<SimpleDrugInfo> getDrugInfo() {
        if (null == drugInfo) {
            // Same lazy default as getBasicInfo; after setDrugInfo(null), the next get again
            // returns an empty list.
            drugInfo = Collections.emptyList();
        }
        return drugInfo;
    }

    public void setDrugInfo(List<SimpleDrugInfo> drugInfo) {
        this.drugInfo = drugInfo;
    }

    public List<KeyValue> getCostInfo() {
        if (null == costInfo) {
            costInfo = Collections.emptyList();
        }
        return costInfo;
    }

    public void setCostInfo(List<KeyValue> costInfo) {
        this.costInfo = costInfo;
    }

    public List<KeyValue> getTotal() {
        if (null == total) {
            total = Collections.emptyList();
        }
        return total;
    }

    public void setTotal(List<KeyValue> total) {
        this.total = total;
    }

    public Order getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(Order orderInfo) {
        this.orderInfo = orderInfo;
    }
}
