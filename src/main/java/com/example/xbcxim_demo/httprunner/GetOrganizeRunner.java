package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

/**
 * Gets the organization the IM user belongs to.
 */
public class GetOrganizeRunner extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        // No form fields, so an empty body is posted to "organize".
        return post(event, "organize", null);
    }
}
