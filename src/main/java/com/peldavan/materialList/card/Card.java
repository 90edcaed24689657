package com.peldavan.materialList.card;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * One card of a MaterialListView: the provider that renders it and an optional tag. Cards with
 * equal tags are equal, so a card in the list can be found with a probe card of the same tag.
 */
public class Card {
    private final CardProvider mProvider;
    private Object mTag;

    protected Card(@NonNull Builder builder) {
        mProvider = builder.mProvider;
        mTag = builder.mTag;
    }

    public CardProvider getProvider() {
        return mProvider;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A card without a tag equals only itself. Two cards with equal tags are equal even when
        // their providers differ.
        return o instanceof Card && mTag != null && mTag.equals(((Card) o).mTag);
    }

    @Override
    public int hashCode() {
        // Matches equals: untagged cards hash by identity, tagged ones by their tag. The tag must
        // not change while the card is a key in a hash-based collection.
        return mTag == null ? System.identityHashCode(this) : mTag.hashCode();
    }

    /**
     * new Builder(context).setTag(..).withProvider(provider) configures the provider, whose
     * endConfig() returns here for build().
     */
    public static class Builder {
        private final Context mContext;
        private CardProvider mProvider;
        private Object mTag;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setTag(Object tag) {
            mTag = tag;
            return this;
        }

        /**
         * Returns the provider, not the builder, so the provider's setters chain and endConfig()
         * leads back. The provider gets this builder's context.
         */
        public <T extends CardProvider> T withProvider(@NonNull T provider) {
            mProvider = provider;
            provider.setup(mContext, this);
            return provider;
        }

        public Card build() {
            // Without withProvider() the card is built with a null provider.
            return new Card(this);
        }
    }
}
