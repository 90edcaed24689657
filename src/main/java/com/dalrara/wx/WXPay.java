/*
 * Launches WeChat payments either from prepaid order fields or from a URL-based WXPayInsurance
 * request. Both paths create an IWXAPI with the app ID read from the application object. They only
 * send the request when the WeChat app is installed. Otherwise they show a long toast telling the
 * user that WeChat is not installed. Results are not handled here.
 */
package com.dalrara.wx;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXPayInsurance;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seldafen.app.BaseApplication;

public class WXPay {

    private Activity mActivity;

    public interface PayListener {

        void onWXPaySuccess(String message);

        void onWXPayFailure(String message);
    }

    public WXPay(Activity activity) {
        mActivity = activity;
    }

    private String getKey() {
        // Requires the application to be a BaseApplication; any other application class makes this
        // cast throw ClassCastException.
        return ((BaseApplication)mActivity.getApplication()).getWXId();
    }

    public void pay(String appId,
                    String partnerId,
                    String prepayId,
                    String packageValue,
                    String nonceStr,
                    String timeStamp,
                    String sign) {
        // The API is created again on every call instead of being kept in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, getKey(), true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
        } else {
            // All seven fields are copied unchanged from the caller into the request.
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId= prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            api.sendReq(request);
        }
    }

    public void pay(String url){
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, getKey(), true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
        } else {
            // This overload sends only the URL and skips the order fields used by the other
            // overload.
            WXPayInsurance.Req request = new WXPayInsurance.Req();
            request.url = url;
            api.sendReq(request);
        }
    }

}
