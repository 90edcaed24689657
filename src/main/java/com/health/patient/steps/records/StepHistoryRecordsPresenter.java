/*
 * Loads step history pages through the data source. On the first page, it also writes up to seven
 * of the returned days into the local step database. The request runs on the io scheduler, results
 * arrive on the main thread, and this presenter is the observer. refreshUI lets the base class
 * update the view before merging. saveDb keeps the larger count for a day already stored once, and
 * replaces duplicate rows for a day with the server value.
 */
package com.health.patient.steps.records;

import android.content.Context;

import com.seldavio.http.HealthToolsApi;
import com.belrofen.steps.TodayStepDBHelper;
import com.belrofen.steps.TodayStepDateUtils;
import com.belrofen.steps.model.TodayStepData;
import com.belrofen.steps.records.StepHistoryData;
import com.evtario.appbase.common.AbsPagingLoadSingleObserverPresenter;
import com.evtario.appbase.common.PagedBaseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class StepHistoryRecordsPresenter extends AbsPagingLoadSingleObserverPresenter<StepHistoryData, PagedBaseContract.View<StepHistoryData>, StepHistoryRecordsModel> {

    private StepHistoryRecordsDataSource dataSource;
    /**
     * Shared helper obtained through getInstance, opened with the activity context the component
     * supplies.
     */
    private TodayStepDBHelper dbHelper;

    @Inject
    public StepHistoryRecordsPresenter(HealthToolsApi healthToolsApi,
                                       @Named("activityContext") Context activityContext) {
        super();
        dbHelper = TodayStepDBHelper.getInstance(activityContext);
        dataSource = new StepHistoryRecordsDataSource(healthToolsApi);
    }

    @Override
    protected void startRequest(String... params) {
        // The page size is fixed at 20, and pageIndex comes from the base class.
        dataSource.getStepHistoryRecords(pageIndex, 20).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this);
    }

    @Override
    public void refreshUI(List<StepHistoryData> stepHistoryRecordsModel) {
        super.refreshUI(stepHistoryRecordsModel);

        // Only the first page is merged, so records that arrive on later pages never reach the
        // local database.
        if(isLoadFirstPage()){
            mergeHistoryRecords(stepHistoryRecordsModel);
        }
    }

    private void mergeHistoryRecords(List<StepHistoryData> recentSteps){
        if(recentSteps == null || recentSteps.isEmpty()){
            return;
        }

        // Caps the merge at the first seven entries. A 20-item page merges 7 entries, while a
        // 3-item page merges all 3.
        final int TODAY_RECENT_STEP_SIZE = 7;
        int listSize = TODAY_RECENT_STEP_SIZE;
        if(TODAY_RECENT_STEP_SIZE > recentSteps.size()){
            listSize = recentSteps.size();
        }

        List<StepHistoryData> recentStepsList = new ArrayList<>();
        recentStepsList.addAll(recentSteps.subList(0, listSize));

        for(StepHistoryData stepHistoryData : recentStepsList){
            // Converts the server date from the first pattern into yyyy-MM-dd, the form stored in
            // the date_ymd column that saveDb queries.
            String localSaveDate = TodayStepDateUtils.dateFormat(stepHistoryData.getDate(),
                    "yyyy\u5e74MM\u6708dd\u65e5", "yyyy-MM-dd");
            TodayStepData todayStepData = new TodayStepData();
            todayStepData.setDateYmd(localSaveDate);

            long steps = 0;
            try{
                // A count that is not a whole number, such as an empty string, leaves steps at 0,
                // and the loop moves on to the next day.
                steps = Integer.valueOf(stepHistoryData.getStepCounts());
            }catch (NumberFormatException ex){}
            todayStepData.setSteps(steps);

            saveDb(todayStepData);
        }
    }

    private void saveDb(TodayStepData tdsd){
        // Looks up rows by date so that each day has exactly one row after saving.
        List<TodayStepData> olds = getDbHelper().getQueryByWhere(TodayStepData.class, "date_ymd", tdsd.getDateYmd());

        //New
        if(olds.size() == 0 || olds.isEmpty()){
            getDbHelper().insert(tdsd);
            //Exists | Single data.
        }else if(olds.size() == 1){
            TodayStepData old = olds.get(0);
            // Only raises the count. For example, a stored 8000 against a server 6000 is kept,
            // while a stored 4000 becomes 6000.
            if(old.getSteps() < tdsd.getSteps()){
                old.setSteps(tdsd.getSteps());
                getDbHelper().update(old);
            }
            //Illegal | Multi-data.
        }else {
            //delete all.
            getDbHelper().deleteByWhere(TodayStepData.class, "date_ymd", tdsd.getDateYmd());

            //insert new.
            getDbHelper().insert(tdsd);
        }
    }

    private TodayStepDBHelper getDbHelper(){
        return dbHelper;
    }
}
