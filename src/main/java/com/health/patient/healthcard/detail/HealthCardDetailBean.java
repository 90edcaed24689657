/*
 * Holds one health card as the detail request returns it and builds it from the reply's "data"
 * object, the same way IdCardInfoBean does. isDefault turns the string flag is_default into a
 * boolean.
 */
package com.health.patient.healthcard.detail;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.io.Serializable;

/**
 * One health card as the detail request returns it, built from the "data" object of the response.
 */
public class HealthCardDetailBean implements Serializable {

    private String name;
    private String mobile;
    private String barcode;
    private String pid;
    /**
     * The default flag is stored as a string, so isDefault compares text rather than a number.
     */
    private String is_default;
    private String IDCardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String IDCardNo) {
        this.IDCardNo = IDCardNo;
    }

    public boolean isDefault() {
        // Only the exact string "1" counts as default; null, "0", " 1" and "true" all give false.
        // Calling equals on the constant means a null field never throws.
        return "1".equals(is_default);
    }

    public static HealthCardDetailBean convert(String result) {
        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
        // Re-serializing "data" lets the helper map its keys onto these fields by name, such as
        // IDCardNo and is_default.
        return JSonUtils.parseObjectWithoutException(data.toJSONString(), HealthCardDetailBean.class);
    }
}
