package com.health.patient.consultation.telephone.confirm;

import com.evtario.patientbase.bean.Order;

/**
 * Reply of a generate-order request: flag 1 means the order was made and paymentInfo holds the
 * order to pay; otherwise failureTips says why.
 */
public class GenerateOrderResultModel {
    /**
     * Any other flag counts as failure, including 0, the value of a flag that was never set.
     */
    private static final int FLAG_SUCCESS = 1;

    private int flag;
    private Order paymentInfo;
    private String failureTips;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Order getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(Order paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getFailureTips() {
        return failureTips;
    }

    public void setFailureTips(String failureTips) {
        this.failureTips = failureTips;
    }

    /**
     * For example, flag 1 gives true and the caller goes to payment. Flag 0 or 2 gives false, and
     * failureTips is shown instead.
     */
    public boolean isSuccessful() {
        return FLAG_SUCCESS == flag;
    }
}
