package com.evtario.appbase.bean;

/**
 * One entry of a common function list: name, description, icon and the function id it opens.
 */
public class CommonList {
    /**
     * All fields stay null until set; the getters return null, not empty text.
     */
    private String name;
    private String desp;
    private String icon;
    private String functionid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFunctionid() {
        return functionid;
    }

    public void setFunctionid(String functionid) {
        this.functionid = functionid;
    }
}
