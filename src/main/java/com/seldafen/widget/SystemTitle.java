/*
 * Inflates the system_title layout into itself in the constructor and keeps references to its six
 * child views. The setters then change the text, listener and visibility of those views. Each
 * element shows as the layout declares until a setter, or hideLeftBtn, changes its visibility.
 */
package com.seldafen.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldafen.R;

/**
 * The title bar every screen layout carries as R.id.system_title: a back button whose text is
 * the previous screen's title, an optional close button, the title, and a right word or icon.
 */
public class SystemTitle extends RelativeLayout {

    private TextView mLeftBtn;
    private TextView mLeftClose;
    private TextView mTitle;
    private TextView mRightWord;
    private ImageView mRightImage;
    private View mBottomLine;

    public SystemTitle(Context context) {
        // Delegates to the two-argument constructor, so inflation and view lookup happen in one
        // place.
        this(context, null);
    }

    public SystemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as parent and attached, so the ids below are looked up in this
        // view's own subtree and must exist in system_title.
        LayoutInflater.from(context).inflate(R.layout.system_title, this);
        mLeftBtn = (TextView) findViewById(R.id.title_left);
        mLeftClose = (TextView) findViewById(R.id.title_left_close);
        mTitle = (TextView) findViewById(R.id.title_name);
        mRightWord = (TextView) findViewById(R.id.right_btn_word);
        mRightImage = (ImageView) findViewById(R.id.right_btn_icon);
        mBottomLine = findViewById(R.id.title_bottom_line);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * An empty text shows the default "back" word.
     */
    public void setLeftBtn(String text, OnClickListener listener) {
        mLeftBtn.setText(TextUtils.isEmpty(text) ? getContext().getString(R.string.back) : text);
        // The listener is replaced on each call; passing null leaves a visible back button that
        // does nothing on tap.
        mLeftBtn.setOnClickListener(listener);
        mLeftBtn.setVisibility(VISIBLE);
    }

    public void hideLeftBtn() {
        // Hides the close button too; a later setLeftBtn shows only the back button again.
        mLeftBtn.setVisibility(GONE);
        mLeftClose.setVisibility(GONE);
    }

    public void setLeftClose(OnClickListener listener) {
        // Independent of the back button: both can be visible at once, each with its own listener.
        mLeftClose.setOnClickListener(listener);
        mLeftClose.setVisibility(VISIBLE);
    }

    /**
     * A null text removes the right word button.
     */
    public void setRightBtn(String text, OnClickListener listener) {
        mRightWord.setText(text);
        mRightWord.setOnClickListener(listener);
        // Only null hides the word; an empty string leaves an empty but clickable button visible.
        mRightWord.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setRightImage(int resId, OnClickListener listener) {
        mRightImage.setImageResource(resId);
        mRightImage.setOnClickListener(listener);
        // Showing the image does not hide the right word button, so both can be visible together.
        mRightImage.setVisibility(VISIBLE);
    }

    public ImageView getRightImage() {
        // Exposed so callers can work on the icon view directly, for example to change its
        // visibility.
        return mRightImage;
    }

    public void setBottomSpanLineColor(int colorRes) {
        // Takes a resource id, not a resolved colour; an ARGB int passed here would be looked up
        // as a resource id.
        mBottomLine.setBackgroundResource(colorRes);
    }
}
