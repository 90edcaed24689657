/*
 * Holds the list of advertising items parsed from the response; the list stays null until
 * setInfoArr is called.
 */
package com.health.patient.tabsummary.localbanner;

import java.util.List;

public class AdvertisingInfoModel {
    private List<AdvertisingItemData> infoArr;

    public List<AdvertisingItemData> getInfoArr() {
        return infoArr;
    }

    public void setInfoArr(List<AdvertisingItemData> infoArr) {
        this.infoArr = infoArr;
    }
}
