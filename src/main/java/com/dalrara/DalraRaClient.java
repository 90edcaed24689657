/*
 * Routes a payment request either to an in-app wrapper or back to the caller. A payment model is
 * first checked for zero-cost, empty charge and card or WX binding cases. Otherwise its charge
 * JSON becomes a Charge, and channel ids starting with "c_" are paid through the WXPay, ALIPay or
 * ICBCPay wrapper built in the constructor, while any other id goes back through goSdkPay.
 * Outcomes reach Listener objects through the static onPaySuccess and onPayFailure methods over a
 * static list shared by every instance.
 */
package com.dalrara;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.newpayment.m.Payment;
import com.health.patient.paymentchannels.model.Charge;
import com.health.patient.paymentchannels.model.PaymentVoucherModel;
import com.seldavio.utils.JSonUtils;
import com.dalrara.ali.ALIPay;
import com.dalrara.gonghang.ICBCPay;
import com.dalrara.wx.WXPay;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DalraRaClient {

    /**
     * These are matched against Charge.getChannel(). All four start with "c_", so isDalraRa sends
     * each of them to the private pay(Charge).
     */
    private static final String CHANNEL_WX = "c_wx";
    private static final String CHANNEL_ALI = "c_ali_pay";
    private static final String CHANNEL_GH = "c_icbc_pay";
    private static final String CHANNEL_WX_INS = "c_wx_ins";

    private WXPay wxPay;
    private ALIPay aliPay;
    private ICBCPay gonghangPay;
    /**
     * Registering the same listener twice makes it notified twice, and removePayListener drops
     * only one copy.
     */
    private static List<Listener> mListeners = new ArrayList<>();
    private Activity mActivity;

    public DalraRaClient(Activity activity){
        mActivity = activity;
        wxPay = new WXPay(activity);
        aliPay = new ALIPay(activity);
        gonghangPay = new ICBCPay(activity);
    }

    /**
     * Picks the credential entity named by the charge's channel and passes its fields to the
     * matching wrapper. payResult becomes true once a matching non-null entity is found, before
     * the wrapper runs, so the toast only reports missing or unmatched parameters, not a failed
     * payment. For example, channel "c_ali_pay" with no c_ali_pay entity, or an id like "c_x",
     * both end in the toast.
     */
    private void pay(Charge resultInfor) {
        boolean payResult = false ;
        if(resultInfor!= null){
            String channel = resultInfor.getChannel();
            Charge.CredentialEntity credentialEntity = resultInfor.getCredential();
            if (credentialEntity != null) {
                if (CHANNEL_WX.equals(channel)) {
                    Charge.CredentialEntity.WxEntity wx = credentialEntity.getC_wx();
                    if (wx != null) {
                        payResult = true ;
                        wxPay.pay(wx.getAppId(), wx.getPartnerId(), wx.getPrepayId(), wx.getPackageValue(), wx.getNonceStr(),
                                wx.getTimeStamp(), wx.getSign());
                    }
                } else if (CHANNEL_ALI.equals(channel)) {
                    Charge.CredentialEntity.ALIEntity ali = credentialEntity.getC_ali_pay();
                    if (ali != null) {
                        payResult = true ;
                        aliPay.pay(ali.getOrderString());
                    }
                }else if (CHANNEL_GH.equals(channel)) {
                    Charge.CredentialEntity.GhEntity gh = credentialEntity.getC_icbc_pay();
                    if (gh != null) {
                        payResult = true ;
                        gonghangPay.pay(gh.getInterfaceName(),gh.getInterfaceVersion(),gh.getTranData(),gh.getMerSignMsg(),gh.getMerCert(),gh.getUrl1(),gh.getUrl2());
                    }
                }else if (CHANNEL_WX_INS.equals(channel)) {
                    Charge.CredentialEntity.WxInsEntity wxInsEntity = credentialEntity.getC_wx_ins();
                    // The c_wx_ins channel reuses the WXPay wrapper with a single pay URL instead
                    // of the seven signed fields used by c_wx.
                    if (wxPay != null && wxInsEntity != null) {
                        payResult = true ;
                        wxPay.pay(wxInsEntity.getPay_url());
                    }
                }
            }
        }
        if(!payResult) {
            ToastUtil.getInstance(mActivity).makeText("支付参数有误！");
        }
    }

    public void registerPayListener(Listener listener){
        mListeners.add(listener);
    }

    public void removePayListener(Listener listener){
        mListeners.remove(listener);
    }

    /**
     * Meant to be called from outside this class once a wrapper learns the outcome; listeners are
     * notified in registration order.
     */
    public static void onPaySuccess(){
        for(Listener listener : mListeners){
            listener.onPaySuccess();
        }
    }

    /**
     * errorStr is not passed on; listeners only learn that the payment failed.
     */
    public static void onPayFailure(String errorStr){
        for(Listener listener : mListeners){
            listener.onPayFailure();
        }
    }

    public interface Listener{

        void onPaySuccess();

        void onPayFailure();

    }

    public final static String PAYMENT_CHANNEL_0 = "0";//使用就诊卡支付
    public final static String PAYMENT_CHANNEL_1 = "1";//使用pinggo的sdk支付
    public final static String PAYMENT_CHANNEL_2 = "2";

    /**
     * 返回false代表是SDK内部的通道, 返回true代表是第三方支付通道
     */
    public static boolean isDalraRa(String channelId) {
        // Only the prefix is checked: "c_wx" gives true, "wx" gives false, and a null id gives
        // false without throwing.
        if (channelId != null) {
            return channelId.startsWith("c_");
        }
        return false;
    }

    /**
     * Without a BinderCallback, a model that needs card or WX binding only logs an error and gives
     * the caller no callback.
     */
    public void pay(PaymentVoucherModel model, CallbackInterface activity) {
        pay(model, activity, null);
    }

    /**
     *
     * @param model   支付参数的所有对象
     * @param activity  activity 回调
     * @param binderCallback 绑定
     */
    public void pay(PaymentVoucherModel model, CallbackInterface activity, BinderCallback binderCallback) {
        // The checks run in a fixed order and the first match wins: null model, zero-cost order,
        // empty charge, the three binding cases, then the real payment. A model marked free never
        // reaches the charge check, so an empty charge is accepted for it.
        if (model == null) {
            activity.showError();
            Logger.e("Failed to obtain paymentByOrderId document");
        } else if (model.isFreePay()) {
            if (model.isFreePayResult()) {
                activity.finishPayment4ZeroCost();
            } else {
                activity.showError();
            }
        } else if (TextUtils.isEmpty(model.getCharge())){
            activity.showError();
            Logger.e("Failed to obtain paymentByOrderId document");
        } else if (model.needBinderInstanceCard()) {
            if (binderCallback != null) {
                binderCallback.binderCard(model.getBinderUrl());
            } else {
                Logger.e("Pay log", "binderCallback is null");
            }
        } else if (model.needBinderWx()) {
            if (binderCallback != null) {
                binderCallback.binderWx();
            } else {
                Logger.e("Pay log", "binderCallback is null");
            }
        } else if (model.needDisAssociateWx()) {
            if (binderCallback != null) {
                binderCallback.disAssociateWx();
            } else {
                Logger.e("Pay log", "binderCallback is null");
            }
        } else {
            Logger.d("Pay log", "Call PING paymentByOrderId interface");
            // The charge is parsed to a generic JSON object and serialized again before JSonUtils
            // maps it onto Charge.
            JSONObject chargeJSON = JSONObject.parseObject(model.getCharge());
            Charge resultInfo = JSonUtils.parseObjectWithoutException(chargeJSON.toJSONString(), Charge.class);
            String outTradeNo = model.getOrderId();
            // The order id reaches the caller before the channel decision, so it is reported on
            // both the in-app path and the goSdkPay path.
            activity.updateOrderId(outTradeNo);
            String charge = model.getCharge();
            Logger.d("Pay log", "charge: " + charge + ", order_id: " + outTradeNo);
            if (TextUtils.isEmpty(charge)) {
                activity.showInvalidateCharge();
            } else {
                String channelId = resultInfo.getChannel();
                // Example: a charge with channel "c_icbc_pay" is paid here through ICBCPay, while
                // a channel without the "c_" prefix leaves the whole raw charge string to
                // goSdkPay.
                if (DalraRaClient.isDalraRa(channelId)) {
                    pay(resultInfo);
                } else {
                    activity.goSdkPay(charge);
                }
            }
        }

    }

    public void pay(Payment payment, String mChannelType, CallbackInterfaceV2 v2) {
        pay(payment, mChannelType, v2, null);
    }

    /**
     * Handles the Payment model, where mChannelType picks the route after the zero-cost and
     * binding checks. "0" means card payment and calls finishPayment4CardPay, and "1" parses the
     * charge as the other pay method does. An empty or any other value is only logged. Unlike that
     * method, no order id is reported through updateOrderId.
     */
    public void pay(Payment payment, String mChannelType, CallbackInterfaceV2 v2, BinderCallback binderCallback) {
        if (payment.isFreePay()) {
            if (payment.isFreePayResult()) {
                v2.finishPayment4ZeroCost();
            } else {
                v2.showError();
            }
        } else if (payment.needBinderInstanceCard()) {
            if (binderCallback != null) {
                binderCallback.binderCard(payment.getBinderUrl());
            } else {
                Logger.e("Pay log", "binderCallback is null");
            }
        } else if (payment.needBinderWx()) {
            if (binderCallback != null) {
                binderCallback.binderWx();
            } else {
                Logger.e("Pay log", "binderCallback is null");
            }
        } else if (payment.needDisAssociateWx()) {
            if (binderCallback != null) {
                binderCallback.disAssociateWx();
            } else {
                Logger.e("Pay log", "binderCallback is null");
            }
        } else if (TextUtils.isEmpty(mChannelType)) {
            Logger.w("mChannelType is null");
        } else if (TextUtils.equals(mChannelType, PAYMENT_CHANNEL_0)) {
            // Card payment reads no charge on this branch.
            v2.finishPayment4CardPay();
        } else if (TextUtils.equals(mChannelType, PAYMENT_CHANNEL_1)) {
            // The charge is parsed before its emptiness check; an empty charge parses to null.
            JSONObject chargeJSON = JSONObject.parseObject(payment.getCharge());
            Charge resultInfo = chargeJSON == null ? null : JSonUtils.parseObjectWithoutException(chargeJSON.toJSONString(), Charge.class);
            String charge = payment.getCharge();
            Logger.d("pay log", "charge: " + charge);
            if (TextUtils.isEmpty(charge)) {
                v2.showInvalidateCharge();
            } else {
                String channelId = resultInfo.getChannel();
                if (DalraRaClient.isDalraRa(channelId)) {
                    pay(resultInfo);
                } else {
                    v2.goSdkPay(charge);
                }
            }

        }else {
            Logger.w("Unknown paymentByOrderId channel");
        }
    }

    /**
     * On the main payment path, updateOrderId comes first and is followed by goSdkPay,
     * showInvalidateCharge, or nothing when the charge is paid in-app.
     */
    public interface CallbackInterface {

        void finishPayment4ZeroCost();

        void goSdkPay(String charge);

        void updateOrderId(String outTradeNo);

        void showInvalidateCharge();

        void showError();
    }
    /**
     * Adds the card-payment finish used when mChannelType is "0".
     */
    public interface CallbackInterfaceV2 extends CallbackInterface{

        void finishPayment4CardPay();
    }

    /**
     * Receives the binding steps that replace a payment; getBinderUrl's value goes to binderCard
     * unchanged.
     */
    public interface BinderCallback {

        void binderCard(String url);

        void binderWx();

        void disAssociateWx();
    }

}
