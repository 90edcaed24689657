/*
 * Reuses the RecyclerView pull-to-refresh behaviour but makes the refreshable view a
 * MaterialListView, created from the context alone without the XML attributes.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.peldavan.materialList.view.MaterialListView;

/**
 * Pull-to-refresh wrapper whose refreshable view is a MaterialListView of cards.
 */
public class PullToRefreshMaterialListView extends PullToRefreshRecyclerView {

    public PullToRefreshMaterialListView(Context context) {
        super(context);
    }

    public PullToRefreshMaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new MaterialListView(context);
    }
}
