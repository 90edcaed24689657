/*
 * Same shape as RefreshInfoEvent: one untyped Object, stored as given, returned by
 * getmMoInfoModel().
 */
package com.seldafen.event;

public class RefreshReferralEvent {

    private final Object mMoInfoModel;

    public RefreshReferralEvent(Object moInfoModel) {
        mMoInfoModel = moInfoModel;
    }

    public Object getmMoInfoModel() {
        return mMoInfoModel;
    }
}
