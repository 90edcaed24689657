/*
 * Loads a card's bills page by page and passes them to the view. Each request uses the base
 * class's current page index, runs on the IO scheduler and delivers its result to this presenter
 * on the main thread. For each page, the presenter updates the summary, then the rows, then the
 * paging mode, then a possible prompt. lastMonth carries the last month header from one page to
 * the next, so a month split across two pages keeps a single header.
 */
package com.health.patient.membership.bill;

import android.text.TextUtils;

import com.seldavio.http.MembershipApi;
import com.evtario.appbase.common.AbsPagingLoadSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 某一就诊人缴费账单Presenter
 */
public class MembershipBillPresenter
        extends AbsPagingLoadSingleObserverPresenter<MembershipBillAdapterData, MembershipBillContract.View, MembershipBillModel> {

    private MembershipBillDataSource dataSource;

    private String lastMonth;

    @Inject
    public MembershipBillPresenter(MembershipApi membershipApi) {
        dataSource = new MembershipBillDataSource(membershipApi);
    }

    /**
     * 开始请求
     *
     * @param queryList 请求参数
     *                  参数1：查询类型
     *                  参数2：就诊卡号
     */
    @Override
    protected void startRequest(String... queryList) {
        // Expects at least two parameters, query type and then card ID; the page size is fixed at
        // 20, the same threshold addPromptItem uses.
        dataSource.getMembershipBill(queryList[0], queryList[1], String.valueOf(pageIndex), String.valueOf(20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(MembershipBillModel model) {
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            view.refreshBillSummary(model);
            // The prompt is added only after refreshUI, so it comes after this page's rows.
            refreshUI(adjustMonthItemData(model.getList()));
            updatePagingLoadViewMode(model.getBillItemCounts());
            addPromptItem(model);
        }
    }

    @Override
    protected int getFirstPageIndex() {
        return 0;
    }

    /**
     * 调整月份信息的数据：首项月份与记录的月份相同时移除该项，并记录本页最后的月份
     *
     * @param dataList 本页数据集
     * @return 返回调整后的数据集
     */
    private List<MembershipBillAdapterData> adjustMonthItemData(List<MembershipBillAdapterData> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            Logger.e(TAG, "dataList is empty!");
        } else {
            if (isLoadFirstPage()) {
                // Resets the carried month on the first page, so headers from an earlier load are
                // not compared.
                lastMonth = "";
            }
            String curMonth = dataList.get(0).getContent();
            // Example: if the previous page ended under month A and this page starts with header
            // A, that header is dropped and its bills continue under the existing one.
            if (TextUtils.equals(lastMonth, curMonth)) {
                dataList.remove(0);
            } else {
                lastMonth = curMonth;
            }
            // The next page is compared with the last month header of this one.
            for (MembershipBillAdapterData data : dataList) {
                if (data.getItemType() == MembershipBillAdapterData.VIEW_TYPE_MONTH) {
                    lastMonth = data.getContent();
                }
            }
        }
        return dataList;
    }

    /**
     * 本页账单不足一页时添加提示内容的item
     *
     * @param model 缴费记录信息
     */
    private void addPromptItem(MembershipBillModel model) {
        int itemCounts = model.getBillItemCounts();
        String promptText = model.getPrompt_txt();
        // A page with fewer than 20 bills gets one prompt row: 5 bills gets one, 20 gets none.
        if (itemCounts < 20) {
            view.addPromptData(new MembershipBillAdapterData(3, promptText));
        }
    }
}
