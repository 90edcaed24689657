/*
 * Holds the text for the left and right side of one display row. It also holds two color resource
 * ids for the right text and a flag that says which color applies. It has no logic, so whatever
 * reads it picks the highlight or common color from isHighLight.
 */
package com.evtario.appbase.common;

public class DisplayItemData {

    private String leftTvText;
    private String rightTvText;
    /**
     * Both color ids stay 0 until their setters run, because the constructor sets only the two
     * texts.
     */
    private int rightHighLightTextColorResId;
    private int rightCommonTextColorResId;
    private boolean isHighLight = false;

    public DisplayItemData(String leftTvText, String rightTvText){
        this.leftTvText = leftTvText;
        this.rightTvText = rightTvText;
    }

    public String getLeftTvText() {
        return leftTvText;
    }

    public void setLeftTvText(String leftTvText) {
        this.leftTvText = leftTvText;
    }

    public String getRightTvText() {
        return rightTvText;
    }

    public void setRightTvText(String rightTvText) {
        this.rightTvText = rightTvText;
    }

    public int getRightHighLightTextColorResId() {
        return rightHighLightTextColorResId;
    }

    public void setRightHighLightTextColorResId(int highlightColorResId) {
        this.rightHighLightTextColorResId = highlightColorResId;
    }

    public boolean isHighLight() {
        return isHighLight;
    }

    public void setHighLight(boolean highLight) {
        isHighLight = highLight;
    }

    public int getRightCommonTextColorResId() {
        return rightCommonTextColorResId;
    }

    public void setRightCommonTextColorResId(int rightCommonTextColorResId) {
        this.rightCommonTextColorResId = rightCommonTextColorResId;
    }
}
