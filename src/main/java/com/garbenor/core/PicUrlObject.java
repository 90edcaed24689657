package com.garbenor.core;

/**
 * A contact's display name and the url of its picture.
 */
public class PicUrlObject {

    private final String mName;

    private final String mPicUrl;

    /**
     * Either value may be null; DemoVCardProvider passes a null picture for known names that are
     * not assistants.
     */
    public PicUrlObject(String name, String picUrl) {
        mName = name;
        mPicUrl = picUrl;
    }

    public String getName() {
        return mName;
    }

    public String getPicUrl() {
        return mPicUrl;
    }
}
