/*
 * One uploaded step record, with the date and the count both kept as strings. fastjson builds
 * these from the JSON array and serializes them again through the getters.
 */
package com.belrofen.steps.records;

import android.text.TextUtils;

public class StepHistoryData {
    private String date;
    private String stepCounts;

    public StepHistoryData() {
    }

    public StepHistoryData(String date, String stepCounts) {
        this.date = date;
        this.stepCounts = stepCounts;
    }

    public String getDate() {
        // A null or empty field is replaced with "" and stored back. Reading it therefore changes
        // the field, and serialization through the getter never emits null.
        if (TextUtils.isEmpty(date)) {
            date = "";
        }
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStepCounts() {
        if (TextUtils.isEmpty(stepCounts)) {
            stepCounts = "";
        }
        return stepCounts;
    }

    public void setStepCounts(String stepCounts) {
        this.stepCounts = stepCounts;
    }
}
