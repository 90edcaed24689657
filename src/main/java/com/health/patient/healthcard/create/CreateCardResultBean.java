/*
 * Holds the reply to a card-creation request. convert takes the raw response text, reads its
 * "data" object and maps it onto flag, info and cardId, and success treats a flag of "0" as
 * success.
 */
package com.health.patient.healthcard.create;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.io.Serializable;

public class CreateCardResultBean implements Serializable {
    private static final long serialVersionUID = 1747258594129931635L;

    private String flag;
    private String info;
    private String cardId;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Compares as text, so a null flag or any value other than "0", for example "1", reads as
     * failure.
     */
    public boolean success() {
        return "0".equals(getFlag());
    }

    public static CreateCardResultBean convert(String result) {
        // Throws if the text is not JSON; if there is no "data" object, getJSONObject gives null
        // and the next line fails on it.
        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
        CreateCardResultBean model = JSonUtils.parseObjectWithoutException(data.toJSONString(), CreateCardResultBean.class);
        return model;
    }

}
