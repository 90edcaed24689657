/*
 * Renders a list of title and subtitle rows as one vlayout DelegateAdapter section, using a
 * LayoutHelper supplied by the caller. A single VerticalDisplayItemData is wrapped in a
 * one-element list, so both constructors share the same list-based binding. Each bind hides
 * whichever text is empty. When the item carries a VerticalDisplayItemViewConfig, the bind also
 * applies its font size, colours and subtitle gravity; nonzero ids override the layout's styling
 * and 0 keeps it.
 */
package com.health.patient.videodiagnosis.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直方向展示名称与对一个中文解释
 */
public class VerticalDisplayInfoItemAdapter extends DelegateAdapter.Adapter<VerticalDisplayInfoItemAdapter.ViewHolder> {

    public static final String TAG = VerticalDisplayInfoItemAdapter.class.getSimpleName();

    private final int layoutResId;
    private final Context context;
    private final List<VerticalDisplayItemData> itemDataList;
    /**
     * Returned as-is from onCreateLayoutHelper, so the caller decides how the rows are arranged.
     */
    private final LayoutHelper layoutHelper;

    public VerticalDisplayInfoItemAdapter(Context context, VerticalDisplayItemData itemData, LayoutHelper layoutHelper) {
        this(context, convertToList(itemData), layoutHelper);
    }

    private static List<VerticalDisplayItemData> convertToList(VerticalDisplayItemData itemData) {
        // A capacity of 1 fits the single item; a null itemData still becomes one element, which
        // setData logs and skips.
        List<VerticalDisplayItemData> list = new ArrayList<VerticalDisplayItemData>(1);
        list.add(itemData);
        return list;
    }

    public VerticalDisplayInfoItemAdapter(Context context, List<VerticalDisplayItemData> itemDataList, LayoutHelper layoutHelper) {
        this.context = context;
        // The list is stored by reference, so changes made to it later show only after the adapter
        // is notified.
        this.itemDataList = itemDataList;
        this.layoutHelper = layoutHelper;
        this.layoutResId = R.layout.vertical_display_info_item_view;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(context);
        View view = inf.inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes directly into itemDataList, whose size getItemCount reports.
        holder.setData(context, itemDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty section instead of failing.
        return itemDataList == null ? 0 : itemDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTextView;
        private TextView subtitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = ButterKnife.findById(itemView, R.id.title_tv);
            subtitleTextView = ButterKnife.findById(itemView, R.id.subtitle_tv);
        }

        public void setData(Context context, VerticalDisplayItemData itemData) {
            // A null entry leaves the holder's views exactly as an earlier bind set them.
            if (itemData == null) {
                Logger.e(TAG, "itemData is null!");
                return;
            }

            String title = itemData.getTitleTvText();
            // Empty text hides the view with GONE so the row collapses; getTitleTvText never
            // returns null.
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }

            String subTitle = itemData.getSubtitleTvText();
            if (TextUtils.isEmpty(subTitle)) {
                subtitleTextView.setVisibility(View.GONE);
            } else {
                subtitleTextView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(subTitle);
            }

            // Without a config, the layout's own size, colours and gravity remain.
            VerticalDisplayItemViewConfig viewConfig = itemData.getViewConfig();
            if (viewConfig != null) {
                int fontSizeResId = viewConfig.getFontSizeResId();
                // One size id sets both texts; getDimension returns pixels, so COMPLEX_UNIT_PX
                // avoids scaling the size again.
                if (fontSizeResId != 0) {
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResId));
                    subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(fontSizeResId));
                }
                int titleFontColorResId = viewConfig.getTitleFontColorResId();
                if (titleFontColorResId != 0) {
                    titleTextView.setTextColor(context.getResources().getColor(titleFontColorResId));
                }
                int subtitleFontColorResId = viewConfig.getSubtitleFontColorResId();
                if (subtitleFontColorResId != 0) {
                    subtitleTextView.setTextColor(context.getResources().getColor(subtitleFontColorResId));
                }
                // Gravity is applied whenever a config exists; its default is END |
                // CENTER_VERTICAL.
                subtitleTextView.setGravity(viewConfig.getSubtitleViewGravity());
            }
        }
    }
}
