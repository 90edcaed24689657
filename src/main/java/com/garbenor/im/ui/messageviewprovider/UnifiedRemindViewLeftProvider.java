/*
 * Renders an incoming unified remind message as a card inside the chat bubble. acceptHandle picks
 * remind-link messages not sent by the local user. onCreateViewHolder supplies the ViewHolder
 * subclass, onSetViewHolder inflates the remind layout into the bubble and fills its view fields,
 * and onUpdateView parses the message's JSON content into a UnifiedRemindInfo and writes it into
 * those fields. Empty content or a null parse result only logs and returns. The link label is
 * worked out separately by parsing the content a second time, and a params field can swap the
 * default detail label for a buy label.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bean.UnifiedRemindInfo;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.Utils;

@SuppressWarnings({"deprecation", "ResourceType"})
public class UnifiedRemindViewLeftProvider extends CommonViewProvider {

    private static final String TAG = UnifiedRemindViewLeftProvider.class.getSimpleName();

    public UnifiedRemindViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        // Only incoming messages qualify; the right-hand subclass takes the local user's own.
        return message.isUnifiedRemindLinkType() && !(message.isFromSelf());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        // Each early return leaves whatever an earlier bind wrote into the holder untouched.
        String contentStr = message.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty!");
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if(body == null) {
            Logger.d(TAG, "RemindLink data is null: ");
            return;
        }
        if (message.isUnifiedRemindLinkType()) {
            parsePrescribeRemindLink(viewHolder, message, body);
        }
    }

    private void parsePrescribeRemindLink(CommonViewHolder viewHolder, XMessage message, JSONObject body){

        // The parsed body is serialized again and mapped onto UnifiedRemindInfo; a null result is
        // logged and ends the bind before any view is touched.
        UnifiedRemindInfo remindInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(), UnifiedRemindInfo.class);
        if(remindInfo == null){
            Logger.d(TAG, "remindInfo is null, result = " + body);
            return;
        }
        // The bubble is made visible only once the info has parsed, so the earlier returns leave
        // its visibility as it was.
        viewHolder.mContentView.setVisibility(View.VISIBLE);
        // The forward flag is copied onto the message as a side effect of binding it.
        message.setmForbidForward(remindInfo.isForbid_forward());

        // The cast holds because onCreateViewHolder returns this ViewHolder type, and the fields
        // read below are the ones filled in onSetViewHolder.
        final ViewHolder pHolder = (ViewHolder) viewHolder;
        Context context = pHolder.remind_content.getContext();

        // The title is set even when empty, while subtitle and description collapse when empty.
        pHolder.remind_title.setText(remindInfo.getRemind_title());

        refreshTextView(pHolder.remind_subtitle, remindInfo.getRemind_subtitle());
        refreshTextView(pHolder.remind_description, remindInfo.getRemind_description());

        // Rows from an earlier bind are cleared so that binding the holder again does not stack
        // new rows onto old ones.
        pHolder.remind_content.removeAllViews();
        // A null info array adds no rows; entries with a null key or value are skipped rather than
        // shown half-filled.
        if (remindInfo.getRemind_info_array() != null)
        for (KeyValue keyValue : remindInfo.getRemind_info_array()) {
            String key = keyValue.getKey();
            String value = keyValue.getValue();

            if (null == key || null == value) {
                continue;
            }

            // Inflated without a parent, so root layout attributes in the item XML do not become
            // LayoutParams.
            View view = LayoutInflater.from(context).inflate(R.layout.remind_item, null);
            TextView mTitleTextView = view.findViewById(R.id.title);
            TextView mContentTextView = view.findViewById(R.id.content);
            // A value without a newline is forced onto one line; a value such as "a\nb" keeps its
            // line breaks and wraps.
            if (!value.contains("\n")){
                mContentTextView.setSingleLine();
            }
            pHolder.remind_content.addView(view);
            mTitleTextView.setText(key);
            mContentTextView.setText(value);
        }

        // A null or empty URL hides the icon; otherwise the image loads with the remind drawable
        // passed as its default.
        String iconUrl = remindInfo.getRemind_iconUrl();
        if (TextUtils.isEmpty(iconUrl)) {
            pHolder.remind_icon.setVisibility(View.GONE);
        } else {
            pHolder.remind_icon.setVisibility(View.VISIBLE);
            ImageUtils.setImage(iconUrl, pHolder.remind_icon, R.drawable.icon_appointment_remind);
        }

        // The label comes from a fresh parse of the message content, not from the remindInfo
        // parsed above.
        pHolder.remind_link.setText(getRemindLinkText(message,pHolder.remind_link.getContext()));
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new UnifiedRemindViewLeftProvider.ViewHolder();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage xm) {
        super.onSetViewHolder(convertView, viewHolder, xm);
        Context context = convertView.getContext();
        ViewHolder pHolder = (ViewHolder) viewHolder;

        // Layout and ids are resolved by name at runtime, so these strings must match the resource
        // names in message_content_remind.
        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(), "message_content_remind"), null);
        pHolder.remind_title = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_title"));
        pHolder.remind_content = (LinearLayout) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_content"));
        pHolder.remind_subtitle = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_subtitle"));
        pHolder.remind_description = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_description"));
        pHolder.remind_icon = (ImageView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_icon"));
        pHolder.remind_link = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_link"));

        // The bubble spans the full width minus a 30 dp margin on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(Utils.dp2px(context, 30));
        lp.setMarginEnd(Utils.dp2px(context, 30));
        pHolder.mContentView.setLayoutParams(lp);
        pHolder.mContentView.addView(contentView);

        pHolder.mContentView.setBackgroundResource(R.drawable.chat_bubble_bg);

        // The avatar is hidden, so the card stands without one.
        viewHolder.mImageViewAvatar.setVisibility(View.GONE);

        setViewInfoShowType(2);
    }

    // Null or empty text hides the view so that no blank line is left in the card; otherwise the
    // view is shown again, undoing a hide from an earlier bind.
    private void refreshTextView(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    // Starts from the detail label and returns it for empty content, a null parse or a null info.
    // Only when isBinHaiMember is true is the label taken from the params field instead.
    private String getRemindLinkText(XMessage xMessage, Context context) {
        String remindLinkText;
        remindLinkText = context.getString(FindIDUtils.getStringResIDByName(context, "label_click_to_detail"));

        String contentStr = xMessage.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return.contentStr:"+contentStr);
            return remindLinkText;
        }

        JSONObject body = JSONObject.parseObject(contentStr);
        if(body == null) {
            Logger.e(TAG, "body is empty!");
            return remindLinkText;
        }

        UnifiedRemindInfo remindInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(),
                UnifiedRemindInfo.class);
        if(remindInfo == null){
            Logger.d("remindInfo is null.");
            return remindLinkText;
        }

        if(remindInfo.isBinHaiMember()){
            return getBHMemberRemindLinkText(context ,remindInfo.getParams());
        }

        return remindLinkText;
    }

    // For example, params {"msgType":3} gives the go_buy label; {"msgType":1}, a params string
    // with no msgType, or non-JSON text all keep the detail label.
    private String getBHMemberRemindLinkText(Context context, String params){
        String remindLinkText;
        remindLinkText = context.getString(FindIDUtils.getStringResIDByName(context, "label_click_to_detail"));
        if(!TextUtils.isEmpty(params)){
            // A params string without msgType, or params that are not a JSON object, keep the
            // detail label.
            Integer msgType = null;
            // Parse failures are caught as RuntimeException and logged, leaving msgType null.
            try {
                JSONObject paramsObj = JSONObject.parseObject(params);
                msgType = paramsObj == null ? null : paramsObj.getInteger("msgType");
            } catch (RuntimeException e) {
                Logger.d(TAG, "params is not a JSON object: " + params);
            }
            if (msgType != null) {
                // Only 3 maps to a different label; any other value falls through to the default.
                switch (msgType){
                    case 3:
                        remindLinkText = context.getString(FindIDUtils.getStringResIDByName(context, "go_buy"));
                        break;
                    default:break;
                }
            }
        }
        return remindLinkText;

    }

    // Fields are filled once in onSetViewHolder and overwritten on each bind.
    protected static class ViewHolder extends CommonViewHolder {
        public TextView remind_link;
        public TextView remind_title;
        public LinearLayout remind_content;
        public TextView remind_subtitle;
        public TextView remind_description;
        public ImageView remind_icon;
    }
}
