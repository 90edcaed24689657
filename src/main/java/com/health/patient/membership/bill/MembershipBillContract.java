/*
 * Declares the bill data source, which returns one page of a card's bills as a Single. Also
 * declares the paged view, which additionally takes the balance summary and prompt rows.
 */
package com.health.patient.membership.bill;

import com.evtario.appbase.common.PagedBaseContract;

import io.reactivex.Single;

/**
 * 会员账单的MVP接口
 */
public interface MembershipBillContract {
    interface DataSource {
        Single<MembershipBillModel> getMembershipBill(String type, String cardId, String pageNo, String pageSize);
    }

    interface View extends PagedBaseContract.View<MembershipBillAdapterData> {
        void refreshBillSummary(BillSummary billSummary);

        void addPromptData(MembershipBillAdapterData data);
    }
}
