/*
 * Shows one comment in a list row by inflating the row layout into this view and filling the
 * avatar, mobile, comment text and date from a Comment model. The model constructor and
 * onFinishInflate both run init, which clears the children, inflates and calls setUI.
 * setCommentModel only swaps the model and reruns setUI, so it reuses the row that is already
 * inflated.
 */
package com.health.patient.suffererscircle.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.health.im.R;
import com.health.patient.suffererscircle.model.Comment;
import com.seldavio.utils.ImageUtils;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.DateUtil;
import com.seldafen.util.Logger;

public class CommentItemView extends SNSItemView {
    private Comment mModel;
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(com.huabei.ligong.R.id.mobile) TextView mobile;
    @BindView(com.huabei.ligong.R.id.comment) TextView comment;
    @BindView(R.id.date) TextView date;

    public CommentItemView(Context context) {
        super(context);
    }

    public CommentItemView(Context context, Comment model) {
        super(context);
        this.mModel = model;
        init();
    }

    /**
     * Lets a reused row show a different comment without inflating it again.
     */
    public void setCommentModel(Comment commentModel) {
        this.mModel = commentModel;
        setUI();
    }

    public Comment getComment() {
        return mModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        removeAllViews();
        // The layout is inflated with a null parent and added as the only child, because
        // removeAllViews ran first, so calling init again never stacks rows.
        View view = LayoutInflater.from(mContext).inflate(com.huabei.ligong.R.layout.activity_commit_comment_item, null);
        addView(view);
        setUI();
    }

    private void setUI() {
        bindView();
        // With no model the views keep whatever they showed before, and only an error is logged.
        if (mModel == null) {
            Logger.e("mUser is null");
            return;
        }
        // An empty avatar URL clears any earlier image, so a reused row never keeps the last
        // picture, and the default drawable shows as the background.
        if (TextUtils.isEmpty(mModel.getAvatar())) {
            avatar.setImageDrawable(null);
            avatar.setBackgroundResource(com.huabei.ligong.R.drawable.pro_default_160);
        } else {
            ImageUtils.setRoundAvatar(mModel.getAvatar(), avatar, com.huabei.ligong.R.drawable.pro_default_160);
        }
        if (TextUtils.isEmpty(mModel.getMobile())) {
            mobile.setText("");
        } else {
            mobile.setText(mModel.getMobile());
        }
        if (TextUtils.isEmpty(mModel.getContent())) {
            comment.setText("");
        } else {
            comment.setText(mModel.getContent());
        }
        if (TextUtils.isEmpty(mModel.getUpdateTime())) {
            date.setText("");
        } else {
            // Example: 0 days gives the "today" string, and 3 gives the distance string formatted
            // with 3. A result of 11, or of -1, falls through to the raw update time.
            int distanceDays = DateUtil.displayDistanceNow(mModel.getUpdateTime());
            // recent dates (up to 10 days) are shown relative to today
            if (distanceDays != -1 && distanceDays <= 10) {
                String updatetime = distanceDays == 0 ?
                        mContext.getString(com.huabei.ligong.R.string.favoirte_time_today) :
                        String.format(mContext.getString(com.huabei.ligong.R.string.favoirte_time_distance_today), distanceDays);
                date.setText(updatetime);
            } else {
                date.setText(mModel.getUpdateTime());
            }
        }
    }
}
