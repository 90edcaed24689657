package com.health.patient.elnotro.associate;

/**
 * Reply of linking or unlinking a third-party account; the account type is the one the request
 * was for (the listener stamps it on).
 */
public class UpdateThirdPartAssociateResult {
    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
