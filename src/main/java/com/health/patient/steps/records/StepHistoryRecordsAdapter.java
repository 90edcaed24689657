/*
 * Renders each step history entry as one row of step_history_records_item_view, with the step
 * count in steps_tv and the date in date_tv. It starts from an empty mutable list that the
 * activity replaces with setNewData or extends with addData. A null entry is logged and its row is
 * left unfilled.
 */
package com.health.patient.steps.records;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.belrofen.steps.records.StepHistoryData;
import com.seldafen.util.Logger;

import java.util.ArrayList;

public class StepHistoryRecordsAdapter extends BaseQuickAdapter<StepHistoryData, BaseViewHolder> {

    public StepHistoryRecordsAdapter(){
        super(R.layout.step_history_records_item_view, new ArrayList<StepHistoryData>());
    }

    @Override
    protected void convert(BaseViewHolder helper, StepHistoryData item) {
        if(item != null){
            helper.setText(R.id.steps_tv, item.getStepCounts()).setText(R.id.date_tv, item.getDate());
        }else {
            Logger.e("data is null");
        }
    }
}
