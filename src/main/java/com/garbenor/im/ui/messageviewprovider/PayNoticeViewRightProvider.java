/*
 * Handles type-19 pay-notice messages sent by the local user, with the layout and binding of the
 * left-side provider.
 */
package com.garbenor.im.ui.messageviewprovider;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class PayNoticeViewRightProvider extends PayNoticeViewLeftProvider {
    public PayNoticeViewRightProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        return message.getType() == 19 && message.isFromSelf();
    }

    /**
     * Only delegates to super, so rendering matches the left-side provider exactly.
     */
    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        super.onUpdateView(viewHolder, message);
    }
}
