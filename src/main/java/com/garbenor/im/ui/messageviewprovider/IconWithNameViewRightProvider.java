/*
 * Handles type-25 icon-with-name messages sent by the local user, taking all inflation, binding
 * and rendering unchanged from the left-side provider.
 */
package com.garbenor.im.ui.messageviewprovider;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class IconWithNameViewRightProvider extends IconWithNameViewLeftProvider {
    public IconWithNameViewRightProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }
    @Override
    public boolean acceptHandle(XMessage message) {
        return message.isFromSelf() && message.getType() == 25;
    }


}
