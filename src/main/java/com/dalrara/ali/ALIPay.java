/*
 * Starts an Alipay payment for a prepared order string and reports the outcome to DalraRaClient.
 * The blocking PayTask call runs on a new background thread. Its raw result string comes back
 * through a Handler, which parses it on the handler's thread and picks success or failure.
 */
package com.dalrara.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dalrara.DalraRaClient;
import com.evtario.patientbase.alipay.PayResult;

public class ALIPay {

    private static final int ALI_PAY_FLAG = 1;

    private static final String RST_CODE_SUCCESS = "9000";

    private Activity mActivity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs
     * ALIPay, so results are handled on that thread.
     */
    private final Handler mHandler = new PayHandler();

    private static class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status, including null, is
                    // reported as a failure tagged "ali".
                    if (RST_CODE_SUCCESS.equals(resultStatus)) {
                        DalraRaClient.onPaySuccess();
                    } else {
                        DalraRaClient.onPayFailure("ali");
                    }
                    break;
            }
        }
    }

    public ALIPay(Activity activity) {
        mActivity = activity;
    }

    public void pay(final String orderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                String result = alipay.pay(orderString , true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call to pay starts its own thread, so overlapping calls each post a separate result
        // message.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
