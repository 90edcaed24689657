/*
 * Holds one page of step history records. getList satisfies the paging interface and returns null
 * until setList has been called.
 */
package com.health.patient.steps.records;

import com.belrofen.steps.records.StepHistoryData;
import com.evtario.appbase.view.paging.PagingLoadModel2;

import java.util.List;

public class StepHistoryRecordsModel implements PagingLoadModel2<StepHistoryData> {
    private List<StepHistoryData> list;

    @Override
    public List<StepHistoryData> getList() {
        return list;
    }

    public void setList(List<StepHistoryData> list) {
        this.list = list;
    }
}
