/*
 * Stores the payment breakdown of a payment detail in plain fields. These are a type text, the
 * total cost, the insurance part with its type text, the self-paid part with its label, and a list
 * of KeyValue cost lines. Every amount is a string kept as given; nothing here computes or checks
 * one against another.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * How a payment is paid: type, cost, insurance and self-paid parts (shown when display is 1)
 * and the cost lines.
 */
public class PaymentDetailPayDetail implements Serializable {
    private String typeContent;
    /**
     * An int, so it reads 0 when it was never set.
     */
    private int display;
    private String cost;
    private String medicalCost;
    private String medicalTypeContent;
    private String payCost;
    private String payCostText;
    /**
     * Stays null until setList is called, so code that reads it cannot assume an empty list.
     */
    private List<KeyValue> list;

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getMedicalCost() {
        return medicalCost;
    }

    public void setMedicalCost(String medicalCost) {
        this.medicalCost = medicalCost;
    }

    public String getMedicalTypeContent() {
        return medicalTypeContent;
    }

    public void setMedicalTypeContent(String medicalTypeContent) {
        this.medicalTypeContent = medicalTypeContent;
    }

    public String getPayCost() {
        return payCost;
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getPayCostText() {
        return payCostText;
    }

    public void setPayCostText(String payCostText) {
        this.payCostText = payCostText;
    }

    public List<KeyValue> getList() {
        return list;
    }

    public void setList(List<KeyValue> list) {
        this.list = list;
    }
}
