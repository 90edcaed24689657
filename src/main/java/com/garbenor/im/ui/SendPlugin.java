package com.garbenor.im.ui;

/**
 * A kind of thing the chat input sends besides text: the type of a chat action (ChatAction),
 * e.g. 1 photo, 4 video, 7 file.
 */
public class SendPlugin {

    /**
     * This is fixed at construction; the class has no setter.
     */
    private final int mSendType;

    public SendPlugin(int sendType) {
        mSendType = sendType;
    }

    public int getSendType() {
        return mSendType;
    }
}
