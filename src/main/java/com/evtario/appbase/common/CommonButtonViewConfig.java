/*
 * Plain settings holder describing how a button should look and whether it can be tapped. It only
 * stores values and applies none of them itself.
 */
package com.evtario.appbase.common;

import android.view.Gravity;

/**
 * Most fields are Android resource ids that stay 0 until set. gravity starts at Gravity.CENTER,
 * enabled starts at true, and every other field starts at 0.
 */
public class CommonButtonViewConfig {
    /*按钮的宽度*/
    private int width;
    /*按钮的高度*/
    private int height;
    /*字体大小*/
    private int fontSizeResId;
    /*字体颜色*/
    private int fontColorResId;
    /*自定义shape.xml的资源id，他对应着button的背景和边框样式*/
    private int bgResId;
    /*文字显示在button的位置*/
    private int gravity = Gravity.CENTER;
    /*按钮左边的padding*/
    private int paddingLeftResId;
    /*按钮上边的padding*/
    private int paddingTopResId;
    /*按钮右边的padding*/
    private int paddingRightResId;
    /*按钮下边的padding*/
    private int paddingBottomResId;
    /*按钮是否支持点击*/
    private boolean enabled = true;

    public int getWidth() {
        return width;
    }

    /**
     * Stored as given; this class fixes no unit and checks no range.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFontSizeResId() {
        return fontSizeResId;
    }

    public void setFontSizeResId(int fontSizeResId) {
        this.fontSizeResId = fontSizeResId;
    }

    public int getFontColorResId() {
        return fontColorResId;
    }

    public void setFontColorResId(int fontColorResId) {
        this.fontColorResId = fontColorResId;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Takes Gravity flags, which can be combined with a bitwise or, for example Gravity.START |
     * Gravity.CENTER_VERTICAL.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getPaddingLeftResId() {
        return paddingLeftResId;
    }

    public void setPaddingLeftResId(int paddingLeftResId) {
        this.paddingLeftResId = paddingLeftResId;
    }

    public int getPaddingTopResId() {
        return paddingTopResId;
    }

    public void setPaddingTopResId(int paddingTopResId) {
        this.paddingTopResId = paddingTopResId;
    }

    public int getPaddingRightResId() {
        return paddingRightResId;
    }

    public void setPaddingRightResId(int paddingRightResId) {
        this.paddingRightResId = paddingRightResId;
    }

    public int getPaddingBottomResId() {
        return paddingBottomResId;
    }

    public void setPaddingBottomResId(int paddingBottomResId) {
        this.paddingBottomResId = paddingBottomResId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Defaults to true, so the button counts as clickable unless this is set to false.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getBgResId() {
        return bgResId;
    }

    /**
     * A value of 0 means no background was chosen; the id is not checked here.
     */
    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }
}
