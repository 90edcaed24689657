/*
 * Adapter that shows one CommentItemView for each Comment in the base adapter's list. alertData
 * replaces that list completely and then notifies the list view.
 */
package com.health.patient.suffererscircle.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.health.patient.suffererscircle.model.Comment;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Rows of the sufferers' circle card, one CommentItemView a post.
 */
public class CommentAdapter extends MyBaseAdapter<Comment> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled CommentItemView is rebound to the post at this position; any other
        // convertView, including null, gets a new item view.
        if (convertView instanceof CommentItemView) {
            ((CommentItemView) convertView).setCommentModel(getItem(position));
            return convertView;
        }
        return new CommentItemView(getContext(), getItem(position));
    }

    public void alertData(List<Comment> list) {
        mList.clear();
        // A null list just leaves the rows empty.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
