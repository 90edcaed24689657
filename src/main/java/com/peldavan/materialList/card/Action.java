package com.peldavan.materialList.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Something a card does with one of its views; the provider hands it that view on each render.
 */
public abstract class Action {
    private final Context mContext;

    public Action(@NonNull Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Runs again on every render, so binding here must be safe to repeat on the same view.
     */
    protected abstract void onRender(@NonNull View view, @NonNull Card card);
}
