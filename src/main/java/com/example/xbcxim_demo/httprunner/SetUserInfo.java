package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

/**
 * Sets the IM user's name and avatar: parameters name and avatar address.
 */
public class SetUserInfo extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        // Parameter 0 is the name and 1 the avatar address; a missing one is sent as the text
        // "null".
        return post(event, "setuserinfo", null, "name", (String) event.getParamAtIndex(0),
                "avatar", (String) event.getParamAtIndex(1));
    }
}
