package com.garbenor.im.ui.messageviewprovider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.im.XMessage;

/**
 * The parts of a message row every provider has: the sender's avatar and name, the box the
 * provider puts the content in, and the mark of a message that was not sent.
 */
public class CommonViewHolder {
    public ImageView mImageViewAvatar;
    public TextView mTextViewNickname;
    public FrameLayout mContentView;
    public View mViewWarning;
    /**
     * This is set again on every bind. The click listeners, made once per row, read it to report
     * the message shown now rather than the one the row was created for.
     */
    public XMessage mMessage;
}
