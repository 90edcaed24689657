package com.seldafen.app;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the list row views: a vertical LinearLayout whose subclasses inflate their row into
 * it and bind their annotated views with bindView().
 */
public class SNSItemView extends LinearLayout {

    /**
     * The subclass's simple name, for its log messages.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    public SNSItemView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * Call after the row is inflated into this view, so the annotated fields find their views.
     */
    protected void bindView() {
        ButterKnife.bind(this);
    }

    protected void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
