/*
 * Card provider that first runs the base render and then puts its adapter into the layout's
 * ListView, expanding the list when it is an ExpandableHeightListView.
 */
package com.peldavan.materialList.card.provider;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.seldafen.widget.ExpandableHeightListView;
import com.evtario.appbase.R;

/**
 * Card showing the rows of an adapter in the ListView R.id.listView of its layout; an
 * ExpandableHeightListView there grows to show every row.
 */
public class ListCardProvider extends CardProvider<ListCardProvider> {
    private ListAdapter mAdapter;

    public ListCardProvider setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // Observers are notified so that a card already in a list redraws with the new adapter.
        notifyDataSetChanged();
        return this;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        // Layouts without R.id.listView get only the base render: title, subtitle, divider and
        // actions.
        ListView listView = findViewById(view, R.id.listView, ListView.class);
        if (listView != null) {
            if (listView instanceof ExpandableHeightListView) {
                ((ExpandableHeightListView) listView).setExpanded(true);
            }
            listView.setAdapter(mAdapter);
        }
    }
}
