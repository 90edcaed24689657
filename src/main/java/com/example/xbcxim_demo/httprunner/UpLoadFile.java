/*
 * Uploads the file whose path is the event's first parameter: its bytes go as the body of the
 * "upload" post, with its file name alongside.
 */
package com.example.xbcxim_demo.httprunner;

import com.example.xbcxim_demo.app.IMEventRunner;
import com.garbenor.core.Event;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a file: parameter its path; the reply names its address.
 */
public class UpLoadFile extends IMEventRunner {

    @Override
    protected boolean onExecute(Event event) {
        try {
            String path = (String) event.getParamAtIndex(0);
            // The whole file is read into memory before posting.
            return post(event, "upload", Files.readAllBytes(new File(path).toPath()),
                    "name", new File(path).getName());
        } catch (IOException e) {
            // A missing or unreadable file makes the runner report failure without posting.
            return false;
        }
    }
}
