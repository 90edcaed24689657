/*
 * Builds the list of row providers a chat uses to draw messages: the server notice and card
 * providers from the IM library, a time-line provider, and a text provider for each side. Each
 * provider states through acceptHandle which messages it draws, and getView or the
 * CommonViewProvider hooks build and fill the row. The click listener passed in goes to every
 * provider that takes one, so taps inside rows reach the chat.
 */
package com.example.xbcxim_demo.app;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.im.ui.messageviewprovider.ClickableTextViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.ClickableTextViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.CommonViewHolder;
import com.garbenor.im.ui.messageviewprovider.CommonViewProvider;
import com.garbenor.im.ui.messageviewprovider.IconWithNameViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.IconWithNameViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.PayNoticeViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.PayNoticeViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.PromptFromServerViewProvider;
import com.garbenor.im.ui.messageviewprovider.QuestionWithPictureViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.QuestionWithPictureViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.RemindLinkViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.RemindLinkViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.TalkNoticeViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.TalkNoticeViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.UnifiedRemindViewLeftProvider;
import com.garbenor.im.ui.messageviewprovider.UnifiedRemindViewRightProvider;
import com.garbenor.im.ui.messageviewprovider.WebViewLeftProvider;
import com.health.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The message rows of the app's chats: the notices and cards of the server, the time lines, and
 * text (with a short label for photos, videos, files and places) on either side.
 */
public class DemoIMMessageViewProviderFactory implements IMMessageViewProvider.IMMessageViewProviderFactory {

    @Override
    public List<IMMessageViewProvider> createIMMessageViewProviders(Context context, IMMessageViewProvider.OnViewClickListener l) {
        List<IMMessageViewProvider> providers = new ArrayList<>();
        providers.add(new PromptFromServerViewProvider());
        providers.add(new TimeViewProvider());
        providers.add(new ClickableTextViewLeftProvider(l));
        providers.add(new ClickableTextViewRightProvider(l));
        providers.add(new IconWithNameViewLeftProvider(l));
        providers.add(new IconWithNameViewRightProvider(l));
        providers.add(new PayNoticeViewLeftProvider(l));
        providers.add(new PayNoticeViewRightProvider(l));
        providers.add(new QuestionWithPictureViewLeftProvider(context, l));
        providers.add(new QuestionWithPictureViewRightProvider(context, l));
        providers.add(new RemindLinkViewLeftProvider(l));
        providers.add(new RemindLinkViewRightProvider(l));
        providers.add(new TalkNoticeViewLeftProvider(l));
        providers.add(new TalkNoticeViewRightProvider(l));
        providers.add(new UnifiedRemindViewLeftProvider(l));
        providers.add(new UnifiedRemindViewRightProvider(l));
        providers.add(new WebViewLeftProvider(l));
        // Two text providers split messages by sender: false takes messages from others, true the
        // user's own, so each text-like message is accepted by exactly one of the two.
        providers.add(new TextViewProvider(l, false));
        providers.add(new TextViewProvider(l, true));
        return providers;
    }

    private static class TimeViewProvider extends IMMessageViewProvider {
        @Override
        public boolean acceptHandle(XMessage message) {
            // Accepts only time-line messages, whatever their sender.
            return message.getType() == XMessage.TYPE_TIME;
        }

        @Override
        public View getView(XMessage message, View convertView, ViewGroup parent) {
            // A recycled row is reused as is and only its text is reset; a new one is inflated
            // without a parent.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_time, null);
            }
            ((TextView) convertView.findViewById(R.id.tvGroupTime)).setText(
                    DateFormat.format("yyyy-MM-dd HH:mm", message.getSendTime()));
            return convertView;
        }
    }

    private static class TextViewProvider extends CommonViewProvider {
        private final boolean mFromSelf;

        TextViewProvider(OnViewClickListener listener, boolean fromSelf) {
            super(listener);
            mFromSelf = fromSelf;
        }

        @Override
        public boolean acceptHandle(XMessage m) {
            int type = m.getType();
            // Both the side and the type must match; a message of another type, or from the other
            // side, is left to the other providers.
            return m.isFromSelf() == mFromSelf && (type == XMessage.TYPE_TEXT || type == XMessage.TYPE_PHOTO
                    || type == XMessage.TYPE_VIDEO || type == XMessage.TYPE_FILE || type == XMessage.TYPE_LOCATION);
        }

        @Override
        protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage message) {
            super.onSetViewHolder(convertView, viewHolder, message);
            // The text layout is added as the content area's first child; onUpdateView reads it
            // back as child 0, so nothing may be added before it.
            viewHolder.mContentView.addView(LayoutInflater.from(convertView.getContext()).inflate(R.layout.message_content_text, null));
        }

        @Override
        protected void onUpdateView(CommonViewHolder viewHolder, XMessage m) {
            String text;
            // Photos and videos show only a bracketed label, a file shows its label followed by
            // the display name, and a place shows its label followed by the "location" field of
            // the JSON content; plain text shows the content as it is.
            switch (m.getType()) {
                case XMessage.TYPE_PHOTO:
                    text = "[图片]";
                    break;
                case XMessage.TYPE_VIDEO:
                    text = "[视频]";
                    break;
                case XMessage.TYPE_FILE:
                    text = "[文件]" + m.getDisplayName();
                    break;
                case XMessage.TYPE_LOCATION:
                    // The content must parse as a JSON object; a missing "location" key adds the
                    // text "null" after the label.
                    text = "[位置]" + JSONObject.parseObject(m.getContent()).getString("location");
                    break;
                default:
                    text = m.getContent();
                    break;
            }
            ((TextView) viewHolder.mContentView.getChildAt(0)).setText(text);
        }
    }
}
