package com.evtario.appbase.netease;

/**
 * The app's handle on the video/IM service. That service is not part of this build: the only
 * implementation is NimProxyEmptyInstance, for which the service is not available.
 */
public interface NimProxy {
}
