/*
 * Drives the message configuration screen. It shows progress, asks the interactor for data with
 * itself as the listener, then turns the raw response into a MessageConfigList for the view.
 * Progress is hidden first on both outcomes.
 */
package com.example.xbcxim_demo.messageconfig;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

import java.util.List;

public class MessageListConfigPresenterImpl implements MessageListConfigContact.MessageListConfigPresenter
        , MessageListConfigContact.MessageListConfigListener {

    private static final String TAG = MessageListConfigPresenterImpl.class.getSimpleName();

    private final MessageListConfigContact.MessageListConfigView mView;

    private final MessageListConfigContact.MessageListConfigInteractor mInteractor;

    public MessageListConfigPresenterImpl(MessageListConfigContact.MessageListConfigView view, Context context) {
        this.mView = view;
        mInteractor = new MessageListConfigInteractorImpl(context);
    }

    @Override
    public void messageListConfig() {
        mView.showProgress();
        mInteractor.messageListConfig(this);
    }

    @Override
    public void onMessageListConfigSuccess(String result) {
        mView.hideProgress();
        try {
            // The response's data object is re-serialized and bound to MessageConfigList. A
            // missing data object, or any other exception here, lands in the catch and is only
            // logged, so the view gets neither a success nor a failure call.
            JSONObject jsObj = JSONObject.parseObject(result);
            JSONObject jsData = jsObj.getJSONObject("data");
            MessageConfigList messageConfigList = JSonUtils.parseObjectWithoutException(jsData.toJSONString(), MessageConfigList.class);
            List<MessageConfig> messageList = messageConfigList.getMessages();
            // A null or empty message list also ends silently, with no view callback.
            if (messageList != null && !messageList.isEmpty()) {
                mView.getMessageListConfigSuccess(messageConfigList);
            }
        } catch (Exception e) {
            Logger.e("refreshFeed exception: " + e.getMessage());
            Logger.e(TAG, "exception:" + e.getMessage());
        }
    }

    @Override
    public void onMessageListConfigFailure(String error) {
        mView.hideProgress();
        mView.getMessageListConfigFailure(error);
    }
}
