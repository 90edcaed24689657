/*
 * Holds a card's display settings and renders them into the card's inflated view. It extends
 * Observable so that adapters showing the card can redraw it when its data changes. Card.Builder
 * calls setup with its context and itself, the fluent setters return the subclass type T for
 * chaining, and endConfig hands back the builder for build(). render fills in the title and
 * subtitle, shows or hides the divider, optionally sets a top margin, and then runs each
 * registered action on its view.
 */
package com.peldavan.materialList.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.appbase.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Configures and renders one card: its layout, title (R.id.title), subtitle (R.id.subtitle),
 * divider (R.id.divider) and the actions bound to view ids. Subclasses add their own data and
 * call notifyDataSetChanged() so a list showing the card draws it again.
 */
public class CardProvider<T extends CardProvider> extends Observable {
    private Context mContext;
    private Card.Builder mBuilder;
    private int mLayoutId;
    private String mTitle;
    private int mTitleColorRes;
    private String mSubtitle;
    private int mSubtitleColorRes;
    private boolean mDividerVisible;
    private boolean mDisplayCardLayoutMarginTop;
    /**
     * Keyed by view id, so a second action for the same id replaces the first. Insertion order is
     * the order in which render runs the actions.
     */
    private final Map<Integer, Action> mActions = new LinkedHashMap<>();

    /**
     * Package-private: only Card.Builder.withProvider calls this, so getContext and endConfig
     * return null for a provider that was not passed through a builder.
     */
    void setup(Context context, Card.Builder builder) {
        mContext = context;
        mBuilder = builder;
    }

    public Context getContext() {
        return mContext;
    }

    public Card.Builder endConfig() {
        return mBuilder;
    }

    /**
     * MaterialListAdapter also uses the layout id as the view type, so cards with the same layout
     * share recycled views.
     */
    public int getLayout() {
        return mLayoutId;
    }

    @SuppressWarnings("unchecked")
    public T setLayout(int layoutId) {
        mLayoutId = layoutId;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        // Title and subtitle changes notify observers. The color, divider, margin and action
        // setters do not, so their changes show only when the card is next bound.
        notifyDataSetChanged();
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setTitleResourceColor(int colorRes) {
        mTitleColorRes = colorRes;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        notifyDataSetChanged();
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSubtitleResourceColor(int colorRes) {
        mSubtitleColorRes = colorRes;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDividerVisible(boolean visible) {
        mDividerVisible = visible;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDisplayCardLayoutMarginTop(boolean display) {
        mDisplayCardLayoutMarginTop = display;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addAction(int viewId, @NonNull Action action) {
        mActions.put(viewId, action);
        return (T) this;
    }

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing unless the
     * changed flag is set.
     */
    public void notifyDataSetChanged() {
        setChanged();
        notifyObservers();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(View view, int id, Class<V> type) {
        return (V) view.findViewById(id);
    }

    public void render(@NonNull View view, @NonNull Card card) {
        setText(findViewById(view, R.id.title, TextView.class), mTitle, mTitleColorRes);
        setText(findViewById(view, R.id.subtitle, TextView.class), mSubtitle, mSubtitleColorRes);

        View divider = findViewById(view, R.id.divider, View.class);
        if (divider != null) {
            divider.setVisibility(mDividerVisible ? View.VISIBLE : View.GONE);
        }

        if (mDisplayCardLayoutMarginTop && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin =
                    view.getResources().getDimensionPixelSize(R.dimen.card_layout_margin_top);
        }

        for (Map.Entry<Integer, Action> entry : mActions.entrySet()) {
            // View ids that are missing from the layout are skipped.
            View actionView = view.findViewById(entry.getKey());
            if (actionView != null) {
                entry.getValue().onRender(actionView, card);
            }
        }
    }

    private void setText(TextView textView, String text, int colorRes) {
        if (textView != null) {
            // The view's original text colors are stored once, in a tag keyed by the view's own
            // id. A color resource of 0 then restores them, even on a recycled view that an
            // earlier card tinted.
            if (textView.getTag(textView.getId()) == null) {
                textView.setTag(textView.getId(), textView.getTextColors());
            }
            textView.setText(text);
            if (colorRes != 0) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
            } else {
                textView.setTextColor((ColorStateList) textView.getTag(textView.getId()));
            }
        }
    }
}
