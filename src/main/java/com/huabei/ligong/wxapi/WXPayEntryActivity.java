/*
 * Receives WeChat's pay result. The activity builds the WeChat API with the app id from
 * BaseApplication and lets it parse the launching intent. onResp then reports success, or the
 * error text, to DalraRaClient before the activity closes.
 */
package com.huabei.ligong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrara.DalraRaClient;
import com.seldafen.app.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a pay request of WXPay by starting &lt;package&gt;.wxapi.WXPayEntryActivity; the
 * answer is handed to DalraRaClient's listeners, as the ICBC result handler does.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ((BaseApplication) getApplication()).getWXId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when an existing instance is reused for a new
        // result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK counts as failure, and errStr is passed as its message.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            DalraRaClient.onPaySuccess();
        } else {
            DalraRaClient.onPayFailure(resp.errStr);
        }
        // Finishes after every response, success or not, so the screen does not stay open.
        finish();
    }
}
