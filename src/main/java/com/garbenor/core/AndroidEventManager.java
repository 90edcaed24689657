package com.garbenor.core;

/**
 * The application's one event manager.
 */
public class AndroidEventManager extends EventManager {

    private static final AndroidEventManager sInstance = new AndroidEventManager();

    private AndroidEventManager() {
    }

    public static AndroidEventManager getInstance() {
        return sInstance;
    }
}
