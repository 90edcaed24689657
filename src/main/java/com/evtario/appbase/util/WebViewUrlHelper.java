package com.evtario.appbase.util;

/**
 * Builds the url a web page opens from the url and the target url type its intent carries.
 */
public final class WebViewUrlHelper {

    private WebViewUrlHelper() {
    }

    /**
     * No target url type is defined yet, so every type opens the url as given.
     */
    public static String getTargetUrl(int type, String url) {
        return url;
    }
}
