/*
 * Renders an incoming web-link notice of either link type as a card in the chat bubble.
 * onSetViewHolder inflates the notice layout into the bubble, hides avatar and nickname, and fills
 * the WebViewHolder fields. onUpdateView sets the link row from the message type, then parses the
 * JSON content into a NoticeInfo and writes icon, title and content. Empty content or a null parse
 * stops the bind once the link row is set.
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
import com.evtario.appbase.bean.NoticeInfo;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.Utils;

@SuppressWarnings({"deprecation", "ResourceType"})
public class WebViewLeftProvider extends CommonViewProvider {

    private static final String TAG = WebViewLeftProvider.class.getSimpleName();

    public WebViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage message) {
        // Both web link types qualify, provided the message is incoming.
        return (message.getType() == XMessage.TYPE_WEB_LINK || message.getType() == XMessage.TYPE_WEB_LINK_V2) && !(message.isFromSelf());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {
        final WebViewHolder pHolder = (WebViewHolder) viewHolder;
        // The link row is set before the content checks, so it matches the type even when the bind
        // returns early.
        pHolder.notice_link.setVisibility(message.getType() == XMessage.TYPE_WEB_LINK_V2 ? View.GONE : View.VISIBLE);

        String contentStr = message.getContent();
        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return.contentStr:"+contentStr);
            return;
        }
        JSONObject body = JSONObject.parseObject(contentStr);
        if(body == null) {
            Logger.d(TAG, "ReportInfo data is null: " + body);
            return;
        }

        // The body is serialized again and mapped onto NoticeInfo; a null result is logged and
        // ends the bind.
        NoticeInfo noticeInfo = JSonUtils.parseObjectWithoutException(body.toJSONString(), NoticeInfo.class);
        if(noticeInfo == null){
            Logger.d(TAG, "ReportInfo model is null, result = " + body);
            return;
        }

        // If neither show type holds, the icon keeps the visibility it had from an earlier bind.
        if (noticeInfo.isShowType0()) {
            pHolder.notice_icon.setVisibility(View.GONE);
        } else if (noticeInfo.isShowType1()) {
            pHolder.notice_icon.setVisibility(View.VISIBLE);
            // The icon URL loads with the remind drawable passed as the default image.
            ImageUtils.setImage(noticeInfo.getIcon_url(), pHolder.notice_icon, R.drawable.icon_appointment_remind);
        }

        // Title and content are set directly, so null or empty values leave blank text rather than
        // hiding the views.
        pHolder.notice_title.setText(noticeInfo.getTitle());

        pHolder.notice_content.setText(noticeInfo.getContent());
        // The forward flag is copied onto the message as a side effect of binding.
        message.setmForbidForward(noticeInfo.getForbid_forward());
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new WebViewHolder();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage xm) {
        super.onSetViewHolder(convertView, viewHolder, xm);
        Context context = convertView.getContext();
        final WebViewHolder pHolder = (WebViewHolder) viewHolder;

        // Layout and ids are resolved by name, so these strings must match the resource names in
        // message_content_notice.
        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(), "message_content_notice"), null);
        pHolder.notice_icon = (ImageView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "notice_icon"));
        pHolder.notice_title = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "notice_title"));
        pHolder.notice_content = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "notice_content"));
        pHolder.notice_link = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "notice_link"));
        // The bubble spans the full width minus 30 dp on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(Utils.dp2px(context, 30));
        lp.setMarginEnd(Utils.dp2px(context, 30));
        pHolder.mContentView.setLayoutParams(lp);
        pHolder.mContentView.addView(contentView);

        pHolder.mContentView.setBackgroundResource(R.drawable.chat_bubble_bg);

        // The avatar and nickname are both hidden, so the card shows neither.
        viewHolder.mImageViewAvatar.setVisibility(View.GONE);
        viewHolder.mTextViewNickname.setVisibility(View.GONE);

        // Type 15 notices have no link row, while type 14 shows it; the choice is applied again
        // on every bind.
        if(xm.getType()==XMessage.TYPE_WEB_LINK_V2){
            pHolder.notice_link.setVisibility(View.GONE);
        } else {
            pHolder.notice_link.setVisibility(View.VISIBLE);
        }
    }

    // Fields are filled in onSetViewHolder and rewritten on each bind by onUpdateView.
    protected static class WebViewHolder extends CommonViewHolder {
        public TextView notice_link;
        public TextView notice_title;
        public TextView notice_content;
        public ImageView notice_icon;
    }
}
