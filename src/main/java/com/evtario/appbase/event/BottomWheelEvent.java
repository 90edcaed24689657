package com.evtario.appbase.event;

/**
 * The item picked in a single bottom wheel; type is the caller's own tag for the menu.
 */
public class BottomWheelEvent {
    /**
     * type lets one subscriber tell apart picks from several wheel menus.
     */
    private final int type;
    private final String value;

    public BottomWheelEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
