/*
 * Carries the linked state of all three accounts together in final flags, one per account, set
 * once by the constructor.
 */
package com.evtario.appbase.event;

/**
 * Which third-party accounts (QQ, WeChat, Weibo) are now linked to the user.
 */
public class UpdateThirdPartAssociateEvent {
    private final boolean qqAssociate;
    private final boolean wxAssociate;
    private final boolean wbAssociate;

    /**
     * The argument order is QQ, WeChat, Weibo; since all three are booleans, a swapped pair still
     * compiles.
     */
    public UpdateThirdPartAssociateEvent(boolean qqAssociate, boolean wxAssociate, boolean wbAssociate) {
        this.qqAssociate = qqAssociate;
        this.wxAssociate = wxAssociate;
        this.wbAssociate = wbAssociate;
    }

    public boolean isQQAssociate() {
        return qqAssociate;
    }

    public boolean isWXAssociate() {
        return wxAssociate;
    }

    public boolean isWBAssociate() {
        return wbAssociate;
    }
}
