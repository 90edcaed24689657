/*
 * Carries the two texts and the optional styling config for one row of
 * VerticalDisplayInfoItemAdapter.
 */
package com.health.patient.videodiagnosis.common;

import android.text.TextUtils;

public class VerticalDisplayItemData {

    private String titleTvText;
    private String subtitleTvText;

    /**
     * May stay null; the adapter then keeps the row layout's default styling.
     */
    private VerticalDisplayItemViewConfig viewConfig;

    public String getTitleTvText() {
        // Null is replaced by "" and stored, so this getter never returns null and the adapter
        // needs only TextUtils.isEmpty checks.
        if (TextUtils.isEmpty(titleTvText)) {
            titleTvText = "";
        }
        return titleTvText;
    }

    public void setTitleTvText(String titleTvText) {
        this.titleTvText = titleTvText;
    }

    public String getSubtitleTvText() {
        if (TextUtils.isEmpty(subtitleTvText)) {
            subtitleTvText = "";
        }
        return subtitleTvText;
    }

    public void setSubtitleTvText(String subtitleTvText) {
        this.subtitleTvText = subtitleTvText;
    }

    public VerticalDisplayItemViewConfig getViewConfig() {
        return viewConfig;
    }

    public void setViewConfig(VerticalDisplayItemViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }
}
