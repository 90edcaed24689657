/*
 * Passes any event object to greenrobot EventBus's default bus, which delivers it to registered
 * subscribers.
 */
package com.seldafen.util;

import de.greenrobot.event.EventBus;

public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void postEventBus(Object event) {
        EventBus.getDefault().post(event);
    }
}
