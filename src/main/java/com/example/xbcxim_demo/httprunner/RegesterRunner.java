/*
 * Registers an account by passing the inherited post the action "register" and the event's first
 * two parameters as user and password.
 */
package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

/**
 * Registers an IM account: parameters user and password.
 */
public class RegesterRunner extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        // A parameter the event lacks arrives here as null, since getParamAtIndex returns null
        // past the end.
        return post(event, "register", null, "user", (String) event.getParamAtIndex(0),
                "password", (String) event.getParamAtIndex(1));
    }
}
