package com.health.patient.verifyidentity.m;

/**
 * Reply of the identity check: the person the given name belongs to.
 */
public class VerifyIdentity {
    /**
     * fastjson maps the JSON key "person_id" through these getter and setter names. Renaming them
     * breaks the mapping.
     */
    private String person_id;

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }
}
