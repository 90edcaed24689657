/*
 * Carries a patient's bill list data: who the patient is and whether they are in hospital, balance
 * and cost figures kept as text, a page index, prompt and footer messages, a list of BillArray
 * entries, and lists of config text and available dates. It is a plain Java-serializable holder
 * with no logic, and every getter returns the stored value or reference unchanged.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization reaches into every list, so BillArray and whatever List implementation is
 * stored must be serializable for the model to be written.
 */
public class PatientBillListModel implements Serializable {

    private String name;
    /**
     * The accessors are isInHospital() and setIsInHospital(). Bean introspection therefore sees a
     * getter for inHospital and a setter for isInHospital, so accessor-based and field-based
     * mappers name this value differently. isPrompt has the same shape.
     */
    private boolean isInHospital;
    /**
     * Amounts are strings; nothing here parses or formats them, so any arithmetic needs parsing
     * first.
     */
    private String balanceAmount;
    private String balanceCountAmount;
    private String inPatientNo;
    /**
     * Plain int with default 0; the class neither advances it nor bounds it.
     */
    private int pageIndex;
    private String billDate;
    private String inDate;
    private boolean isPrompt;
    private String promptMsg;
    private String footerMsg;
    /**
     * Kept as a string, not a boolean, and passed through without any comparison.
     */
    private String showButton;
    private String avail_amount;
    private String dept_name;
    private String cost_amount;
    private String inPatientDate;
    /**
     * List fields stay null until set. The getters hand out the stored list itself, so changes
     * made through a returned list show up in this model.
     */
    private List<String> promptArray;
    private List<BillArray> billArray;
    private List<String> config_info;

    private List<String> availableDateArray;

    public String getName() {
        return name;
    }

    public boolean isInHospital() {
        return isInHospital;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBalanceCountAmount() {
        return balanceCountAmount;
    }

    public String getInPatientNo() {
        return inPatientNo;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getInDate() {
        return inDate;
    }

    public boolean isPrompt() {
        return isPrompt;
    }

    public List<String> getPromptArray() {
        return promptArray;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public List<BillArray> getBillArray() {
        return billArray;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsInHospital(boolean isInHospital) {
        this.isInHospital = isInHospital;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceCountAmount(String balanceCountAmount) {
        this.balanceCountAmount = balanceCountAmount;
    }

    public void setInPatientNo(String inPatientNo) {
        this.inPatientNo = inPatientNo;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setIsPrompt(boolean isPrompt) {
        this.isPrompt = isPrompt;
    }

    public void setPromptArray(List<String> promptArray) {
        this.promptArray = promptArray;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public void setBillArray(List<BillArray> billArray) {
        this.billArray = billArray;
    }

    public String getFooterMsg() {
        return footerMsg;
    }

    public void setFooterMsg(String footerMsg) {
        this.footerMsg = footerMsg;
    }

    public String getAvail_amount() {
        return avail_amount;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setAvail_amount(String avail_amount) {
        this.avail_amount = avail_amount;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public List<String> getConfig_info() {
        return config_info;
    }

    public void setConfig_info(List<String> config_info) {
        this.config_info = config_info;
    }

    public String getShowButton() {
        return showButton;
    }

    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    /**
     * Pinned so serialized bill lists survive compatible class edits without a UID mismatch.
     */
    private static final long serialVersionUID = -4759698841128022430L;

    public String getInPatientDate() {
        return inPatientDate;
    }

    public void setInPatientDate(String inPatientDate) {
        this.inPatientDate = inPatientDate;
    }

    public List<String> getAvailableDateArray() {
        return availableDateArray;
    }

    public void setAvailableDateArray(List<String> availableDateArray) {
        this.availableDateArray = availableDateArray;
    }
}
