package com.garbenor.im.messageprocessor;

/**
 * Downloads the videos of received messages, apart from the files the user asks for.
 */
public class VideoMessageDownloadProcessor extends FileMessageDownloadProcessor {

    /**
     * Its own instance with its own map, separate from file and photo downloads.
     */
    private static final VideoMessageDownloadProcessor sInstance = new VideoMessageDownloadProcessor();

    public static VideoMessageDownloadProcessor getInstance() {
        return sInstance;
    }
}
