/*
 * Plain data holder for two NimAccount values, mo_account and mt_account, with only getters and
 * setters.
 */
package com.evtario.appbase.bean;

import com.evtario.appbase.netease.NimAccount;

public class CheckVideoChatModel {
    private NimAccount mo_account;
    private NimAccount mt_account;

    public NimAccount getMo_account() {
        return mo_account;
    }

    public void setMo_account(NimAccount mo_account) {
        this.mo_account = mo_account;
    }

    public NimAccount getMt_account() {
        return mt_account;
    }

    public void setMt_account(NimAccount mt_account) {
        this.mt_account = mt_account;
    }
}
