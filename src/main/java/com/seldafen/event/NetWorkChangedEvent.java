/*
 * Event carrying one public final boolean, set at construction.
 */
package com.seldafen.event;

public class NetWorkChangedEvent {

    public final boolean mNetWorkConnected;

    public NetWorkChangedEvent(boolean netWorkConnected) {
        mNetWorkConnected = netWorkConnected;
    }
}
