package com.example.xbcxim_demo.app;

import com.seldafen.util.SystemFunction;

/**
 * The addresses of the IM account service (register, login, search, files, user info). It is a
 * part of the app's server, reached through the server setting.
 */
public class HttpUrl {

    private static boolean sTestEnv;

    public static void activateTestEnv(boolean testEnv) {
        sTestEnv = testEnv;
    }

    public static boolean isTestEnv() {
        return sTestEnv;
    }

    /**
     * The path is appended after "im/" on the host, so "login" gives the host followed by
     * "im/login".
     */
    public static String getUrl(String path) {
        return SystemFunction.getEvtarioHost() + "im/" + path;
    }
}
