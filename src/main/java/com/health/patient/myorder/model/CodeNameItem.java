package com.health.patient.myorder.model;

import java.io.Serializable;

/**
 * A coded value of an order detail (its deal type or status) with its display name.
 */
public class CodeNameItem implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
