package com.garbenor.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application's one event manager: pushEvent runs an event off the main thread, and the
 * listeners always hear of its end on the main thread.
 */
public class AndroidEventManager extends EventManager {

    private static final AndroidEventManager sInstance = new AndroidEventManager();

    /**
     * One worker thread, so pushed events run one at a time in the order they were pushed.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private AndroidEventManager() {
    }

    public static AndroidEventManager getInstance() {
        return sInstance;
    }

    public void pushEvent(final int eventCode, final Object... params) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // runEvent's returned event is dropped; callers learn the result only through
                // listeners.
                runEvent(eventCode, params);
            }
        });
    }

    @Override
    protected void notifyEventRunEnd(final Event event) {
        // On the main thread the listeners hear at once; from any other thread the notice is
        // posted to the main looper and arrives later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.notifyEventRunEnd(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AndroidEventManager.super.notifyEventRunEnd(event);
                }
            });
        }
    }
}
