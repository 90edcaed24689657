/*
 * Stand-in for hongyangAndroid flowlayout (com.zhy.view.flowlayout.TagFlowLayout), which no
 * registry serves: a FlowLayout of the adapter's tag views. A click on a tag reports it to the
 * OnTagClickListener, then toggles the tag's selected state.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                    // The selection toggles with no cap on how many tags are selected, where the
                    // library can limit the count with setMaxSelectCount and reports changes to an
                    // OnSelectListener.
                    v.setSelected(!v.isSelected());
                }
            });
            addView(tagView);
        }
        showSelection();
    }

    void showSelection() {
        for (Object position : mTagAdapter.getPreCheckedList()) {
            int i = (Integer) position;
            if (i >= 0 && i < getChildCount()) {
                getChildAt(i).setSelected(true);
            }
        }
    }
}
