/*
 * Holds the list of bound-account entries and finds the entry for one channel. Each lookup scans
 * in list order and returns the first entry whose channel matches, so among duplicates the earlier
 * one wins. A null or empty list, or no match, gives null, which callers must handle.
 */
package com.health.patient.elnotro.associate;

import java.util.ArrayList;

public class AssociatedAccountsModel {
    private ArrayList<AssociatedAccountInfo> accountList;

    public ArrayList<AssociatedAccountInfo> getAccountList() {
        return accountList;
    }

    public void setAccountList(ArrayList<AssociatedAccountInfo> accountList) {
        this.accountList = accountList;
    }

    public AssociatedAccountInfo getQQAssociatedInfo() {
        if (accountList == null || accountList.isEmpty()) {
            return null;
        }

        // For example, a list holding weibo then qq returns the second entry here.
        for (AssociatedAccountInfo accountInfo : accountList) {
            if (accountInfo.isTypeQQ()) {
                return accountInfo;
            }
        }

        return null;
    }

    public AssociatedAccountInfo getWeiXinAssociatedInfo() {
        if (accountList == null || accountList.isEmpty()) {
            return null;
        }

        for (AssociatedAccountInfo accountInfo : accountList) {
            if (accountInfo.isTypeWeiXin()) {
                return accountInfo;
            }
        }

        return null;
    }

    public AssociatedAccountInfo getWeiBoAssociatedInfo() {
        if (accountList == null || accountList.isEmpty()) {
            return null;
        }

        for (AssociatedAccountInfo accountInfo : accountList) {
            if (accountInfo.isTypeWeiBo()) {
                return accountInfo;
            }
        }

        return null;
    }
}
