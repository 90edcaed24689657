/*
 * Carries one row for MembershipBillAdapter. The view type is fixed at construction, plus text for
 * month and prompt rows or a Bill for bill rows.
 */
package com.health.patient.membership.bill;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evtario.patientbase.bean.Bill;

/**
 * One row of the bill list: 1 month header, 2 bill, 3 prompt, 4 divider.
 */
public class MembershipBillAdapterData implements MultiItemEntity {
    public static final int VIEW_TYPE_MONTH = 1;
    public static final int VIEW_TYPE_BILL = 2;
    public static final int VIEW_TYPE_PROMPT = 3;
    public static final int VIEW_TYPE_DIVIDER = 4;

    private final int viewType;
    private String content;
    private Bill bill;

    public MembershipBillAdapterData(int viewType) {
        this.viewType = viewType;
    }

    /**
     * For month and prompt rows. The type is not checked against the content, so the caller must
     * pass a matching type.
     */
    public MembershipBillAdapterData(int viewType, String content) {
        this.viewType = viewType;
        this.content = content;
    }

    /**
     * Setting the type here keeps bill rows and their Bill paired.
     */
    public MembershipBillAdapterData(Bill bill) {
        this.viewType = VIEW_TYPE_BILL;
        this.bill = bill;
    }

    public String getContent() {
        return content;
    }

    public Bill getBill() {
        return bill;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
