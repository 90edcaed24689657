/*
 * Keeps, for each event code, a list of runners that do the work and a list of listeners that are
 * told when the work ends. runEvent builds an Event, passes it through a snapshot of the runners
 * in registration order, then hands it to notifyEventRunEnd. Subclasses may override
 * notifyEventRunEnd to choose the thread the listeners run on. Each of the two maps is guarded by
 * synchronizing on the map itself.
 */
package com.garbenor.core;

import android.util.SparseArray;

import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an event code through the runners registered for it, in the order they were registered,
 * then tells the listeners of that code the run ended.
 */
public class EventManager {
    private static final String TAG = EventManager.class.getSimpleName();

    public interface OnEventRunner {
        void onEventRun(Event event) throws Exception;
    }

    public interface OnEventListener {
        void eventRunEnd(Event event);
    }

    private final SparseArray<List<OnEventRunner>> mEventRunners = new SparseArray<>();

    private final SparseArray<List<OnEventListener>> mEventListeners = new SparseArray<>();

    public void registerEventRunner(int eventCode, OnEventRunner runner) {
        synchronized (mEventRunners) {
            List<OnEventRunner> runners = mEventRunners.get(eventCode);
            if (runners == null) {
                runners = new ArrayList<>();
                mEventRunners.put(eventCode, runners);
            }
            // Duplicates are kept, so a runner registered twice runs twice for each event.
            runners.add(runner);
        }
    }

    public void unregisterEventRunner(int eventCode, OnEventRunner runner) {
        synchronized (mEventRunners) {
            List<OnEventRunner> runners = mEventRunners.get(eventCode);
            if (runners != null) {
                // Removes only one occurrence; an unknown code or runner is ignored.
                runners.remove(runner);
            }
        }
    }

    public void addEventListener(int eventCode, OnEventListener listener) {
        synchronized (mEventListeners) {
            List<OnEventListener> listeners = mEventListeners.get(eventCode);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mEventListeners.put(eventCode, listeners);
            }
            listeners.add(listener);
        }
    }

    public void removeEventListener(int eventCode, OnEventListener listener) {
        synchronized (mEventListeners) {
            List<OnEventListener> listeners = mEventListeners.get(eventCode);
            if (listeners != null) {
                listeners.remove(listener);
            }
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
            // Copied under the lock so runners run without holding it, and so they can register or
            // unregister during the run without disturbing this loop.
            runners = registered == null ? new ArrayList<OnEventRunner>() : new ArrayList<>(registered);
        }
        // Success stays false unless a runner sets it. With no runners the event ends failed, but
        // listeners still hear of it.
        for (OnEventRunner runner : runners) {
            try {
                runner.onEventRun(event);
            } catch (Exception e) {
                Logger.e(TAG, "runEvent " + eventCode + " failed: " + e.getMessage());
                event.setSuccess(false);
                // Runners after the one that failed are skipped.
                break;
            }
        }
        // Reached on every path, failed runs included.
        notifyEventRunEnd(event);
        return event;
    }

    protected void notifyEventRunEnd(Event event) {
        List<OnEventListener> listeners;
        synchronized (mEventListeners) {
            List<OnEventListener> registered = mEventListeners.get(event.getEventCode());
            // The same kind of snapshot as in runEvent, so a listener may remove itself inside
            // eventRunEnd.
            listeners = registered == null ? new ArrayList<OnEventListener>() : new ArrayList<>(registered);
        }
        for (OnEventListener listener : listeners) {
            listener.eventRunEnd(event);
        }
    }
}
