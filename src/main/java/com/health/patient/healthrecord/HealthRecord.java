package com.health.patient.healthrecord;

/**
 * One row of the health record list (getHealthRecordList); id and type open its detail.
 */
public class HealthRecord {
    /**
     * id and type are handed to HealthDetailActivity as the "id" and "type" extras.
     */
    private String id;
    private String type;
    /**
     * Fields are bound by name when the reply's "array" is parsed into this class.
     */
    private String name;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
