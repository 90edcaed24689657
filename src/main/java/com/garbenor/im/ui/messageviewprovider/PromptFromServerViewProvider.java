/*
 * Shows type-18 server prompt messages, whichever side sent them, as one line of text in the
 * message_time layout, reusing convertView when one is passed in. getContentForPromptTypeMsg is
 * static, so it can be called without an instance; it parses the content JSON into a
 * PromptFromServerMsgItemInfo and returns its prompt text.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.PromptFromServerMsgItemInfo;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;

public class PromptFromServerViewProvider extends IMMessageViewProvider {
    @Override
    public boolean acceptHandle(XMessage message) {
        return message.getType() == 18;
    }

    @Override
    public View getView(XMessage message, View convertView, ViewGroup parent) {
        // A recycled view is used as it is, so it must come from the same layout for the
        // tvGroupTime lookup to find the TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(FindIDUtils.getLayoutResIDByName(parent.getContext(),"message_time"), null);
        }
        XMessage msg = message;
        TextView textView = (TextView) convertView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(),"tvGroupTime"));
        textView.setText(getContentForPromptTypeMsg(msg.getContent()));
        return convertView;
    }
    public static String getContentForPromptTypeMsg(String contentStr) {
        // An empty string is returned when the JSON object is null or the bean parse fails; a
        // parsed bean may still return a null prompt text.
        String content="";
        // Content that is not valid JSON makes parseObject throw instead of returning null.
        JSONObject body = JSONObject.parseObject(contentStr);
        if (body!=null){
            PromptFromServerMsgItemInfo info = JSonUtils.parseObjectWithoutException(body.toJSONString(),PromptFromServerMsgItemInfo.class);
            if (info == null) {
                Logger.e("PromptFromServerMsgItemInfo is null. contentStr=" + contentStr);
            }else{
                content=info.getPrompt_text();
            }
        }
        return content;
    }
}
