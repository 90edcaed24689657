/*
 * Serializable holder for one appointment row. Each field has a plain getter and setter with no
 * checks, so a field that is never set stays null, or 0 for type.
 */
package com.health.patient.appointmentlist;

import com.seldafen.list.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * One appointment of the hospitalRegisterAppointmentArray reply; type 0 is a registration,
 * type 1 an appointment, status the tab it belongs to.
 */
public class AppointmentInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes such as added fields.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private int type;
    /**
     * Kept as the raw text received, with no parsing or validation here.
     */
    private String status;
    private String title;
    private String subTitle;
    /**
     * Held by reference: setListData stores the caller's list and getListData returns that same
     * list, so changes made through either side show in this object.
     */
    private List<KeyValue> listData;
    /**
     * Cost stays text; no numeric conversion or currency formatting happens here.
     */
    private String cost;
    private String describeInfo;
    /**
     * Stored as received; nothing in this class interprets it.
     */
    private String action;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<KeyValue> getListData() {
        return listData;
    }

    public void setListData(List<KeyValue> listData) {
        this.listData = listData;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDescribeInfo() {
        return describeInfo;
    }

    public void setDescribeInfo(String describeInfo) {
        this.describeInfo = describeInfo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
