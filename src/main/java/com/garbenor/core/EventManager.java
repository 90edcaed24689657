package com.garbenor.core;

import android.util.SparseArray;

import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an event code through the runners registered for it, in the order they were registered.
 */
public class EventManager {
    private static final String TAG = EventManager.class.getSimpleName();

    public interface OnEventRunner {
        void onEventRun(Event event) throws Exception;
    }

    private final SparseArray<List<OnEventRunner>> mEventRunners = new SparseArray<>();

    public void registerEventRunner(int eventCode, OnEventRunner runner) {
        synchronized (mEventRunners) {
            List<OnEventRunner> runners = mEventRunners.get(eventCode);
            if (runners == null) {
                runners = new ArrayList<>();
                mEventRunners.put(eventCode, runners);
            }
            runners.add(runner);
        }
    }

    /**
     * Runs the event on the calling thread. A runner that throws ends the run and leaves the event
     * failed.
     */
    public Event runEvent(int eventCode, Object... params) {
        Event event = new Event(eventCode, params);
        List<OnEventRunner> runners;
        synchronized (mEventRunners) {
            List<OnEventRunner> registered = mEventRunners.get(eventCode);
            runners = registered == null ? new ArrayList<OnEventRunner>() : new ArrayList<>(registered);
        }
        for (OnEventRunner runner : runners) {
            try {
                runner.onEventRun(event);
            } catch (Exception e) {
                Logger.e(TAG, "runEvent " + eventCode + " failed: " + e.getMessage());
                event.setSuccess(false);
                break;
            }
        }
        return event;
    }
}
