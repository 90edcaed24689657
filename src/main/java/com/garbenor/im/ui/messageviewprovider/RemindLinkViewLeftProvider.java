/*
 * Renders remind-link messages not sent by the local user as a bubble card with a title, a
 * subtitle, an icon and a list of key/value rows. onSetViewHolder inflates
 * "message_content_remind", finds its views by resource name and styles the container.
 * onUpdateView parses the JSON content and hands it to the V1 or the V2 parser. V1 builds rows by
 * splitting one comma-separated string, and V2 reads a list of KeyValue pairs. Both set the
 * forward flag from the payload.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.Context;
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
import com.evtario.appbase.bean.RemindInfo;
import com.evtario.appbase.bean.RemindInfoV2;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemindLinkViewLeftProvider extends CommonViewProvider {

    private static final String TAG = RemindLinkViewLeftProvider.class.getSimpleName();

    public RemindLinkViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage object) {
        // Which messages count as remind-link is decided by XMessage; this side takes only those
        // the local user did not send.
        return object.isRemindLinkType() && !object.isFromSelf();
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {

        String contentStr = message.getContent();

        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty!");
            return;
        }

        JSONObject result = JSONObject.parseObject(contentStr);

        // A null parse result ends the bind before any view is touched.
        if (null == result) {
            Logger.d(TAG, "RemindLink data is null: ");
            return;
        }

        // V1 is tested before V2. A message that reports remind-link but neither version only
        // logs, and its views keep whatever they held.
        if (message.isRemindLinkTypeV1()) {
            parseRemindLinkTypeV1(viewHolder, message, result);
        } else if (message.isRemindLinkTypeV2()) {

            parseRemindLinkTypeV2(viewHolder, message, result);
        } else {
            Logger.d(TAG, "Unknown message type." + "type= " + message.getType());
        }
    }

    /**
     * Fills the card from a RemindInfo whose remind_info is one flat string of comma-separated
     * key:value pairs, adding one remind_item row per pair.
     */
    private void parseRemindLinkTypeV1(CommonViewHolder viewHolder, XMessage message, JSONObject result) {
        RemindInfo remindInfo = JSonUtils.parseObjectWithoutException(result.toJSONString(), RemindInfo.class);

        if (remindInfo == null) {
            Logger.d(TAG, "remindInfo is null, result = " + result);
            return;
        }

        // The content container is made visible only after the bean has parsed; the early returns
        // leave its visibility as it was.
        viewHolder.mContentView.setVisibility(View.VISIBLE);

        // The forward permission comes from the payload here, unlike the picture card, which
        // always forbids forwarding.
        message.setmForbidForward(remindInfo.isForbid_forward());

        RemindLinkViewHolder remindLinkViewHolder = (RemindLinkViewHolder) viewHolder;

        final Context context = remindLinkViewHolder.remind_content.getContext();

        remindLinkViewHolder.remind_title.setText(remindInfo.getRemind_title());

        remindLinkViewHolder.remind_subtitle.setText(remindInfo.getRemind_subtitle());

        // Clears the rows from any earlier bind of this holder, so rebinding does not stack them.
        remindLinkViewHolder.remind_content.removeAllViews();

        final String content = remindInfo.getRemind_info();

        final List<String> info = new ArrayList<>();

        // Example: {"Time":"10:30","Place":"Room 2"} splits into {"Time":"10:30" and "Place":"Room
        // 2"}, which become the rows Time / 10:30 and Place / Room 2. The limit of 2 below keeps
        // the colon inside 10:30.
        info.addAll(Arrays.asList(content.split(",")));

        for (String keyValue : info) {
            final View view = LayoutInflater.from(context).inflate(R.layout.remind_item, null);

            final TextView mTitleTextView = (TextView) view.findViewById(R.id.title);

            final TextView mContentTextView = (TextView) view.findViewById(R.id.content);

            remindLinkViewHolder.remind_content.addView(view);

            // strip JSON quotes and braces, then split "key:value" at the first colon
            final String[] arrays = keyValue.replaceAll("\"", "").replaceAll("\\{", "").replaceAll("\\}", "").split(":", 2);

            // A piece with no colon gives a one-element array, and its content is left empty.
            mTitleTextView.setText(arrays[0]);

            // The two-character sequence backslash-n becomes a real line break, so Line1\nLine2
            // shows on two lines.
            mContentTextView.setText(arrays.length > 1 ? arrays[1].replace("\\n", "\n") : "");
        }

        // This runs even when no rows were added; icon_appointment_remind is passed to
        // ImageUtils.setImage together with the URL.
        ImageUtils.setImage(remindInfo.getRemind_iconUrl(), remindLinkViewHolder.remind_icon, R.drawable.icon_appointment_remind);
    }

    /**
     * Follows the same steps as V1, but the rows come from a structured KeyValue list rather than
     * a split string, so no quote or brace stripping is needed.
     */
    private void parseRemindLinkTypeV2(CommonViewHolder viewHolder, XMessage message, JSONObject result) {
        RemindInfoV2 remindInfo = JSonUtils.parseObjectWithoutException(result.toJSONString(), RemindInfoV2.class);

        if (remindInfo == null) {
            Logger.d(TAG, "remindInfo is null, result = " + result);
            return;
        }

        viewHolder.mContentView.setVisibility(View.VISIBLE);

        message.setmForbidForward(remindInfo.isForbid_forward());

        RemindLinkViewHolder remindLinkViewHolder = (RemindLinkViewHolder) viewHolder;

        final Context context = remindLinkViewHolder.remind_content.getContext();

        remindLinkViewHolder.remind_title.setText(remindInfo.getRemind_title());

        remindLinkViewHolder.remind_subtitle.setText(remindInfo.getRemind_subtitle());

        remindLinkViewHolder.remind_content.removeAllViews();

        final List<KeyValue> infoList = remindInfo.getRemind_info_array();

        // A null or empty list logs an error and leaves the row container empty. The title,
        // subtitle and icon are still set.
        if (null == infoList || infoList.isEmpty()) {
            Logger.e(TAG, "infoList is empty!");
        } else {
            for (KeyValue item : infoList) {
                final View view = LayoutInflater.from(context).inflate(R.layout.remind_item, null);

                final TextView mTitleTextView = (TextView) view.findViewById(R.id.title);

                final TextView mContentTextView = (TextView) view.findViewById(R.id.content);

                remindLinkViewHolder.remind_content.addView(view);

                mTitleTextView.setText(item.getKey());

                mContentTextView.setText(item.getValue());
            }
        }

        ImageUtils.setImage(remindInfo.getRemind_iconUrl(), remindLinkViewHolder.remind_icon, R.drawable.icon_appointment_remind);
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new RemindLinkViewHolder();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage message) {
        super.onSetViewHolder(convertView, viewHolder, message);

        final Context context = convertView.getContext();

        RemindLinkViewHolder mViewHolder = (RemindLinkViewHolder) viewHolder;

        // The layout and every id below are found by name through FindIDUtils, so these strings
        // must match the names in the message_content_remind layout.
        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(), "message_content_remind"), null);

        mViewHolder.remind_title = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_title"));

        mViewHolder.remind_content = (LinearLayout) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_content"));

        mViewHolder.remind_subtitle = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_subtitle"));

        mViewHolder.remind_icon = (ImageView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_icon"));

        mViewHolder.remind_link = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "remind_link"));

        // The container fills the width and wraps its height, with 30dp start and end margins
        // converted to pixels by Utils.dp2px.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ((LinearLayout.LayoutParams) layoutParams).setMarginStart(Utils.dp2px(context, 30));
        ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(Utils.dp2px(context, 30));

        mViewHolder.mContentView.setLayoutParams(layoutParams);

        mViewHolder.mContentView.addView(contentView);

        // The bubble background and the hidden avatar apply on both sides, because the right
        // provider inherits this setup unchanged.
        mViewHolder.mContentView.setBackgroundResource(R.drawable.chat_bubble_bg);

        viewHolder.mImageViewAvatar.setVisibility(View.GONE);

        setViewInfoShowType(2);
    }

    /**
     * Filled once in onSetViewHolder. On each bind, remind_content gets one inflated remind_item
     * row per pair.
     */
    protected static class RemindLinkViewHolder extends CommonViewHolder {
        public TextView remind_title;
        public LinearLayout remind_content;
        public TextView remind_subtitle;
        public ImageView remind_icon;
        public TextView remind_link;
    }
}
