/*
 * Holds one group of navigation entries as a list, which is null until set.
 */
package com.evtario.appbase.bean;

import java.util.List;

/**
 * One group of navigation entries.
 */
public class FirstPageItemListModel {
    private List<FirstPageItemInfo> first_page_array;

    public List<FirstPageItemInfo> getFirst_page_array() {
        return first_page_array;
    }

    public void setFirst_page_array(List<FirstPageItemInfo> first_page_array) {
        this.first_page_array = first_page_array;
    }
}
