/*
 * Base Activity that receives ICBC pay SDK callback intents and turns them into DalraRaClient
 * success or failure calls. Both onCreate and onNewIntent pass the current intent to
 * api.handleIntent with a shared event handler. That handler finishes this activity after every
 * response or error. onNewIntent relies on onCreate having already created api.
 */
package com.dalrara.gonghang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.IPayEventHandler;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.dalrara.DalraRaClient;

public abstract class AbstractPayResultHandler extends Activity {

    private IPayEventHandler payEventHandler;
    private ICBCAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is only created once per activity instance and holds that activity so it can
        // finish it after a callback.
        if (payEventHandler == null) {
            payEventHandler = new Handler(AbstractPayResultHandler.this);
        }
        ICBCPAPIFactory factory = new ICBCPAPIFactory();
        api = factory.createICBCAPI(this);
        api.handleIntent(getIntent(), payEventHandler);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, payEventHandler);
    }

    private static class Handler implements IPayEventHandler {

        private final String SUCCESS_CODE = "1";
        private Activity mActivity;

        Handler(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onErr(ReqErr reqErr) {
            // SDK request errors are reported with their error type as the failure message.
            DalraRaClient.onPayFailure(reqErr.getErrorType());
            mActivity.finish();
        }

        @Override
        public void onResp(PayResp payResp) {
            // A transaction code of "1" means success; any other code reports the SDK's
            // transaction message as the failure reason.
            if (SUCCESS_CODE.equals(payResp.getTranCode())) {
                DalraRaClient.onPaySuccess();
            } else {
                DalraRaClient.onPayFailure(payResp.getTranMsg());
            }
            mActivity.finish();
        }
    }
}
