/*
 * Carries the two texts and the image source for one row of HorizontalDisplayInfoItemAdapter, plus
 * an optional view config for that row.
 */
package com.health.patient.videodiagnosis.common;

import android.text.TextUtils;

/**
 * 功能描述：HorizontalDisplayInfoItemAdapter使用
 */

public class HorizontalDisplayItemData {
    private String leftTvText;
    private String rightTvText;
    private String imageUrl;
    private int imageResId;
    private HorizontalDisplayItemViewConfig viewConfig;

    /**
     * Turns a null or empty field into an empty string when read, so the adapter never gets null;
     * this getter therefore also writes the field, and getRightTvText does the same.
     */
    public String getLeftTvText() {
        if (TextUtils.isEmpty(leftTvText)) {
            leftTvText = "";
        }
        return leftTvText;
    }

    public void setLeftTvText(String leftTvText) {
        this.leftTvText = leftTvText;
    }

    public String getRightTvText() {
        if (TextUtils.isEmpty(rightTvText)) {
            rightTvText = "";
        }
        return rightTvText;
    }

    public void setRightTvText(String rightTvText) {
        this.rightTvText = rightTvText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 0 means there is no local image, so the adapter falls back to imageUrl.
     */
    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Null means the row is drawn without styling and with its image hidden.
     */
    public HorizontalDisplayItemViewConfig getViewConfig() {
        return viewConfig;
    }

    public void setViewConfig(HorizontalDisplayItemViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }
}
