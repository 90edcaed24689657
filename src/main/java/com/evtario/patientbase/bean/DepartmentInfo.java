package com.evtario.patientbase.bean;

import java.io.Serializable;

/**
 * A hospital department. A new instance has id -1, the value the lists use for the
 * "all departments" row.
 */
public class DepartmentInfo implements Serializable {
    /**
     * -1 stands for the "all departments" row, so real departments need other ids.
     */
    private int id = -1;
    private String name;
    private int app_number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getApp_number() {
        return app_number;
    }

    public void setApp_number(int app_number) {
        this.app_number = app_number;
    }
}
