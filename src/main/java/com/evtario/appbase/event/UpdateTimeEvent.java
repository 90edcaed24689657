package com.evtario.appbase.event;

/**
 * A time of day: its text (HH:mm) and its minutes since midnight.
 */
public class UpdateTimeEvent {
    private final String timeString;
    private final int time;

    /**
     * The two values are stored as given and never checked against each other; for example,
     * "08:30" goes with 510.
     */
    public UpdateTimeEvent(String timeString, int time) {
        this.timeString = timeString;
        this.time = time;
    }

    public String getTimeString() {
        return timeString;
    }

    public int getTime() {
        return time;
    }
}
