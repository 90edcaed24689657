/*
 * Renders type-24 clickable-text messages sent by the local user, reusing every step of the
 * left-side provider and changing only which messages it accepts.
 */
package com.garbenor.im.ui.messageviewprovider;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class ClickableTextViewRightProvider extends ClickableTextViewLeftProvider {
    public ClickableTextViewRightProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        return message.getType() == 24 && message.isFromSelf();
    }
}
