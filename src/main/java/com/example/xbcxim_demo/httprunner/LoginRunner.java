package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

/**
 * Logs an IM account in at the account service: parameters user and password.
 */
public class LoginRunner extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        // Parameter 0 is the user and 1 the password; both are sent URL-encoded in the POST body.
        return post(event, "login", null, "user", (String) event.getParamAtIndex(0),
                "password", (String) event.getParamAtIndex(1));
    }
}
