/*
 * Carries itemName, itemPrice, itemNum, itemNorms and itemCost as plain strings, so this class
 * does no number parsing or rounding. Any arithmetic or formatting is left to the code that reads
 * it. It is Serializable, so any field added later must also be serializable.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;

/**
 * One cost item of a hospitalization bill; values are kept as received.
 */
public class BillArray implements Serializable {
    private String itemName;
    private String itemPrice;
    private String itemNum;
    private String itemNorms;
    private String itemCost;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemNorms() {
        return itemNorms;
    }

    public void setItemNorms(String itemNorms) {
        this.itemNorms = itemNorms;
    }

    public String getItemCost() {
        return itemCost;
    }

    public void setItemCost(String itemCost) {
        this.itemCost = itemCost;
    }
}
