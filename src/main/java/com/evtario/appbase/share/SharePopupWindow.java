/*
 * Full-width popup whose two share buttons build a WeChat webpage message from the
 * ShareConfigModel and send it to a chat or to moments. Each share creates its own WeChat API
 * object from the app id held by the application.
 */
package com.evtario.appbase.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evtario.appbase.R;
import com.seldafen.app.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom popup offering to share the link to a WeChat chat or to WeChat moments.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    private final ShareConfigModel mShareConfigModel;

    public SharePopupWindow(Activity activity, ShareConfigModel shareConfigModel) {
        // The width fills the parent, the height wraps the layout, and the last argument makes the
        // popup focusable. The layout is inflated with a null parent, so its root's layout params
        // are not applied.
        super(LayoutInflater.from(activity).inflate(R.layout.share_popup_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mShareConfigModel = shareConfigModel;
        View view = getContentView();
        view.findViewById(R.id.share_wechat_session).setOnClickListener(this);
        view.findViewById(R.id.share_wechat_timeline).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_wechat_session) {
            shareToWeChat(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.share_wechat_timeline) {
            shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
        }
        // Runs after every click: after cancel, which has no branch of its own, and also after a
        // share that stopped because WeChat is not installed.
        dismiss();
    }

    private void shareToWeChat(int scene) {
        // This cast throws ClassCastException unless the application class extends
        // BaseApplication.
        String appId = ((BaseApplication) mActivity.getApplication()).getWXId();
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, R.string.share_wechat_not_installed, Toast.LENGTH_LONG).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShareConfigModel.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mShareConfigModel.getTitle();
        msg.description = mShareConfigModel.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the time in milliseconds gives successive requests distinct transaction ids,
        // unless two are sent in the same millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to one chat and WXSceneTimeline to moments; which one is used
        // depends on the button clicked.
        req.scene = scene;
        api.sendReq(req);
    }
}
