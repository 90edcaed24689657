/*
 * Card provider that first runs the base render and then configures the layout's GridView with the
 * column count, spacing and item click listener before setting the adapter. Only setAdapter
 * notifies observers; the other settings apply on the next bind.
 */
package com.peldavan.materialList.card.provider;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.evtario.appbase.R;
import com.seldafen.widget.ExpandableHeightGridView;

/**
 * Card showing the items of an adapter in the GridView R.id.gridview of its layout; an
 * ExpandableHeightGridView there grows to show every row.
 */
public class ExpandableGridCardProvider extends CardProvider<ExpandableGridCardProvider> {
    private ListAdapter mAdapter;
    /**
     * Defaults to one column, so without setNumColumn the grid lays its items out as a single
     * column.
     */
    private int mNumColumns = 1;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public ExpandableGridCardProvider setNumColumn(int numColumns) {
        mNumColumns = numColumns;
        return this;
    }

    public ExpandableGridCardProvider setHorizontalSpacing(int spacing) {
        mHorizontalSpacing = spacing;
        return this;
    }

    public ExpandableGridCardProvider setVerticalSpacing(int spacing) {
        mVerticalSpacing = spacing;
        return this;
    }

    public ExpandableGridCardProvider setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public ExpandableGridCardProvider setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        // The base render has already run, so the title, divider and actions are applied even when
        // the layout has no grid.
        GridView gridView = findViewById(view, R.id.gridview, GridView.class);
        if (gridView == null) {
            return;
        }
        gridView.setNumColumns(mNumColumns);
        gridView.setHorizontalSpacing(mHorizontalSpacing);
        gridView.setVerticalSpacing(mVerticalSpacing);
        gridView.setOnItemClickListener(mOnItemClickListener);
        if (gridView instanceof ExpandableHeightGridView) {
            ((ExpandableHeightGridView) gridView).setExpanded(true);
        }
        // The adapter is set again on each bind, attaching it to whichever view is recycled for
        // this card. A null adapter leaves the grid empty.
        gridView.setAdapter(mAdapter);
    }
}
