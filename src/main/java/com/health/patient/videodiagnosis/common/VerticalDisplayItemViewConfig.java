/*
 * Styling options for one VerticalDisplayInfoItemAdapter row: resource ids for a shared font size
 * and for the title and subtitle colours, where 0 keeps the layout's value, plus the gravity for
 * the subtitle text.
 */
package com.health.patient.videodiagnosis.common;

import android.view.Gravity;

public class VerticalDisplayItemViewConfig {

    /**
     * A single size that is applied to both the title and the subtitle.
     */
    private int fontSizeResId;
    private int titleFontColorResId;
    private int subtitleFontColorResId;

    //副标题显示的位置，默认右对齐并垂直居中
    private int subtitleViewGravity = Gravity.END | Gravity.CENTER_VERTICAL;

    public int getFontSizeResId() {
        return fontSizeResId;
    }

    public void setFontSizeResId(int fontSizeResId) {
        this.fontSizeResId = fontSizeResId;
    }

    public int getTitleFontColorResId() {
        return titleFontColorResId;
    }

    public void setTitleFontColorResId(int titleFontColorResId) {
        this.titleFontColorResId = titleFontColorResId;
    }

    public int getSubtitleFontColorResId() {
        return subtitleFontColorResId;
    }

    public void setSubtitleFontColorResId(int subtitleFontColorResId) {
        this.subtitleFontColorResId = subtitleFontColorResId;
    }

    public int getSubtitleViewGravity() {
        return subtitleViewGravity;
    }

    /**
     * Takes Gravity flags combined with |; for example, Gravity.START | Gravity.CENTER_VERTICAL
     * left-aligns the subtitle.
     */
    public void setSubtitleViewGravity(int subtitleViewGravity) {
        this.subtitleViewGravity = subtitleViewGravity;
    }
}
