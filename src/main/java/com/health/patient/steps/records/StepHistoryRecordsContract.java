/*
 * Contract for fetching one page of step history as an RxJava Single, given a page number and page
 * size.
 */
package com.health.patient.steps.records;

import io.reactivex.Single;

public interface StepHistoryRecordsContract {

    interface DataSource {
        Single<StepHistoryRecordsModel> getStepHistoryRecords(int page, int pageSize);
    }
}
