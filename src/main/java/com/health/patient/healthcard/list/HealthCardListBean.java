/*
 * Holds the card-list response: a status string and a list of card items, all serializable.
 * convert parses a JSON response, takes its data object and maps it onto this class. hasCard reads
 * status, and each Item carries a name, card_id, id_card, barcode and a string is_default flag
 * read through isDefault.
 */
package com.health.patient.healthcard.list;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.io.Serializable;
import java.util.List;

public class HealthCardListBean implements Serializable {
    private static final long serialVersionUID = 5587063516527115899L;

    private String status;
    private List<Item> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Only the exact string "1" counts as having cards. A response without status leaves the field
     * null, and this call then throws NullPointerException.
     */
    public boolean hasCard() {
        return status.equals("1");
    }

    /**
     * Expects a top-level object with a data member; if data is missing, dataObj is null and
     * toJSONString throws. The data object is serialized back to a string and then parsed into
     * this class.
     */
    public static HealthCardListBean convert(String result) {
        JSONObject obj = JSONObject.parseObject(result);
        JSONObject dataObj = obj.getJSONObject("data");
        HealthCardListBean model = JSonUtils.parseObjectWithoutException(dataObj.toJSONString(), HealthCardListBean.class);
        return model;
    }

    public static class Item implements Serializable {
        private static final long serialVersionUID = -5776375984844584095L;

        private String name;
        private String card_id;
        private String id_card;
        private String barcode;
        private String is_default;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        /**
         * The constant is the receiver, so a null is_default counts as not default instead of
         * throwing.
         */
        public boolean isDefault() {
            return "1".equals(getIs_default());
        }

        /**
         * disableDefault and enableDefault write "0" and "1", the values isDefault reads.
         */
        public void disableDefault() {
            setIs_default("0");
        }

        public void enableDefault() {
            setIs_default("1");
        }
    }
}
