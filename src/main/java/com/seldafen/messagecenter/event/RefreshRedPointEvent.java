/*
 * Event carrying string-keyed red-point counts; the getter creates an empty map lazily, so callers
 * never receive null even after a null is set.
 */
package com.seldafen.messagecenter.event;

import java.util.HashMap;
import java.util.Map;

public class RefreshRedPointEvent {
    private Map<String, Integer> redPointData;

    public Map<String, Integer> getRedPointData() {
        if (redPointData == null) {
            redPointData = new HashMap<>();
        }
        return redPointData;
    }

    public void setRedPointData(Map<String, Integer> redPointData) {
        this.redPointData = redPointData;
    }
}
