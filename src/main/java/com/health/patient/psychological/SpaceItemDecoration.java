/*
 * Sets each cell's offsets in a grid so that the outer edges and the gaps between columns are all
 * one space wide, and only the first row gets a top gap.
 */
package com.health.patient.psychological;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView grid item 边距: space around every cell, none doubled between columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // This assumes every item takes one span; spanCount must be positive, or the modulo
        // divides by zero.
        int column = position % spanCount;
        // Multiplying before dividing keeps the integer split even. With space 30 and spanCount 3,
        // the columns get left/right offsets of 30/10, 20/20 and 10/30, so each gap between cells
        // is 10+20 or 20+10, which is 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only positions in the first row get a top offset; every row gets a bottom one, so rows
        // stay one space apart.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
