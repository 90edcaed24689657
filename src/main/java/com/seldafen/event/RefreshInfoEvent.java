/*
 * Event wrapping one untyped Object stored as given; receivers must cast getmMoInfoModel()'s
 * result.
 */
package com.seldafen.event;

public class RefreshInfoEvent {

    private final Object mMoInfoModel;

    public RefreshInfoEvent(Object moInfoModel) {
        mMoInfoModel = moInfoModel;
    }

    public Object getmMoInfoModel() {
        return mMoInfoModel;
    }
}
