package com.garbenor.im.messageprocessor;

/**
 * Downloads the pictures of received messages, apart from the files the user asks for.
 */
public class PhotoMessageDownloadProcessor extends FileMessageDownloadProcessor {

    /**
     * Its own instance with its own map, so these downloads are tracked apart from the other
     * processors'.
     */
    private static final PhotoMessageDownloadProcessor sInstance = new PhotoMessageDownloadProcessor();

    public static PhotoMessageDownloadProcessor getInstance() {
        return sInstance;
    }
}
