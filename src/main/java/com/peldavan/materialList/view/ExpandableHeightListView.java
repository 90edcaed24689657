package com.peldavan.materialList.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card list's name for com.seldafen.widget.ExpandableHeightListView: once expanded it takes
 * the height of all its rows.
 */
public class ExpandableHeightListView extends com.seldafen.widget.ExpandableHeightListView {

    /**
     * The constructors only pass through, so layouts can name this class under the card list's
     * package.
     */
    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
