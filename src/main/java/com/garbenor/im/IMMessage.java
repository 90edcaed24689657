package com.garbenor.im;

/**
 * A message of the IM system; built from its id alone it stands for the stored message of that id.
 */
public class IMMessage extends XMessage {

    public IMMessage(String id) {
        // Only the id is given here, so the type is 0.
        this(id, 0);
    }

    public IMMessage(String id, int type) {
        super(id, type);
    }
}
