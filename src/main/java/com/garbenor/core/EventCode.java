package com.garbenor.core;

/**
 * Event codes of the IM core. The app's own codes (DemoEventCoce) start above these.
 */
public class EventCode {

    /**
     * Runners and listeners are keyed by the number alone, so core codes must stay unique and
     * below the app's DemoEventCoce codes.
     */
    public static final int RecentChatChanged = 1;

    public static final int DB_DeleteMessage = 2;

    public static final int IM_QuitGroupChat = 3;

    public static final int IM_ChangeGroupChatName = 4;

    public static final int IM_SendMessage = 5;
}
