/*
 * Holds the membership rights response: the member's info, a level description item, a discount
 * item and a group of rights. MembershipRightsAdapterData extends this class, so each adapter row
 * inherits these fields and overrides the membership getter and setter.
 */
package com.health.patient.membership.rights;

import com.health.patient.membership.MembershipInfoModel;

/**
 * <b>功能描述：</b>会员权益MVP模式的数据类<br>
 */

public class MembershipRightsModel {

    /**
     * Protected, so subclasses such as MembershipRightsAdapterData can read and write these fields
     * directly.
     */
    protected MembershipInfoModel membership;
    protected MembershipItemData levelDescription;
    protected MembershipItemData discountInfo;
    protected MembershipGroupData rightInfo;

    public MembershipInfoModel getMembership() {
        return membership;
    }

    public void setMembership(MembershipInfoModel membership) {
        this.membership = membership;
    }

    public MembershipItemData getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(MembershipItemData discountInfo) {
        this.discountInfo = discountInfo;
    }

    public MembershipGroupData getRightInfo() {
        return rightInfo;
    }

    public void setRightInfo(MembershipGroupData rightInfo) {
        this.rightInfo = rightInfo;
    }

    public MembershipItemData getLevelDescription() {
        return levelDescription;
    }

    public void setLevelDescription(MembershipItemData levelDescription) {
        this.levelDescription = levelDescription;
    }
}
