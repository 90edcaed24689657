/*
 * Starts a QQ, WX or WB third-party login and passes each outcome to listeners registered for that
 * login type. The start methods record the active type in mThirdType and set the static working
 * flag; the static outcome methods notify the matching listener list and then clear the flag. The
 * host Activity must forward onActivityResult here so that QQ and WB results reach their SDK
 * wrappers while a login is in progress.
 */
package com.elnotro;

import android.app.Activity;
import android.content.Intent;

import com.elnotro.qq.QQLogin;
import com.elnotro.wb.WBLogin;
import com.elnotro.wx.WXLogin;

import java.util.ArrayList;
import java.util.List;

public class ElnoTroClient {

    /**
     * These mark mThirdType. INVALIDATE_TYPE is its value before any login starts, and mThirdType
     * is never set back after a login ends.
     */
    private final int QQ = 1;// QQ登录标志
    private final int WX = 2;// 微信登录标志
    private final int WB = 3;// 微博登录标志
    private final int INVALIDATE_TYPE = 4;// 无效登录标志
    private int mThirdType = INVALIDATE_TYPE;// 指示第三方登陆类型
    /**
     * It is static and so shared by every instance. Any outcome callback clears it, even one for a
     * different type than the login started.
     */
    private static boolean working = false;//第三方登陆本身是否在进行中
    private QQLogin qqLogin;
    private WXLogin wxLogin;
    private WBLogin wbLogin;
    /**
     * These lists are static, so listeners registered through one client are notified by outcome
     * callbacks from any other. Duplicates are kept and notified twice.
     */
    private static List<QQLogin.LoginListener> mQQLoginListener = new ArrayList<>();
    private static List<WXLogin.LoginListener> mWXLoginListener = new ArrayList<>();
    private static List<WBLogin.LoginListener> mWBLoginListener = new ArrayList<>();

    public ElnoTroClient(Activity activity){
        qqLogin = new QQLogin(activity, activity);
        wxLogin = new WXLogin(activity);
        wbLogin = new WBLogin(activity);
    }

    /**
     * WX results are never forwarded here, and once working is cleared, later QQ or WB results are
     * dropped too.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(working) {
            if (QQ == mThirdType) {
                qqLogin.onActivityResult(requestCode, resultCode, data);
            } else if (WB == mThirdType) {
                wbLogin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void qqLogin() {
        // Starting a new login overwrites mThirdType, so a result still pending for an earlier
        // type is no longer forwarded.
        mThirdType = QQ;
        qqLogin.doLogin();
        working = true;
    }

    public void wxLogin() {
        mThirdType = WX;
        wxLogin.wxLogin();
        working = true;
    }

    public void wbLogin(){
        mThirdType = WB;
        wbLogin.login();
        working = true;
    }

    /**
     * 注册登录完成监听器，接收登录结果
     * @param qqListener QQ登录监听
     * @param wxListener 微信登录监听
     * @param wbLoginListener 微博登录监听
     */
    public void registerLoginListener(QQLogin.LoginListener qqListener, WXLogin.LoginListener wxListener, WBLogin.LoginListener wbLoginListener){
        // Each argument goes to its own static list. To remove them, pass the same objects to
        // removeLoginListener or to the single-type remove methods.
        registerQQLoginListener(qqListener);
        registerWXLoginListener(wxListener);
        registerWBLoginListener(wbLoginListener);
    }

    /**
     * 移除登录完成监听器
     * @param qqListener QQ登录监听
     * @param wxListener 微信登录监听
     * @param wbLoginListener 微博登录监听
     */
    public void removeLoginListener(QQLogin.LoginListener qqListener, WXLogin.LoginListener wxListener, WBLogin.LoginListener wbLoginListener){
        removeQQLoginListener(qqListener);
        removeWXLoginListener(wxListener);
        removeWBLoginListener(wbLoginListener);
    }

    /**
     * 注册qq登录结果监听器
     */
    public static void registerQQLoginListener(QQLogin.LoginListener qqListener){
        mQQLoginListener.add(qqListener);
    }

    /**
     * 移除qq登录结果回调监听器
     */
    public static void removeQQLoginListener(QQLogin.LoginListener qqListener){
        mQQLoginListener.remove(qqListener);
    }

    /**
     * 注册微信登录结果监听器
     */
    public static void registerWXLoginListener(WXLogin.LoginListener qqListener){
        mWXLoginListener.add(qqListener);
    }

    /**
     * 移除微信登录结果回调监听器
     */
    public static void removeWXLoginListener(WXLogin.LoginListener qqListener){
        mWXLoginListener.remove(qqListener);
    }

    public static void registerWBLoginListener(WBLogin.LoginListener listener) {
        mWBLoginListener.add(listener);
    }

    public static void removeWBLoginListener(WBLogin.LoginListener listener){
        mWBLoginListener.remove(listener);
    }
    /**
     * qq登录成功回调
     */
    public static void onQQLoginSuccess(String openId){
        // Each QQ listener gets the open id in registration order before the flag is reset.
        for(QQLogin.LoginListener listener : mQQLoginListener){
            listener.onQQLoginSuccess(openId);
        }
        working  = false;
    }

    /**
     * qq登录失败回调
     */
    public static void onQQLoginFailure(String error){
        for(QQLogin.LoginListener listener : mQQLoginListener){
            listener.onQQLoginFailure(error);
        }
        working = false;
    }

    /**
     * 取消qq登录
     */
    public static void onQQLoginCancel(){
        for(QQLogin.LoginListener listener : mQQLoginListener){
            listener.onQQLoginCancel();
        }
        working =false;
    }

    /**
     * 微信登录成功回调
     */
    public static void onWXLoginSuccess(String openId){
        for(WXLogin.LoginListener listener : mWXLoginListener){
            listener.onWXLoginSuccess(openId);
        }
        working = false;
    }

    /**
     * 微信登录失败回调
     */
    public static void onWXLoginFailure(String error){
        for(WXLogin.LoginListener listener : mWXLoginListener){
            listener.onWXLoginFailure(error);
        }
        working = false;
    }

    /**
     * WB listeners receive the token's uid as openId, as passed by WBLogin.
     */
    public static void onWBLoginSuccess(String openId) {
        for(WBLogin.LoginListener listener : mWBLoginListener){
            listener.onWBLoginSuccess(openId);
        }
        working = false;
    }

    public static void onWBLoginFailure(String error) {
        for(WBLogin.LoginListener listener : mWBLoginListener){
            listener.onWBLoginFailure(error);
        }
        working = false;
    }

    public static void onWBLoginCancel() {
        for(WBLogin.LoginListener listener : mWBLoginListener){
            listener.onWBLoginCancel();
        }
        working = false;
    }
}
