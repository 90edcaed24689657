/*
 * Accepts remind-link messages that the local user sent and renders them exactly like
 * RemindLinkViewLeftProvider. That includes the same bubble background and the hidden avatar,
 * since only the accept check is changed.
 */
package com.garbenor.im.ui.messageviewprovider;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class RemindLinkViewRightProvider extends RemindLinkViewLeftProvider {
    public RemindLinkViewRightProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage object) {
        return object.isRemindLinkType() && object.isFromSelf();
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        // Only delegates, so both sides parse V1 and V2 content the same way.
        super.onUpdateView(viewHolder, message);
    }
}
