package com.example.xbcxim_demo.app;

import asmack.org.jivesoftware.smack.XMPPException;

import com.garbenor.core.Event;
import com.garbenor.core.EventManager;
import com.seldafen.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A runner whose result is its success; the HTTP runners post their parameters to the IM
 * account service and return its reply.
 */
public abstract class IMEventRunner implements EventManager.OnEventRunner {
    private static final String TAG = IMEventRunner.class.getSimpleName();

    @Override
    public void onEventRun(Event event) throws Exception {
        // The event's success is exactly what onExecute returns; a thrown XMPPException reaches
        // EventManager.runEvent, which marks the event failed.
        event.setSuccess(onExecute(event));
    }

    protected abstract boolean onExecute(Event event) throws XMPPException;

    /**
     * Posts the form (name, value, name, value ...) to the service path, or the body with the form
     * in the address, and adds the reply to the event; false when the service could not be
     * reached or refused.
     */
    protected boolean post(Event event, String path, byte[] body, String... form) {
        try {
            StringBuilder query = new StringBuilder();
            // Names and values are read in pairs; a trailing name without a value is dropped.
            // String.valueOf sends a null value as the text "null".
            for (int i = 0; i + 1 < form.length; i += 2) {
                query.append(query.length() == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(form[i + 1]), "UTF-8"));
            }
            // With a body, the form goes in the query string; without one, the form itself is the
            // POST body.
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpUrl.getUrl(path)
                    + (body == null ? "" : "?" + query)).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body == null ? query.toString().getBytes("UTF-8") : body);
            }
            // Any status other than 200 is a failure and adds no return parameter.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            // The reply is decoded as UTF-8 and appended, so the first successful post of a run is
            // return parameter 0.
            event.addReturnParam(reply.toString("UTF-8"));
            return true;
        } catch (Exception e) {
            Logger.e(TAG, path + " failed: " + e.getMessage());
            // Any exception, from building the address to reading the reply, is logged and
            // reported as false, not thrown.
            return false;
        }
    }
}
