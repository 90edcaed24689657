/*
 * Wraps one row of the MineAdapter list: a view type plus at most one payload model, chosen by the
 * constructor. getItemType returns the view type, and MineAdapter uses it to pick both the layout
 * and the refresh method; the getter for the matching payload then supplies the data. The divider
 * rows carry no payload and come from the two generate factories.
 */
package com.health.patient.tabmine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.health.patient.membership.MembershipInfoModel;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.patientbase.bean.PatientInfoModel;

public class MineAdapterData implements MultiItemEntity {

    /**
     * These values must match the addItemType registrations in MineAdapter; an unmatched value
     * reaches only the adapter's default log branch.
     */
    public static final int VIEW_TYPE_MEMBERSHIP_INFO = 1;
    public static final int VIEW_TYPE_NAVIGATION_ITEM = 2;
    public static final int VIEW_TYPE_SPLIT_GROUPS = 3;// 分割组。分割更大的分类
    public static final int VIEW_TYPE_SPLIT_ITEMS = 4;// 分割项。分割每个功能项

    private int viewType;

    private FirstPageItemInfo firstPageItemInfo;
    private MembershipInfoModel membershipInfoModel;
    private PatientInfoModel patientInfoModel;

    public static final int VIEW_TYPE_USER_INFO_ITEM = 5;

    /**
     * Used for payload-free divider rows. A type set here or through setViewType is not checked
     * against the payload, so a row with a payload type but no model hands null to its refresh
     * method.
     */
    public MineAdapterData(int viewType) {
        this.viewType = viewType;

        firstPageItemInfo = null;
        membershipInfoModel = null;
    }

    /**
     * Each model constructor fixes its own view type and stores only its own payload.
     */
    public MineAdapterData(MembershipInfoModel membershipInfoModel) {
        firstPageItemInfo = null;
        patientInfoModel = null;

        this.viewType = VIEW_TYPE_MEMBERSHIP_INFO;
        this.membershipInfoModel = membershipInfoModel;
    }

    public MineAdapterData(FirstPageItemInfo firstPageItemInfo) {
        patientInfoModel = null;
        membershipInfoModel = null;

        this.viewType = VIEW_TYPE_NAVIGATION_ITEM;
        this.firstPageItemInfo = firstPageItemInfo;
    }

    public MineAdapterData(PatientInfoModel patientInfoModel) {
        firstPageItemInfo = null;
        membershipInfoModel = null;

        this.patientInfoModel = patientInfoModel;
        this.viewType = VIEW_TYPE_USER_INFO_ITEM;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public FirstPageItemInfo getFirstPageItemInfo() {
        return firstPageItemInfo;
    }

    public MembershipInfoModel getMembershipInfoModel() {
        return membershipInfoModel;
    }

    public void setMembershipInfoModel(MembershipInfoModel membershipInfoModel) {
        this.membershipInfoModel = membershipInfoModel;
    }

    public static MineAdapterData convert(MembershipInfoModel model) {
        return new MineAdapterData(model);
    }

    public static MineAdapterData convert(FirstPageItemInfo firstPageItemInfo) {
        return new MineAdapterData(firstPageItemInfo);
    }

    public static MineAdapterData generateSplitGroupsData() {
        return new MineAdapterData(VIEW_TYPE_SPLIT_GROUPS);
    }

    public static MineAdapterData generateSplitItemsData() {
        return new MineAdapterData(VIEW_TYPE_SPLIT_ITEMS);
    }

    public PatientInfoModel getPatientInfoModel() {
        return patientInfoModel;
    }

    public void setPatientInfoModel(PatientInfoModel patientInfoModel) {
        this.patientInfoModel = patientInfoModel;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    /**
     * True only for rows built from a FirstPageItemInfo or given that type through setViewType.
     */
    public boolean isNavigationItem() {
        return VIEW_TYPE_NAVIGATION_ITEM == viewType;
    }
}
