/*
 * Accepts type-20 messages that the local user sent and shows them with the left provider's layout
 * and binding. That includes the left bubble background and the visible avatar, since only the
 * accept check is overridden.
 */
package com.garbenor.im.ui.messageviewprovider;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class TalkNoticeViewRightProvider extends TalkNoticeViewLeftProvider {
    public TalkNoticeViewRightProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage object) {
        return object.getType() == 20 && object.isFromSelf();
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        // Only delegates, so the text comes from the same IMComment parse as on the left side.
        super.onUpdateView(viewHolder, message);
    }
}
