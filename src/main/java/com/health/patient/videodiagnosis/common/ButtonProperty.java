/*
 * Plain holder for a button's action type, text and optional CommonButtonViewConfig, which are the
 * same three inputs ButtonAdapter takes through its constructor and setViewConfig.
 */
package com.health.patient.videodiagnosis.common;

import com.evtario.appbase.common.CommonButtonViewConfig;

public class ButtonProperty {
    private int actionType;
    private String buttonText;
    private CommonButtonViewConfig viewConfig;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public CommonButtonViewConfig getViewConfig() {
        return viewConfig;
    }

    public void setViewConfig(CommonButtonViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }
}
