/*
 * Shows a single line of title text as a one-item section of a vlayout DelegateAdapter. Font size
 * and color are kept as resource ids. They are resolved from the context's resources on every bind
 * and then applied to the holder's TextView. setData changes only the text, which appears at the
 * next bind.
 */
package com.evtario.appbase.common;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evtario.appbase.R;

public class TitleAdapter extends DelegateAdapter.Adapter<TitleAdapter.ViewHolder> {
    private final Context context;

    private final LayoutHelper layoutHelper;

    private final int layoutResId;

    private String title;

    /**
     * A dimension resource id. getDimension turns it into pixels, which is why the holder sets the
     * size with COMPLEX_UNIT_PX.
     */
    private final int fontSizeResId;

    private final int fontColorResId;

    public TitleAdapter(final Context context, String title, final @DimenRes int fontSizeResId,
                        final @ColorRes int fontColorResId, final LayoutHelper layoutHelper) {
        this.context = context;
        this.title = title;
        this.fontSizeResId = fontSizeResId;
        this.fontColorResId = fontColorResId;
        this.layoutHelper = layoutHelper;
        this.layoutResId = R.layout.simple_text_view;
    }

    public void setData(String content) {
        this.title = content;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getDimension returns a pixel value already scaled for the display. For example, 16sp at
        // density 2 and font scale 1 gives 32.0f. getColor resolves the color resource id to an
        // ARGB int.
        holder.setData(title, context.getResources().getDimension(fontSizeResId), context.getResources().getColor(fontColorResId));
    }

    @Override
    public int getItemCount() {
        // Always exactly one item, even when the title is null or empty.
        return 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // The view type equals the layout id, so the single item has that type.
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTextView;

        public ViewHolder(final View itemView) {
            super(itemView);
            titleTextView = (TextView) ButterKnife.findById(itemView, R.id.text_view);
        }

        public void setData(String title, float fontSize, @ColorInt int fontColor) {
            titleTextView.setText(title);
            // The size already came from getDimension in pixels. Passing it with the default sp
            // unit would scale it a second time.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            titleTextView.setTextColor(fontColor);
        }
    }
}
