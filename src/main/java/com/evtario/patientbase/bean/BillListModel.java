/*
 * Serializable bean for a card holder's bill data: the name, card and health card ids, a list of
 * BillOfMonth entries, the card money and balance, a prompt text and an int flag. It has only
 * getters and setters. Its snake_case field names are the property names as they stand.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class BillListModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as it
     * stays unchanged.
     */
    private static final long serialVersionUID = 7752354069479778645L;
    private int flag;
    private String name;
    private String card_id;
    private String health_card_id;
    private List<BillOfMonth> array;
    /**
     * The money values are strings, so any arithmetic on them has to parse them first.
     */
    private String card_money;
    private String balance;
    private String prompt_txt;

    public String getPrompt_txt() {
        return prompt_txt;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getHealth_card_id() {
        return health_card_id;
    }

    public void setHealth_card_id(String health_card_id) {
        this.health_card_id = health_card_id;
    }

    public List<BillOfMonth> getArray() {
        return array;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setPrompt_txt(String prompt_txt) {
        this.prompt_txt = prompt_txt;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setArray(List<BillOfMonth> array) {
        this.array = array;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
