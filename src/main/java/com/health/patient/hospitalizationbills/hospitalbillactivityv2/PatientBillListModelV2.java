/*
 * Holds one hospitalization bill page as parsed from the data object of the JSON response. That
 * covers the patient name and stay flag, money totals kept as display strings, prompt and footer
 * texts, a per-day list of bills, and lists of text settings and queryable dates. The class and
 * its nested DayBillDetail are Serializable, and their fixed serialVersionUID values keep saved
 * forms readable as long as the fields stay compatible. shouldShowPrompt is the only method with
 * logic; the rest are plain accessors.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import java.io.Serializable;
import java.util.List;

public class PatientBillListModelV2 implements Serializable {

    private static final long serialVersionUID = -73799328340369211L;

    /**
     * The value of isPrompt that turns the prompt on; any other value, including null, hides it.
     */
    private static final String SHOW_PROMPT = "1";

    private String name;// 患者姓名
    private boolean isInHospital;// 是否住院中
    private String balanceAmount;// 余额
    private String balanceCountAmount;// 余额合计
    /**
     * Amounts are strings that may carry a unit suffix, so they are shown as they are rather than
     * computed with.
     */
    private String cost_amount;// 费用总额
    private String avail_amount;// 可用
    private String dept_name;// 科室名称
    private String isPrompt;// 是否提示
    private String promptMsg;// 提示语
    private List<String> promptArray;// 提示文本数组

    private String footerMsg;// 底部提示语

    /**
     * Kept as raw text; no method here interprets it.
     */
    private String showButton;// 是否显示按钮

    /**
     * One entry per day, each grouping that day's bill rows.
     */
    private List<DayBillDetail> dateArray;  // 账单列表
    private List<String> config_info;   // 文本设置
    /**
     * Dates the screen may query, held as strings.
     */
    private List<String> availableDateArray;// 可查询的日期

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInHospital() {
        return isInHospital;
    }

    public void setInHospital(boolean inHospital) {
        isInHospital = inHospital;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceCountAmount() {
        return balanceCountAmount;
    }

    public void setBalanceCountAmount(String balanceCountAmount) {
        this.balanceCountAmount = balanceCountAmount;
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public String getAvail_amount() {
        return avail_amount;
    }

    public void setAvail_amount(String avail_amount) {
        this.avail_amount = avail_amount;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getIsPrompt() {
        return isPrompt;
    }

    public void setIsPrompt(String isPrompt) {
        this.isPrompt = isPrompt;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public List<String> getPromptArray() {
        return promptArray;
    }

    public void setPromptArray(List<String> promptArray) {
        this.promptArray = promptArray;
    }

    public String getFooterMsg() {
        return footerMsg;
    }

    public void setFooterMsg(String footerMsg) {
        this.footerMsg = footerMsg;
    }

    public String getShowButton() {
        return showButton;
    }

    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    public List<DayBillDetail> getDateArray() {
        return dateArray;
    }

    public void setDateArray(List<DayBillDetail> dateArray) {
        this.dateArray = dateArray;
    }

    public List<String> getConfig_info() {
        return config_info;
    }

    public void setConfig_info(List<String> config_info) {
        this.config_info = config_info;
    }

    public List<String> getAvailableDateArray() {
        return availableDateArray;
    }

    public void setAvailableDateArray(List<String> availableDateArray) {
        this.availableDateArray = availableDateArray;
    }

    /**
     * Calling equals on the constant needs no null check: the result is false when isPrompt is
     * null and true only for exactly "1".
     */
    public boolean shouldShowPrompt() {
        return SHOW_PROMPT.equals(isPrompt);
    }

    /**
     * Bills for a single date: inDate labels the day, and billArray holds its rows in order.
     */
    public static class DayBillDetail implements Serializable {

        private static final long serialVersionUID = 1003941754786251983L;
        private String inDate;// 账单日期
        private List<BillArrayV2> billArray;

        public String getInDate() {
            return inDate;
        }

        public void setInDate(String inDate) {
            this.inDate = inDate;
        }

        public List<BillArrayV2> getBillArray() {
            return billArray;
        }

        public void setBillArray(List<BillArrayV2> billArray) {
            this.billArray = billArray;
        }
    }
}
