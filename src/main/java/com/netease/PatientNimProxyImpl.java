/*
 * Subclass of NimProxyEmptyInstance that adds no behaviour; its constructor only passes the
 * context to the base class.
 */
package com.netease;

import android.content.Context;

import com.evtario.appbase.netease.NimProxyEmptyInstance;

public class PatientNimProxyImpl extends NimProxyEmptyInstance {
    public PatientNimProxyImpl(Context context) {
        super(context);
    }
}
