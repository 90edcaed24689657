package com.evtario.appbase.netease;

import android.content.Context;

/**
 * Plain stand-in for the video/IM service, which can't be had here: it connects nothing and the
 * service stays not available.
 */
public class NimProxyEmptyInstance implements NimProxy {
    /**
     * Holding this reference keeps the given context alive as long as the instance.
     */
    protected final Context mContext;

    public NimProxyEmptyInstance(Context context) {
        this.mContext = context;
    }
}
