/*
 * Holds one drug line of an order detail: its name, price, unit and quantity. All four are kept as
 * strings, so no number parsing or formatting happens in this bean.
 */
package com.health.patient.mydrugorder.v2.detail;

/**
 * 订单详情中的药品信息
 */
public class SimpleDrugInfo {

    private String name;
    private String price;
    private String unit;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
