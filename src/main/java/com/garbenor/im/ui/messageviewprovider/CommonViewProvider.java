/*
 * Builds each message row from a shared layout and leaves only the content to subclasses. getView
 * inflates the right-hand layout for one's own messages and the left-hand one otherwise. It fills
 * a CommonViewHolder once through onCreateViewHolder and onSetViewHolder and keeps it as the
 * view's tag for reuse. Each call then points the holder at the current message, fills the avatar
 * and the group nickname unless the show type is VIEW_INFO_SHOW_NONE, and sets the not-sent mark.
 * It ends with onUpdateView. Subclasses may override the two holder hooks to find and keep their
 * own views.
 */
package com.garbenor.im.ui.messageviewprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.core.XApplication;
import com.garbenor.im.VCardProvider;
import com.garbenor.im.XMessage;
import com.garbenor.im.ui.IMMessageViewProvider;
import com.garbenor.library.R;

/**
 * A message row with the sender's avatar (left for others, right for one's own), the sender's
 * name in group chats and the content the subclass puts into mContentView. A tap on the content,
 * the avatar or the not-sent mark goes to the listener with the view's id.
 */
public abstract class CommonViewProvider extends IMMessageViewProvider {

    /** The avatar and name are shown (the name in group chats only). */
    public static final int VIEW_INFO_SHOW_DEFAULT = 0;
    /** Neither the avatar nor the name is filled in: the provider's own layout has no sender. */
    public static final int VIEW_INFO_SHOW_NONE = 2;

    /**
     * Receives every tap and long tap on the avatar, the content box and the not-sent mark.
     */
    protected final OnViewClickListener mListener;

    private int mViewInfoShowType = VIEW_INFO_SHOW_DEFAULT;

    public CommonViewProvider(OnViewClickListener listener) {
        mListener = listener;
    }

    public void setViewInfoShowType(int viewInfoShowType) {
        mViewInfoShowType = viewInfoShowType;
    }

    @Override
    public View getView(XMessage message, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        // The side is fixed when the view is inflated; a recycled view keeps the layout it was
        // first inflated with.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    message.isFromSelf() ? R.layout.message_common_right : R.layout.message_common_left, (ViewGroup) null);
            holder = onCreateViewHolder();
            onSetViewHolder(convertView, holder, message);
            convertView.setTag(holder);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
        }
        // Set on every bind, so the listeners made once in onSetViewHolder report the message
        // shown now, not the one the view was first made for.
        holder.mMessage = message;
        if (mViewInfoShowType == VIEW_INFO_SHOW_DEFAULT) {
            VCardProvider.getInstance().setAvatar(holder.mImageViewAvatar, message.getUserId(), false, XApplication.showChatRole());
            // The name shows only for other people's messages outside single chats; a single chat
            // never shows it, and neither does one's own group message.
            boolean showName = message.getFromType() != XMessage.FROMTYPE_SINGLE && !message.isFromSelf();
            holder.mTextViewNickname.setVisibility(showName ? View.VISIBLE : View.GONE);
            if (showName) {
                VCardProvider.getInstance().setName(holder.mTextViewNickname, message.getUserId(), message.getUserName(),
                        false, XApplication.showChatRole());
            }
        }
        // The mark shows for one's own message that was sent but failed, unless its id is in the
        // application's set of sent message ids.
        holder.mViewWarning.setVisibility(message.isFromSelf() && message.isSended() && !message.isSendSuccess()
                && !XApplication.getInstance().getAllSendMsgIds().contains(message.getId()) ? View.VISIBLE : View.GONE);
        onUpdateView(holder, message);
        return convertView;
    }

    protected CommonViewHolder onCreateViewHolder() {
        return new CommonViewHolder();
    }

    protected void onSetViewHolder(View convertView, final CommonViewHolder viewHolder, XMessage message) {
        viewHolder.mImageViewAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
        viewHolder.mTextViewNickname = (TextView) convertView.findViewById(R.id.tvNickname);
        viewHolder.mContentView = (FrameLayout) convertView.findViewById(R.id.viewContent);
        viewHolder.mViewWarning = convertView.findViewById(R.id.ivWarning);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onViewClicked(viewHolder.mMessage, v.getId());
            }
        };
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener's result decides whether the long tap is consumed; when it is, the
                // platform fires no click afterwards.
                return mListener.onViewLongClicked(viewHolder.mMessage, v.getId());
            }
        };
        // The same two listeners serve all three views, and v.getId() tells the listener which
        // view was touched.
        for (View v : new View[]{viewHolder.mImageViewAvatar, viewHolder.mContentView, viewHolder.mViewWarning}) {
            v.setOnClickListener(clickListener);
            v.setOnLongClickListener(longClickListener);
        }
    }

    protected abstract void onUpdateView(CommonViewHolder viewHolder, XMessage message);
}
