/*
 * Bean holding the days of a month on which the patient signed in, as date strings.
 */
package com.health.patient.signhistory.m;

import java.util.ArrayList;
import java.util.List;

public class SignDate {
    /**
     * Days signed in, "yyyy-MM-dd".
     */
    private List<String> history_list = new ArrayList<>();

    public List<String> getHistory_list() {
        return history_list;
    }

    /**
     * Replaces the whole list with the one given; until then the getter returns an empty list.
     */
    public void setHistory_list(List<String> history_list) {
        this.history_list = history_list;
    }
}
