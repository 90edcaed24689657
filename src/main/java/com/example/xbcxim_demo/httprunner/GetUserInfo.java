package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

/**
 * Gets an IM user's information: parameter the id.
 */
public class GetUserInfo extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        // A missing id parameter is sent as the text "null", since post uses String.valueOf.
        return post(event, "getuserinfo", null, "id", (String) event.getParamAtIndex(0));
    }
}
