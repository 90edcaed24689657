/*
 * Supplies one divider row for a vlayout DelegateAdapter list: a spacer block with an optional
 * line above and below. A Builder collects the height, line visibility and colours, with defaults
 * taken from app resources. build hands that same Builder to the adapter, and each bind reads it
 * to size the row and apply backgrounds. The adapter always reports exactly one item, laid out by
 * a SingleLayoutHelper.
 */
package com.evtario.appbase.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.evtario.appbase.R;

/**
 * 使用VLayout时，可以使用这个adapter，列表中item之间的一道分割view。并且支持设置上划线、下划线和背景色
 */
public class CommonDividerViewAdapter extends DelegateAdapter.Adapter<CommonDividerViewAdapter.ViewHolder> {
    /**
     * The Builder is kept, not copied, so setters called on it after build take effect at the next
     * bind.
     */
    private Builder builder;
    private final int layoutResId;
    private LayoutHelper linearLayoutHelper;

    private CommonDividerViewAdapter(Builder builder) {
        this.builder = builder;
        linearLayoutHelper = new SingleLayoutHelper();
        layoutResId = R.layout.common_divider_view;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the Builder's context and attaches to parent only to get layout params.
        return new ViewHolder(LayoutInflater.from(builder.context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(builder);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id as the view type, so held views are recycled only among items that
        // use this same layout.
        return layoutResId;
    }

    public static class Builder {
        private final Context context;
        /**
         * Both lines are shown by default.
         */
        private boolean showUpperLineView = true;
        private boolean showLowerLineView = true;
        private int height;
        private int upperLineViewBgResId;
        private int lowerLineViewBgResId;
        private int dividerLayoutBgResId;


        public Builder(Context context) {
            this.context = context;
            // The default height is the dimen_dp_6 resource converted to whole pixels, which is
            // the unit LayoutParams.height expects.
            height = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_6);
            upperLineViewBgResId = R.color.span_line_color;
            lowerLineViewBgResId = R.color.span_line_color;
            dividerLayoutBgResId = R.color.default_bg;
        }

        public boolean isShowUpperLineView() {
            return showUpperLineView;
        }

        public Builder setShowUpperLineView(boolean showUpperLineView) {
            this.showUpperLineView = showUpperLineView;
            return this;
        }

        public boolean isShowLowerLineView() {
            return showLowerLineView;
        }

        public Builder setShowLowerLineView(boolean showLowerLineView) {
            this.showLowerLineView = showLowerLineView;
            return this;
        }

        public int getUpperLineViewBgResId() {
            return upperLineViewBgResId;
        }

        /**
         * 设置上划线的颜色。0表示不设置，默认颜色[R.color.span_line_color]
         */
        public Builder setUpperLineViewBgResId(int upperLineViewBgResId) {
            this.upperLineViewBgResId = upperLineViewBgResId;
            return this;
        }

        public int getLowerLineViewBgResId() {
            return lowerLineViewBgResId;
        }

        /**
         * 设置下划线的颜色。0表示不设置，默认颜色[R.color.span_line_color]
         */
        public Builder setLowerLineViewBgResId(int lowerLineViewBgResId) {
            this.lowerLineViewBgResId = lowerLineViewBgResId;
            return this;
        }

        public int getDividerLayoutBgResId() {
            return dividerLayoutBgResId;
        }

        /**
         * 设置背景色，0表示不设置，默认颜色[R.color.default_bg]
         */
        public Builder setDividerLayoutBgResId(int dividerLayoutBgResId) {
            this.dividerLayoutBgResId = dividerLayoutBgResId;
            return this;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Takes pixels, which are written straight into the row's LayoutParams; no dimension
         * resource is resolved here.
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 构建CommonDividerViewAdapter
         */
        public CommonDividerViewAdapter build() {
            return new CommonDividerViewAdapter(this);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View dividerRl;
        private final TextView upperLineView;
        private final TextView lowerLineView;

        public ViewHolder(View itemView) {
            super(itemView);
            dividerRl = ButterKnife.findById(itemView, R.id.common_divider_rl);
            upperLineView = (TextView) ButterKnife.findById(itemView, R.id.upper_line_view);
            lowerLineView = (TextView) ButterKnife.findById(itemView, R.id.lower_line_view);
        }

        public void refreshUI(Builder builder) {
            ViewGroup.LayoutParams layoutParams = dividerRl.getLayoutParams();
            // Height is set on every bind because a held view may come from another instance of
            // this adapter that has a different Builder but the same view type.
            layoutParams.height = builder.height;
            dividerRl.setLayoutParams(layoutParams);

            setBackgroundResource(dividerRl, builder.getDividerLayoutBgResId());

            if (builder.isShowUpperLineView()) {
                upperLineView.setVisibility(View.VISIBLE);
                setBackgroundResource(upperLineView, builder.getUpperLineViewBgResId());
            } else {
                // GONE removes the line from the layout instead of only hiding it.
                upperLineView.setVisibility(View.GONE);
            }


            if (builder.isShowLowerLineView()) {
                lowerLineView.setVisibility(View.VISIBLE);
                setBackgroundResource(lowerLineView, builder.getLowerLineViewBgResId());
            } else {
                lowerLineView.setVisibility(View.GONE);
            }
        }

        /**
         * Treats 0 as not set. For example, setUpperLineViewBgResId(0) keeps the line visible with
         * the layout's own background, or, on a reused view, whatever background an earlier bind
         * applied.
         */
        private void setBackgroundResource(View targetView, int bgResId) {
            if (bgResId != 0) {
                targetView.setBackgroundResource(bgResId);
            }
        }
    }
}
