/*
 * Holds one service row from the server: its display text, price, signing state, and a function id
 * that decides what kind of service it is. The string flags are compared with TextUtils.equals,
 * which accepts null, so a missing flag reads as false. Equality uses only the function id, which
 * lets the fragment find the in-charge row with a probe item. The item type picks the adapter
 * layout and can be changed after parsing.
 */
package com.health.patient.doctorservice;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ServiceInfo implements Serializable, MultiItemEntity {

    /**
     * The value isSigned must equal for an item to count as signed. The fragment writes it after a
     * successful in-charge signing.
     */
    public static final String STATUS_DOCTOR_SIGNED = "1";
    /**
     * Adapter layout keys: 1 is the common row, and 2 is the in-charge doctor row.
     */
    static final int ITEM_TYPE_COMMON = 0x01;
    static final int ITEM_TYPE_BH_IN_CHARGE_DOCTOR = 0x02;
    /**
     * Marks the in-charge doctor service. It is also used to build the probe item the fragment
     * searches for.
     */
    static final String FUNCTION_ID_BH_IN_CHARGE_DOCTOR = "zhuguanyisheng";
    private static final long serialVersionUID = 6047222296003043043L;

    private String functionId;
    private String iconUrl;
    private String name;
    private String detail;
    private String cost;
    private String unit;
    /**
     * Defaults to "0", so cancelling is not allowed unless the server sends "1".
     */
    private String supportCancelContract = "0";
    private String message;
    private String isSigned;
    private int itemType;
    private static final String SUPPORT_CANCEL_FAMILY_DOCTOR_CONTRACT = "1";

    /**
     * Items built this way start as common rows until setItemType changes them.
     */
    public ServiceInfo() {
        this.itemType = ITEM_TYPE_COMMON;
    }

    public ServiceInfo(int itemType) {
        this.itemType = itemType;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSupportCancelContract() {
        return supportCancelContract;
    }

    public void setSupportCancelContract(String supportCancelContract) {
        this.supportCancelContract = supportCancelContract;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    boolean isFamilyDoctor() {
        // A null function id never matches, so an item without an id is never a family doctor.
        return TextUtils.equals("jiatingyisheng", functionId);
    }


    public boolean isSupportCancelFamilyDoctorContract() {
        return TextUtils.equals(SUPPORT_CANCEL_FAMILY_DOCTOR_CONTRACT, supportCancelContract);
    }


    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public boolean isSigned() {
        return TextUtils.equals(STATUS_DOCTOR_SIGNED, isSigned);
    }


    public boolean isBHInChargeDoctor() {
        return TextUtils.equals(FUNCTION_ID_BH_IN_CHARGE_DOCTOR, functionId);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Two items are equal when their function ids match, even if every other field differs. Two
     * null ids also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceInfo that = (ServiceInfo) o;

        return functionId != null ? functionId.equals(that.functionId) : that.functionId == null;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, in line with equals treating null ids as equal.
        return functionId != null ? functionId.hashCode() : 0;
    }
}
