/*
 * Stand-in for the Ping++ SDK (com.pingplusplus.android.PaymentActivity), which no registry
 * serves. There is no payment channel here: it returns at once with "pay_result" "fail" (unpaid),
 * unless a test has called setNextResult.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    private static String nextResult;

    /**
     * For tests only: the pay_result the next payment returns ("success", "fail", "cancel",
     * "invalid").
     */
    public static void setNextResult(String payResult) {
        nextResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult == null ? "fail" : nextResult;
        nextResult = null;
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "fail".equals(result) ? "支付服务不可用" : "");
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
