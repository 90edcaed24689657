package com.evtario.appbase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtario.appbase.R;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.seldavio.utils.ImageUtils;

import de.greenrobot.event.EventBus;

/**
 * Page state view shown in place of a screen's content: no network, a failed request, or no data.
 * The reload button posts a PageStatusReloadEvent unless the screen sets its own listener.
 */
public class PageNullOrErrorView extends LinearLayout {
    private ImageView mImageView;
    private TextView mPromptTextView;
    private TextView mExplainTextView;
    private Button mReloadButton;

    private final View.OnClickListener mDefaultReloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new PageStatusReloadEvent());
        }
    };

    public PageNullOrErrorView(Context context) {
        this(context, null);
    }

    public PageNullOrErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.page_null_or_error_view, this, true);
        mImageView = (ImageView) findViewById(R.id.page_status_image);
        mPromptTextView = (TextView) findViewById(R.id.page_status_prompt);
        mExplainTextView = (TextView) findViewById(R.id.page_status_explain);
        mReloadButton = (Button) findViewById(R.id.page_status_reload);
        mReloadButton.setOnClickListener(mDefaultReloadClickListener);
    }

    public void setReloadClickListener(View.OnClickListener listener) {
        mReloadButton.setOnClickListener(listener);
    }

    public void setReloadBtnVisibility(int visibility) {
        mReloadButton.setVisibility(visibility);
    }

    public void setExplainTvVisibility(int visibility) {
        mExplainTextView.setVisibility(visibility);
    }

    private void show(int imageResId, String prompt, int explainResId, boolean reload) {
        mImageView.setImageResource(imageResId);
        mPromptTextView.setText(prompt);
        if (explainResId != 0) {
            mExplainTextView.setText(explainResId);
            mExplainTextView.setVisibility(VISIBLE);
        } else {
            mExplainTextView.setVisibility(GONE);
        }
        mReloadButton.setVisibility(reload ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public static void showNoInternetView(PageNullOrErrorView view) {
        view.show(R.drawable.page_status_no_network, view.getContext().getString(R.string.page_status_no_network),
                R.string.page_status_no_network_explain, true);
    }

    public static void showResponseErrorView(PageNullOrErrorView view) {
        view.show(R.drawable.page_status_error, view.getContext().getString(R.string.page_status_error),
                R.string.page_status_error_explain, true);
    }

    /**
     * An empty text shows the default "no data" prompt.
     */
    public static void showResponseNullDataView(PageNullOrErrorView view, String text) {
        if (TextUtils.isEmpty(text)) {
            text = view.getContext().getString(R.string.page_status_empty);
        }
        view.show(R.drawable.page_status_empty, text, 0, false);
    }

    /**
     * Like showResponseNullDataView, with the server's own picture when imageUrl is given.
     */
    public static void showResponseEmptyDataView(PageNullOrErrorView view, String text, String imageUrl) {
        showResponseNullDataView(view, text);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.setImage(imageUrl, view.mImageView, R.drawable.page_status_empty);
        }
    }

    /**
     * Hides the state view and shows the content again (content may be null).
     */
    public static void hide(PageNullOrErrorView view, View content) {
        view.setVisibility(GONE);
        if (content != null) {
            content.setVisibility(VISIBLE);
        }
    }
}
