/*
 * Renders type-19 payment-notice messages from others as a card with an icon, a title and a
 * subtitle. onSetViewHolder inflates the pay-notice layout, looks up its three views by resource
 * name, places it in the content view with side margins and a bubble background, and hides the
 * avatar and nickname. onUpdateView then parses the message JSON into a PayNotice and fills those
 * views. It stops with a debug log when the content is empty, the JSON object is null or the bean
 * cannot be parsed, so the views keep their earlier values.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.PayNotice;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.Utils;

public class PayNoticeViewLeftProvider extends CommonViewProvider {
    private final static String TAG = PayNoticeViewLeftProvider.class.getSimpleName();

    public PayNoticeViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        return message.getType() == 19 && !message.isFromSelf();
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {

        WebViewHolder pHolder = (WebViewHolder) viewHolder;
        String contentStr = message.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return.contentStr:" + contentStr);
            return;
        }
        // A body that is not valid JSON makes parseObject throw; only a null result is handled
        // below.
        JSONObject body = JSONObject.parseObject(contentStr);
        if (null == body) {
            Logger.d(TAG, "PayNotice data is null: " + body);
            return;
        }
        // The JSONObject is serialised again and parsed leniently, so a shape that does not fit
        // PayNotice gives null rather than an exception.
        PayNotice info = JSonUtils.parseObjectWithoutException(body.toJSONString(), PayNotice.class);
        if (info == null) {
            Logger.d(TAG, "PayNotice model is null, result = " + body);
            return;
        }

        pHolder.remind_title.setText(info.getTitle());
        pHolder.remind_subtitle.setText(info.getContent());
        ImageUtils.setImage(info.getIcon(), pHolder.remind_icon, R.drawable.icon_appointment_remind);
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new WebViewHolder();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage xMessage) {
        super.onSetViewHolder(convertView, viewHolder, xMessage);
        WebViewHolder pHolder = (WebViewHolder) viewHolder;
        Context context = convertView.getContext();

        // The layout and its view ids are looked up by name through FindIDUtils instead of fields
        // of an R class.
        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(),"message_content_pay_notice"), null);
        pHolder.remind_icon = (ImageView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(),"remind_icon"));
        pHolder.remind_title = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(),"remind_title"));
        pHolder.remind_subtitle = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(),"remind_subtitle"));

        // These parameters replace whatever the base class gave the content view and are
        // LinearLayout parameters, so they need that view to sit inside a LinearLayout. The
        // margins are 30dp on each side, converted to pixels by Utils.dp2px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(Utils.dp2px(context, 30));
        lp.setMarginEnd(Utils.dp2px(context, 30));
        pHolder.mContentView.setLayoutParams(lp);
        pHolder.mContentView.addView(contentView);
        pHolder.mContentView.setBackgroundResource(R.drawable.chat_bubble_bg);
        // The avatar and nickname that the base setup provides are hidden, so the card is shown
        // without any sender details.
        viewHolder.mImageViewAvatar.setVisibility(View.GONE);
        viewHolder.mTextViewNickname.setVisibility(View.GONE);

    }

    /**
     * Holds the three views found in onSetViewHolder, which onUpdateView fills for each message.
     */
    protected static class WebViewHolder extends CommonViewHolder {
        public ImageView remind_icon;
        public TextView remind_title;
        public TextView remind_subtitle;
    }

}
