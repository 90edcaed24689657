/*
 * Carries one saved report as plain fields with getters and setters. Being Serializable, it can
 * travel whole inside an Intent or Bundle.
 */
package com.health.patient.favorite.bean;

import java.io.Serializable;

/**
 * One saved report (queryFavorate): target_type 1 imaging, 2 lab test, 3 physical exam; selected
 * marks it in edit mode.
 */
public class Favorite implements Serializable {
    private int target_type;
    private String target_name;
    /**
     * Both create times are kept as raw strings, so any parsing, ordering or formatting of them is
     * left to whoever reads them.
     */
    private String target_create_time;
    private String favorate_create_time;
    private String patient_name;
    private String xtype;
    /**
     * Starts false for each new object. It is not transient, so a Favorite passed through
     * serialization keeps its edit-mode selection.
     */
    private boolean selected;

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getTarget_create_time() {
        return target_create_time;
    }

    public void setTarget_create_time(String target_create_time) {
        this.target_create_time = target_create_time;
    }

    public String getFavorate_create_time() {
        return favorate_create_time;
    }

    public void setFavorate_create_time(String favorate_create_time) {
        this.favorate_create_time = favorate_create_time;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getXtype() {
        return xtype;
    }

    public void setXtype(String xtype) {
        this.xtype = xtype;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
