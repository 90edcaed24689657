package com.example.xbcxim_demo.app;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMGlobalSetting;

/**
 * Makes every message of the app a DemoIMMessage.
 */
public class DemoIMMessageFactory implements IMGlobalSetting.XMessageFactory {

    @Override
    public XMessage createXMessage(String id, int type) {
        // type is passed through unchanged. The class of the message is always DemoIMMessage.
        return new DemoIMMessage(id, type);
    }
}
