/*
 * Plain mutable holder of the values one doctor row displays: ten strings and the showArrow flag.
 * Each has a getter and a setter that neither checks nor converts anything.
 */
package com.health.patient.mydoctor;

/**
 * What one SimpleDoctorItemView row shows.
 */
public class DoctorItemViewData {
    private String guid;
    private String xbId;
    private String avatar;
    private String name;
    private String title;
    private String subtitle;
    private String buttonText;
    private String filterStr;
    private String signedDay;
    private String workDay;
    /**
     * Defaults to false, and each string field to null, until a setter runs, so a reader must
     * handle unset values.
     */
    private boolean showArrow;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getXbId() {
        return xbId;
    }

    public void setXbId(String xbId) {
        this.xbId = xbId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getFilterStr() {
        return filterStr;
    }

    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }

    public String getSignedDay() {
        return signedDay;
    }

    public void setSignedDay(String signedDay) {
        this.signedDay = signedDay;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
