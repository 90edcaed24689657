/*
 * Turns a list of label and value pairs into rows for a vlayout DelegateAdapter, using the layout
 * and LayoutHelper the caller passes in. Each bind hands one DisplayItemData to its row. The row
 * hides itself when the data or both texts are missing; otherwise it fills the two texts and
 * colours the value according to the highlight flag.
 */
package com.evtario.appbase.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.google.common.base.Strings;
import com.evtario.appbase.R;
import com.seldafen.util.Logger;

import java.util.List;

public class DisplayItemAdapter extends DelegateAdapter.Adapter<DisplayItemAdapter.ViewHolder> {

    public static final String TAG = DisplayItemAdapter.class.getSimpleName();
    private final Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutResId;
    private List<DisplayItemData> itemDataList;

    public DisplayItemAdapter(Context context, int layoutResId, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutResId = layoutResId;
    }

    /**
     * Only swaps the reference, without copying the list, and calls no notify method.
     */
    public void setItemDataList(List<DisplayItemData> itemDataList) {
        this.itemDataList = itemDataList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(context, itemDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before data is set.
        return itemDataList == null ? 0 : itemDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id, so rows built from this layout are recycled only with each other.
        return layoutResId;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView leftTextView;
        private TextView rightTextView;
        private RelativeLayout displayItemLl;

        public ViewHolder(View itemView) {
            super(itemView);
            leftTextView = (TextView) ButterKnife.findById(itemView, R.id.left_tv);
            rightTextView = (TextView) ButterKnife.findById(itemView, R.id.right_tv);
            displayItemLl = (RelativeLayout) ButterKnife.findById(itemView, R.id.display_item_ll);
        }

        public void setData(Context context, DisplayItemData itemData) {
            if (itemData == null) {
                Logger.e(TAG, "itemData is null!");
                displayItemLl.setVisibility(View.GONE);
            } else if (Strings.isNullOrEmpty(itemData.getLeftTvText()) && Strings.isNullOrEmpty(itemData.getRightTvText())) {
                // Hides the row when both texts are null or empty. One text is enough to show it:
                // for example, left "Total" with right null shows "Total" and an empty value.
                displayItemLl.setVisibility(View.GONE);
            } else {
                displayItemLl.setVisibility(View.VISIBLE);
                // nullToEmpty also clears any text left from data previously bound to a recycled
                // row.
                leftTextView.setText(Strings.nullToEmpty(itemData.getLeftTvText()));
                rightTextView.setText(Strings.nullToEmpty(itemData.getRightTvText()));

                // Colour is set on both branches so a recycled row never keeps an earlier
                // highlight. Each value is a colour resource id resolved through the view's
                // context.
                if (itemData.isHighLight()) {
                    rightTextView.setTextColor(rightTextView.getContext().getResources().getColor(itemData.getRightHighLightTextColorResId()));
                } else {
                    rightTextView.setTextColor(rightTextView.getContext().getResources().getColor(itemData.getRightCommonTextColorResId()));
                }
            }
        }
    }
}
