/*
 * Renders unified remind messages sent by the local user, reusing the left-hand provider's layout
 * and binding; only the acceptance test differs.
 */
package com.garbenor.im.ui.messageviewprovider;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class UnifiedRemindViewRightProvider extends UnifiedRemindViewLeftProvider {

    public UnifiedRemindViewRightProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        // The type is compared directly and the message must be from self.
        return (message.getType() == XMessage.TYPE_UNIFIED_REMIND_LINK) && message.isFromSelf();
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        super.onUpdateView(viewHolder, message);
    }
}
