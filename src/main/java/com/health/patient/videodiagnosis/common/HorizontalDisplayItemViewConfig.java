/*
 * Styling options for one HorizontalDisplayInfoItemAdapter row. A resource id field left at 0
 * keeps the layout's own value, except rightHighlightColorResId, where 0 turns the highlight off.
 */
package com.health.patient.videodiagnosis.common;

import android.text.TextUtils;
import android.view.Gravity;

public class HorizontalDisplayItemViewConfig {
    private int fontSizeResId;
    private int leftFontColorResId;
    private int rightFontColorResId;
    /**
     * Starts as an empty string, so an unset highlight has no effect; the getter also turns a
     * later null back into an empty string.
     */
    private String rightHighlightText = "";
    /**
     * Defaults to right alignment with vertical centring; the adapter applies this value on every
     * styled bind, so whatever is set here, including 0, replaces the layout's gravity.
     */
    private int rightViewGravity = Gravity.END | Gravity.CENTER_VERTICAL;
    /**
     * A single dimension used as padding on all four sides of the row.
     */
    private int itemPaddingResId;
    /**
     * Must be a positive colour id for the highlight to appear.
     */
    private int rightHighlightColorResId;
    /**
     * Off by default, so styled rows hide their image unless this is enabled.
     */
    private boolean showImageView = false;

    public int getItemPaddingResId() {
        return itemPaddingResId;
    }

    public void setItemPaddingResId(int itemPaddingResId) {
        this.itemPaddingResId = itemPaddingResId;
    }

    public int getRightHighlightColorResId() {
        return rightHighlightColorResId;
    }

    public void setRightHighlightColorResId(int rightHighlightColorResId) {
        this.rightHighlightColorResId = rightHighlightColorResId;
    }

    public int getFontSizeResId() {
        return fontSizeResId;
    }

    public void setFontSizeResId(int fontSizeResId) {
        this.fontSizeResId = fontSizeResId;
    }

    public int getLeftFontColorResId() {
        return leftFontColorResId;
    }

    public void setLeftFontColorResId(int leftFontColorResId) {
        this.leftFontColorResId = leftFontColorResId;
    }

    public int getRightFontColorResId() {
        return rightFontColorResId;
    }

    public void setRightFontColorResId(int rightFontColorResId) {
        this.rightFontColorResId = rightFontColorResId;
    }

    public String getRightHighlightText() {
        if (TextUtils.isEmpty(rightHighlightText)) {
            rightHighlightText = "";
        }
        return rightHighlightText;
    }

    public void setRightHighlightText(String rightHighlightText) {
        this.rightHighlightText = rightHighlightText;
    }

    public int getRightViewGravity() {
        return rightViewGravity;
    }

    public void setRightViewGravity(int rightViewGravity) {
        this.rightViewGravity = rightViewGravity;
    }

    public boolean isShowImageView() {
        return showImageView;
    }

    public void setShowImageView(boolean showImageView) {
        this.showImageView = showImageView;
    }
}
