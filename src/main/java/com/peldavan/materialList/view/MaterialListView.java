/*
 * RecyclerView whose constructors install a vertical LinearLayoutManager and a
 * MaterialListAdapter, so cards can be added right after inflation.
 */
package com.peldavan.materialList.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical list of cards; cards are added and removed through getAdapter().
 */
public class MaterialListView extends RecyclerView {

    public MaterialListView(Context context) {
        this(context, null);
    }

    public MaterialListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MaterialListAdapter(this));
    }

    @Override
    public MaterialListAdapter getAdapter() {
        // The cast holds only while the adapter set in the constructor is in place; any other
        // adapter type makes it fail.
        return (MaterialListAdapter) super.getAdapter();
    }
}
