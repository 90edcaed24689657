/*
 * Wraps one row of the membership rights list for a multi-type adapter. Each instance carries a
 * view type constant, which getItemType returns so the adapter can pick a layout, plus the payload
 * that row needs. Membership-info rows hold a MembershipInfoModel, item rows hold a
 * MembershipItemData, and rows built from the type alone carry neither.
 */
package com.health.patient.membership.rights;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.health.patient.membership.MembershipInfoModel;

/**
 * <b>功能描述：</b>会员中心Adapter对应的数据类<br>
 */
public class MembershipRightsAdapterData extends MembershipRightsModel implements MultiItemEntity {
    /**
     * Row type values that the constructors take and getItemType returns unchanged.
     */
    public static final int VIEW_TYPE_MEMBERSHIP_INFO = 1;
    public static final int VIEW_TYPE_MEMBERSHIP_DISCOUNT = 2;
    public static final int VIEW_TYPE_GROUP_TITLE = 3;
    public static final int VIEW_TYPE_NAVIGATION_ITEM = 4;
    public static final int VIEW_TYPE_LEVEL_DESCRIPTION = 5;
    public static final int VIEW_TYPE_SPLIT_GROUPS = 6;

    private int viewType;
    protected MembershipInfoModel membership;
    protected MembershipItemData membershipItemData;

    public MembershipRightsAdapterData(int viewType) {
        this.viewType = viewType;
        membership = null;
        membershipItemData = null;
    }

    /**
     * Fixes the type to VIEW_TYPE_MEMBERSHIP_INFO and leaves membershipItemData null.
     */
    public MembershipRightsAdapterData(MembershipInfoModel membershipInfoModel) {
        this.viewType = VIEW_TYPE_MEMBERSHIP_INFO;
        this.membership = membershipInfoModel;
    }

    /**
     * Here membership stays null, so getMembership returns null for rows built this way.
     */
    public MembershipRightsAdapterData(int viewType, MembershipItemData membershipItemData) {
        this.viewType = viewType;
        this.membershipItemData = membershipItemData;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public MembershipInfoModel getMembership() {
        return membership;
    }

    @Override
    public void setMembership(MembershipInfoModel membership) {
        this.membership = membership;
    }

    public MembershipItemData getMembershipItemData() {

        return membershipItemData;
    }

    public void setMembershipItemData(MembershipItemData membershipItemData) {
        this.membershipItemData = membershipItemData;
    }

    /**
     * Returns a row of type VIEW_TYPE_SPLIT_GROUPS with both payload fields null.
     */
    public static MembershipRightsAdapterData generateSplitGroupsData() {
        return new MembershipRightsAdapterData(VIEW_TYPE_SPLIT_GROUPS);
    }

    @Override
    public int getItemType() {
        return this.viewType;
    }
}
