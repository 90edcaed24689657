/*
 * Stand-in for the ICBC pay SDK (com.icbc.paysdk.ICBCAPI), which no registry serves. There is no
 * ICBC client here: sendReq pays nothing. handleIntent reports the pay response an intent carries
 * ("tranCode", "tranMsg" extras, which only a test puts there), else an error: unpaid.
 */
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class ICBCAPI {

    public void sendReq(Activity activity, PayReq req) {
    }

    public void handleIntent(Intent intent, IPayEventHandler handler) {
        if (intent != null && intent.hasExtra("tranCode")) {
            handler.onResp(new PayResp(intent.getStringExtra("tranCode"), intent.getStringExtra("tranMsg")));
        } else {
            handler.onErr(new ReqErr("未支付"));
        }
    }
}
