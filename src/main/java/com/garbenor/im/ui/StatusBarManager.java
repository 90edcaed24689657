package com.garbenor.im.ui;

/**
 * The IM notifications in the status bar; tapping one opens the activity set here.
 */
public class StatusBarManager {

    /**
     * The instance is created eagerly with the class, so getInstance never returns null.
     */
    private static final StatusBarManager sInstance = new StatusBarManager();

    private Class<?> mJumpActivityClass;

    private StatusBarManager() {
    }

    public static StatusBarManager getInstance() {
        return sInstance;
    }

    public void setJumpActivityClass(Class<?> jumpActivityClass) {
        mJumpActivityClass = jumpActivityClass;
    }

    /**
     * This is null until setJumpActivityClass has been called.
     */
    public Class<?> getJumpActivityClass() {
        return mJumpActivityClass;
    }
}
