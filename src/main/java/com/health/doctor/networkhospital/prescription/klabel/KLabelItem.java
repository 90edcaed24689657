/*
 * Plain holder of a diagnosis label's code and name, read and written through getters and setters
 * with no checks; both start null.
 */
package com.health.doctor.networkhospital.prescription.klabel;

/**
 * A diagnosis label: its code and name.
 */
public class KLabelItem {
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
