/*
 * RecyclerView adapter that holds an ordered list of cards and registers itself as an observer of
 * each card's provider. The view type for a position is the provider's layout id, which
 * onCreateViewHolder inflates directly, and binding is delegated to the provider's render. When a
 * provider notifies, update finds every card that uses that provider and marks those rows as
 * changed.
 */
package com.peldavan.materialList.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldavan.materialList.card.Card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Cards of a MaterialListView. Each card is inflated from its provider's layout and rendered by
 * its provider; a provider's notifyDataSetChanged() redraws its cards.
 */
public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.ViewHolder> implements Observer {
    private final RecyclerView mRecyclerView;
    private final List<Card> mCards = new ArrayList<>();

    public MaterialListAdapter(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void add(@NonNull Card card) {
        // Appends the card and scrolls to it.
        add(mCards.size(), card, true);
    }

    public void add(@NonNull Card card, boolean scroll) {
        add(mCards.size(), card, scroll);
    }

    public void add(int position, @NonNull Card card) {
        add(position, card, true);
    }

    /**
     * @param scroll whether the list scrolls to the added card
     */
    public void add(int position, @NonNull Card card, boolean scroll) {
        // position must lie between 0 and the current card count; otherwise List.add throws
        // IndexOutOfBoundsException.
        mCards.add(position, card);
        // Observable keeps one registration per observer, so several cards sharing a provider
        // register this adapter only once.
        card.getProvider().addObserver(this);
        notifyItemInserted(position);
        if (scroll) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    public void addAll(@NonNull Collection<Card> cards) {
        for (Card card : cards) {
            mCards.add(card);
            card.getProvider().addObserver(this);
        }
        // One full refresh follows the loop, with no scrolling.
        notifyDataSetChanged();
    }

    public void clearAll() {
        for (Card card : mCards) {
            card.getProvider().deleteObserver(this);
        }
        mCards.clear();
        notifyDataSetChanged();
    }

    /**
     * @return the index of the first card equal to the given one, -1 if none
     */
    public int getPosition(@NonNull Card card) {
        // Uses Card.equals, so a probe card with an equal tag finds the card. A card without a tag
        // is found only as the same instance.
        return mCards.indexOf(card);
    }

    public Card getCard(int position) {
        return mCards.get(position);
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This layout id reaches onCreateViewHolder as layoutId and is inflated there.
        return mCards.get(position).getProvider().getLayout();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Card card = mCards.get(position);
        card.getProvider().render(holder.itemView, card);
    }

    @Override
    public void update(Observable provider, Object arg) {
        // All cards are scanned because one provider can back several positions.
        for (int i = 0; i < mCards.size(); i++) {
            if (mCards.get(i).getProvider() == provider) {
                notifyItemChanged(i);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
