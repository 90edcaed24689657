/*
 * Action that sets a click listener on a card's view at each render and forwards clicks, with the
 * view and its card, to an OnActionClickListener.
 */
package com.peldavan.materialList.card.action;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.peldavan.materialList.card.Action;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;

/**
 * Makes a card's view clickable; a click reports the view and its card to the listener.
 */
public class ViewAction extends Action {
    private OnActionClickListener mListener;

    public ViewAction(@NonNull Context context) {
        super(context);
    }

    public ViewAction setListener(OnActionClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onRender(@NonNull final View view, @NonNull final Card card) {
        // A new listener is set on every render and replaces the one from an earlier bind of a
        // recycled view, so a click reports the card currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, so a listener set after rendering still
                // receives clicks. With no listener, the click is ignored.
                if (mListener != null) {
                    mListener.onActionClicked(view, card);
                }
            }
        });
    }
}
