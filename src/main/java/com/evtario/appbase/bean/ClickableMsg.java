/*
 * Serializable message text that carries the clickable part's offset and length plus a functionId,
 * with no logic beyond getters and setters.
 */
package com.evtario.appbase.bean;

import java.io.Serializable;

public class ClickableMsg implements Serializable {
    private static final long serialVersionUID = 1597441264733498958L;

    private String text;

    // local提示信息中可点击部分的开始位置和长度, 单位 (char)
    private String actionLocation, actionLength;

    /**
     * Both position fields are strings, so a caller must parse them to numbers before using them
     * as a range in text.
     */
    private String functionId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getActionLocation() {
        return actionLocation;
    }

    public void setActionLocation(String actionLocation) {
        this.actionLocation = actionLocation;
    }

    public String getActionLength() {
        return actionLength;
    }

    public void setActionLength(String actionLength) {
        this.actionLength = actionLength;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }
}
