package com.health.patient.summary;

import com.evtario.appbase.bean.FirstPageItemListModel;
import com.evtario.patientbase.bean.Notices;

import java.util.List;

/**
 * "data" of the patientFirstPage reply: the groups of the home grid and the hospital news.
 */
public class FirstPageModel {
    /**
     * Both fields stay null when the reply lacks the key. RecyclerSummaryActivity checks
     * first_page for null before building grid cards.
     */
    private List<FirstPageItemListModel> first_page;
    private Notices infos;

    public List<FirstPageItemListModel> getFirst_page() {
        return first_page;
    }

    public void setFirst_page(List<FirstPageItemListModel> first_page) {
        this.first_page = first_page;
    }

    public Notices getInfos() {
        return infos;
    }

    public void setInfos(Notices infos) {
        this.infos = infos;
    }
}
