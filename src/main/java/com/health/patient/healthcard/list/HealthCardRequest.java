/*
 * Request for the card list that carries no parameters: it has type 0 and returns null for every
 * key.
 */
package com.health.patient.healthcard.list;

import com.health.patient.helper.Presenter;

public class HealthCardRequest implements Presenter.Request {
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getValue(String key) {
        return null;
    }
}
