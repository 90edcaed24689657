/*
 * Renders the same picture card as QuestionWithPictureViewLeftProvider and inherits all of its
 * layout and binding, but it accepts only type-21 messages that the local user sent.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.Context;

import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;

public class QuestionWithPictureViewRightProvider extends QuestionWithPictureViewLeftProvider {

    public QuestionWithPictureViewRightProvider(Context context, IMMessageViewProvider.OnViewClickListener listener) {
        super(context, listener);
    }

    @Override
    public boolean acceptHandle(XMessage object) {
        // This is the mirror of the left provider's check, so each type-21 message matches exactly
        // one of the two providers.
        if (21 == object.getType() && object.isFromSelf()) {
            return true;
        } else {
            return false;
        }
    }
}
