package com.example.xbcxim_demo.app;

import com.garbenor.im.IMMessage;

/**
 * The messages of this app.
 */
public class DemoIMMessage extends IMMessage {

    public DemoIMMessage(String id, int type) {
        // id and type go to IMMessage unchanged. This class adds no state.
        super(id, type);
    }
}
