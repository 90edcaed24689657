/*
 * Shows an incoming type-20 message as a single line of text inside a left-side chat bubble.
 * onSetViewHolder inflates "message_content_talk_notice", keeps its one TextView, sets 30dp side
 * margins, shows the avatar and hides the nickname. onUpdateView parses the message's JSON content
 * into an IMComment and puts its comment_content into that TextView. A failure at any step is
 * logged, and the text view is left unchanged.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.IMComment;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;
import com.garbenor.utils.FindIDUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.Utils;

public class TalkNoticeViewLeftProvider extends CommonViewProvider {

    private static final String TAG = TalkNoticeViewLeftProvider.class.getSimpleName();

    public TalkNoticeViewLeftProvider(IMMessageViewProvider.OnViewClickListener listener) {
        super(listener);
    }

    @Override
    public boolean acceptHandle(XMessage object) {
        // This is the counterpart of TalkNoticeViewRightProvider's check, so every type-20 message
        // goes to exactly one of the two.
        if (object.getType() == 20 && !object.isFromSelf()) {
            return true;
        }

        return false;
    }

    @Override
    protected void onUpdateView(CommonViewHolder viewHolder, XMessage message) {

        TalkNoticeViewHolder holder = (TalkNoticeViewHolder) viewHolder;

        String contentStr = message.getContent();

        if (StringUtil.isEmpty(contentStr)) {
            Logger.d(TAG, "the content of message is empty, just return." + "contentStr:" + contentStr);
            return;
        }

        // Content goes through a generic JSONObject and is re-serialized for the typed IMComment
        // parse; a null result at either step only logs.
        JSONObject result = JSONObject.parseObject(contentStr);

        if (null != result) {
            IMComment model = JSonUtils.parseObjectWithoutException(result.toJSONString(), IMComment.class);

            if (model != null) {
                holder.mTalkNoticeTextView.setText(model.getComment_content());
            } else {
                Logger.d(TAG, "talk notice model is null, result = " + result);
            }
        } else {
            Logger.d(TAG, "talk notice data is null: " + result);
        }
    }

    @Override
    protected CommonViewHolder onCreateViewHolder() {
        return new TalkNoticeViewHolder();
    }

    @Override
    protected void onSetViewHolder(View convertView, CommonViewHolder viewHolder, XMessage message) {
        super.onSetViewHolder(convertView, viewHolder, message);

        TalkNoticeViewHolder mViewHolder = (TalkNoticeViewHolder) viewHolder;

        final Context context = convertView.getContext();

        // The layout and the talk_notice id are found by name through FindIDUtils, so both strings
        // must match the layout's resource names.
        View contentView = LayoutInflater.from(convertView.getContext()).inflate(FindIDUtils.getLayoutResIDByName(convertView.getContext(), "message_content_talk_notice"), null);

        mViewHolder.mTalkNoticeTextView = (TextView) contentView.findViewById(FindIDUtils.getIdResIDByName(convertView.getContext(), "talk_notice"));

        // The container spans the full width with 30dp margins at start and end, converted to
        // pixels by Utils.dp2px.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ((LinearLayout.LayoutParams) layoutParams).setMarginStart(Utils.dp2px(context, 30));
        ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(Utils.dp2px(context, 30));

        mViewHolder.mContentView.setLayoutParams(layoutParams);

        mViewHolder.mContentView.addView(contentView);

        // The left bubble, the visible avatar and the hidden nickname are also inherited by the
        // right provider, which does not override this setup.
        mViewHolder.mContentView.setBackgroundResource(R.drawable.chat_bubble_left);

        viewHolder.mImageViewAvatar.setVisibility(View.VISIBLE);
        viewHolder.mTextViewNickname.setVisibility(View.GONE);
    }

    /**
     * Its single text field is set in onSetViewHolder and filled on each bind.
     */
    protected static class TalkNoticeViewHolder extends CommonViewHolder {
        public TextView mTalkNoticeTextView;
    }
}
