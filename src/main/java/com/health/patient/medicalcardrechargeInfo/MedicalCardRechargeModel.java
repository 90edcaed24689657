/*
 * Holds the "data" part of the card-recharge response: a result flag, the card, and flags that
 * control whether the refund button is shown. The activity reads flag and cardInfo and calls
 * hideDrawback.
 */
package com.health.patient.medicalcardrechargeInfo;

import com.evtario.patientbase.bean.RegistrationCard;

import java.io.Serializable;

public class MedicalCardRechargeModel implements Serializable{

    private static final long serialVersionUID = 1087366375633403467L;
    /**
     * The activity treats 1 as card found and 0 as no card.
     */
    private int flag;
    private String showDrawBack;
    private RegistrationCard cardInfo;
    private String show_refund_btn;
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }
    public String getShowDrawBack() {
        return showDrawBack;
    }
    public void setShowDrawBack(String showDrawBack) {
        this.showDrawBack = showDrawBack;
    }
    public RegistrationCard getCardInfo() {
        return cardInfo;
    }
    public void setCardInfo(RegistrationCard cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getShow_refund_btn() {
        return show_refund_btn;
    }

    public void setShow_refund_btn(String show_refund_btn) {
        this.show_refund_btn = show_refund_btn;
    }
    /**
     * Only the exact string "0" hides the button. A null value or "1" returns false, so the button
     * stays visible.
     */
    public boolean hideDrawback(){
        return "0".equals(getShow_refund_btn());
    }
}
