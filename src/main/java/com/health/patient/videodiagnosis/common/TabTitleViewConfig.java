/*
 * Holds the resource ids that TabTitleView reads to style a tab title; every field starts at 0.
 * TabTitleView treats 0 as unset for the layout and both backgrounds, using the default layout or
 * leaving the background unchanged, while the text size and both text colour ids are resolved
 * directly with no 0 check.
 */
package com.health.patient.videodiagnosis.common;

public class TabTitleViewConfig {

    private int normalBgResId;
    private int selectedBgResId;

    private int normalTextColorResId;
    private int selectedTextColorResId;

    private int textSizeResId;

    /**
     * 0 makes TabTitleView inflate its default tab_title_view layout.
     */
    private int layoutResId;

    public int getNormalBgResId() {
        return normalBgResId;
    }

    public void setNormalBgResId(int normalBgResId) {
        this.normalBgResId = normalBgResId;
    }

    public int getSelectedBgResId() {
        return selectedBgResId;
    }

    public void setSelectedBgResId(int selectedBgResId) {
        this.selectedBgResId = selectedBgResId;
    }

    public int getNormalTextColorResId() {
        return normalTextColorResId;
    }

    public void setNormalTextColorResId(int normalTextColorResId) {
        this.normalTextColorResId = normalTextColorResId;
    }

    public int getSelectedTextColorResId() {
        return selectedTextColorResId;
    }

    public void setSelectedTextColorResId(int selectedTextColorResId) {
        this.selectedTextColorResId = selectedTextColorResId;
    }

    public int getTextSizeResId() {
        return textSizeResId;
    }

    public void setTextSizeResId(int textSizeResId) {
        this.textSizeResId = textSizeResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
