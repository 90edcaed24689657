/*
 * Sends an ICBC payment request built from server-supplied fields through the ICBC pay SDK. The
 * two SDK host constants are static and shared by everything that reads them. The constructor
 * resets them to default hosts, and pay may override them for that request. The API is created,
 * used for one sendReq, then released.
 */
package com.dalrara.gonghang;

import android.app.Activity;
import android.text.TextUtils;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;

public class ICBCPay {

    private Activity mActivity;

    public ICBCPay(Activity activity) {
        mActivity = activity;
        // Every new ICBCPay resets both static hosts, undoing any override left by an earlier pay
        // call.
        Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
        Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";
    }

    public void pay(String interFaceName,
                    String interFaceVersion,
                    String tranData,
                    String merSignMsg,
                    String merCert,
                    String payListIp,
                    String b2cIp) {
        // A null or empty host keeps the current value, which is the constructor default unless
        // another call changed it.
        if (!TextUtils.isEmpty(payListIp)) {
            Constants.PAY_LIST_IP = payListIp;
        }
        if (!TextUtils.isEmpty(b2cIp)) {
            Constants.Start_B2C_IP = b2cIp;
        }
        ICBCPAPIFactory factory = new ICBCPAPIFactory();
        ICBCAPI api = factory.createICBCAPI(mActivity);
        PayReq payReq = new PayReq();
        payReq.setInterfaceName(interFaceName);
        payReq.setInterfaceVersion(interFaceVersion);
        payReq.setTranData(tranData);
        payReq.setMerSignMsg(merSignMsg);
        payReq.setMerCert(merCert);
        api.sendReq(mActivity, payReq);
        // The factory releases the API right after sendReq, so each pay call works with its own
        // short-lived instance.
        factory.releaseICBCAPI(mActivity);
    }

}
