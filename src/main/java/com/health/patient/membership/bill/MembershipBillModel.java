/*
 * Holds one page of a patient's billing records from the server and turns it into flat adapter
 * rows. Bills arrive grouped by month. getList emits a header row for each month followed by that
 * month's bills, and getBillItemCounts counts the raw bills for paging and prompt decisions.
 * Because the class extends BillSummary, the same model also serves as the page summary.
 */
package com.health.patient.membership.bill;

import android.text.TextUtils;

import com.evtario.appbase.view.paging.PagingLoadModel2;
import com.evtario.patientbase.bean.Bill;
import com.evtario.patientbase.bean.BillOfMonth;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 某一就诊人缴费账单记录业务实体
 */

public class MembershipBillModel extends BillSummary
        implements PagingLoadModel2<MembershipBillAdapterData> {

    /**
     * 日志标识符
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 缴费记录的提示信息
     */
    private String prompt_txt = "";

    public String getPrompt_txt() {
        return prompt_txt;
    }

    public void setPrompt_txt(String prompt_txt) {
        this.prompt_txt = prompt_txt;
    }

    /**
     * 按月分组的缴费列表
     */
    private List<BillOfMonth> array;

    public List<BillOfMonth> getArray() {
        return array;
    }

    public void setArray(List<BillOfMonth> array) {
        this.array = array;
    }

    @Override
    public List<MembershipBillAdapterData> getList() {
        // Rows are produced only when getFlag() returns 1; any other flag gives an empty immutable
        // list.
        return 1 == getFlag()
                ? convertBillOfMonth(array)
                : Collections.<MembershipBillAdapterData>emptyList();
    }

    /**
     * 转换按月分组的所有账单，每个月份前插入一个月份项
     *
     * @param billOfMonthList 按月分组的账单
     * @return 账单集合
     */
    private List<MembershipBillAdapterData> convertBillOfMonth(List<BillOfMonth> billOfMonthList) {
        List<MembershipBillAdapterData> dataList = new ArrayList<>();
        if (billOfMonthList != null && !billOfMonthList.isEmpty()) {
            for (BillOfMonth billOfMonth : billOfMonthList) {
                // A null month, or one with an empty label, is skipped together with all of its
                // bills.
                if (billOfMonth == null) {
                    Logger.e(TAG, "billOfMonth is null!");
                    continue;
                }
                String month = billOfMonth.getMonth();
                if (TextUtils.isEmpty(month)) {
                    Logger.e(TAG, "month is empty!");
                    continue;
                }
                // Example: two months with 3 and 2 bills give 2 month rows, 5 bill rows and 5
                // type-4 rows, 12 rows in all.
                dataList.add(new MembershipBillAdapterData(1, month));
                List<MembershipBillAdapterData> billItemList = convertBill(billOfMonth.getArray());
                dataList.addAll(billItemList);
            }
        }
        return dataList;
    }

    /**
     * 转换某一月份中缴费账单
     *
     * @param billList 每一月份的缴费账单列表
     * @return 账单集合
     */
    private List<MembershipBillAdapterData> convertBill(List<Bill> billList) {
        List<MembershipBillAdapterData> membershipBillAdapterDataList = new ArrayList<>();
        // A null bill list gives no rows, but the caller has already added that month's header.
        if (billList == null) {
            Logger.e(TAG, "billList is null!");
        } else {
            for (Bill bill : billList) {
                if (bill == null) {
                    Logger.e(TAG, "bill is null!");
                    continue;
                }
                membershipBillAdapterDataList.add(new MembershipBillAdapterData(bill));
                // Each bill row is followed by a row built from the type 4 alone.
                membershipBillAdapterDataList.add(new MembershipBillAdapterData(4));
            }
        }
        return membershipBillAdapterDataList;
    }

    /**
     * 获取缴费单数量
     *
     * @return 缴费单数量
     */
    public int getBillItemCounts() {
        // Counts by list size, so null bills and bills under skipped months are counted even
        // though convertBillOfMonth emits no rows for them; the example above gives 5.
        int counts = 0;
        if (array != null) {
            for (BillOfMonth billOfMonth : array) {
                if (billOfMonth != null) {
                    List<Bill> billList = billOfMonth.getArray();
                    if (billList != null) {
                        counts += billList.size();
                    }
                }
            }
        }
        return counts;
    }
}
