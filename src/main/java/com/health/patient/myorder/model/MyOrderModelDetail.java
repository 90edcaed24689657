/*
 * Top-level serializable record of one order's detail. It holds the title, doctor id, payment
 * text, deal type and status as CodeNameItem pairs, and the channel list. The sections shown on
 * screen are in showInfo, a MyOrderInfo. All values arrive through setters, and no field is
 * checked or derived here.
 */
package com.health.patient.myorder.model;

import com.health.patient.confirmationbill.model.ChannelList;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单(详情)
 */

public class MyOrderModelDetail implements Serializable {

    /**
     * Java serialization of this record also needs the CodeNameItem, ChannelList and MyOrderInfo
     * instances it holds to be serializable; otherwise it throws NotSerializableException.
     */
    private static final long serialVersionUID = -2473703484436651870L;
    private String title; //标题
    private String doctorGuid;
    private String payment;
    private CodeNameItem dealType;
    private CodeNameItem status;
    /**
     * The underscored name carries over into the getter and setter names.
     */
    private List<ChannelList> channel_list;
    private MyOrderInfo showInfo;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getDoctorGuid()
    {
        return doctorGuid;
    }
    public void setDoctorGuid(String doctorGuid)
    {
        this.doctorGuid = doctorGuid;
    }
    public String getPayment()
    {
        return payment;
    }
    public void setPayment(String payment)
    {
        this.payment = payment;
    }
    public CodeNameItem getDealType()
    {
        return dealType;
    }
    /**
     * The parameter is named type, but it sets dealType, not status.
     */
    public void setDealType(CodeNameItem type)
    {
        this.dealType = type;
    }
    public CodeNameItem getStatus()
    {
        return status;
    }
    public void setStatus(CodeNameItem status)
    {
        this.status = status;
    }
    public List<ChannelList> getChannel_list()
    {
        return channel_list;
    }
    public void setChannel_list(List<ChannelList> channel_list)
    {
        this.channel_list = channel_list;
    }
    public MyOrderInfo getShowInfo()
    {
        return showInfo;
    }
    public void setShowInfo(MyOrderInfo showInfo)
    {
        this.showInfo = showInfo;
    }
}
