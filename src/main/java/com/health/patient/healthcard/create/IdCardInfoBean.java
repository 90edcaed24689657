/*
 * Holds the fields of an ID card read from a photo and builds them from a server reply. convert
 * parses the reply, takes its "data" object and fills the fields by matching key names. Being
 * Serializable, the result can be passed whole between screens.
 */
package com.health.patient.healthcard.create;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.io.Serializable;

/**
 * ID card fields read from a photo, built from the "data" object of the response.
 */
public class IdCardInfoBean implements Serializable {

    private String name;
    private String id_card;
    private String nation;
    private String sex;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public static IdCardInfoBean convert(String result) {
        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
        // The "data" object is written back to a JSON string and parsed again as this class. This
        // lets the string-based helper fill each field from the key of the same name.
        return JSonUtils.parseObjectWithoutException(data.toJSONString(), IdCardInfoBean.class);
    }
}
