/*
 * Searches users by passing the event's first parameter to the inherited post as the key of the
 * "search" action.
 */
package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

/**
 * Searches the IM users: parameter the words.
 */
public class SearchRunner extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        return post(event, "search", null, "key", (String) event.getParamAtIndex(0));
    }
}
