/*
 * Renders bill rows by item type. Month, bill and prompt rows share one text layout; divider rows
 * use a thin divider layout. convert fills the text from the row's content for month and prompt
 * rows and from the bill id for bill rows. Divider rows and unknown types are left as inflated.
 */
package com.health.patient.membership.bill;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 会员账单列表：月份、账单、提示、分隔线四种行
 */
public class MembershipBillAdapter
        extends BaseMultiItemQuickAdapter<MembershipBillAdapterData, BaseViewHolder> {

    public MembershipBillAdapter() {
        super(new ArrayList<MembershipBillAdapterData>());
        addItemType(MembershipBillAdapterData.VIEW_TYPE_MONTH, R.layout.membership_bill_text_item);
        addItemType(MembershipBillAdapterData.VIEW_TYPE_BILL, R.layout.membership_bill_text_item);
        addItemType(MembershipBillAdapterData.VIEW_TYPE_PROMPT, R.layout.membership_bill_text_item);
        addItemType(MembershipBillAdapterData.VIEW_TYPE_DIVIDER, R.layout.dividing_view_height_1px_marginleft_15dp);
    }

    /**
     * Wraps one row in a list so a single row can be appended through the base adapter's list
     * form.
     */
    public void addData(MembershipBillAdapterData data) {
        addData(Collections.singletonList(data));
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipBillAdapterData item) {
        switch (item.getItemType()) {
            case MembershipBillAdapterData.VIEW_TYPE_MONTH:
            case MembershipBillAdapterData.VIEW_TYPE_PROMPT:
                helper.setText(R.id.membership_bill_text, item.getContent());
                break;
            case MembershipBillAdapterData.VIEW_TYPE_BILL:
                // Bill rows must carry a Bill, since getBill is read here without a check; the
                // Bill constructor sets the type and the Bill together.
                helper.setText(R.id.membership_bill_text, item.getBill().getBillId());
                break;
            default:
                break;
        }
    }
}
