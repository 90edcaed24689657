/*
 * Renders the description section of an order detail screen as one row inside a vlayout
 * DelegateAdapter. A caller stores the text and a pictures flag through setData, and each bind
 * passes both to the view holder. The holder hides the description and the line above it when the
 * text is null or empty, and shows or hides the line and title above the pictures from the flag.
 */
package com.evtario.appbase.binhai;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.common.base.Strings;
import com.evtario.appbase.R;

public class OrderDetailDescriptionAdapter extends DelegateAdapter.Adapter<OrderDetailDescriptionAdapter.ViewHolder> {

    private final Context context;
    /**
     * Also returned as the view type, so the inflated layout and the reported view type always
     * refer to the same resource.
     */
    private final int layoutResId;
    private String description;
    private boolean isShowPictures = false;

    public OrderDetailDescriptionAdapter(Context context) {
        this.context = context;
        this.layoutResId = R.layout.tc_detail_description_view;
    }

    /**
     * Only stores the values and requests no redraw, so the row shows them after the caller
     * notifies the adapter and the row is bound again.
     */
    public void setData(String description, boolean isShowPictures) {
        this.description = description;
        this.isShowPictures = isShowPictures;
    }

    /**
     * SingleLayoutHelper lays out exactly one item, which matches the count of 1 from
     * getItemCount.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(description, isShowPictures);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * A layout resource id is unique within the app, so using it as the view type keeps this row's
     * type apart from the types of other sub-adapters sharing the same RecyclerView.
     */
    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lineAboveDescriptionTv;
        private TextView descriptionTv;
        private TextView lineAbovePicturesTv;
        private TextView pictureTitleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            lineAboveDescriptionTv = ButterKnife.findById(itemView, R.id.line_above_description_tv);
            descriptionTv = ButterKnife.findById(itemView, R.id.description_tv);
            lineAbovePicturesTv = ButterKnife.findById(itemView, R.id.line_above_pictures_tv);
            pictureTitleTv = ButterKnife.findById(itemView, R.id.picture_title_tv);
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either one hides the text and its
         * line. In the else branch the text is never null, so nullToEmpty passes it through
         * unchanged.
         */
        private void refreshUI(String description, boolean isShowPictures) {
            if (TextUtils.isEmpty(description)) {
                lineAboveDescriptionTv.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.GONE);
            } else {
                lineAboveDescriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setText(Strings.nullToEmpty(description));
            }

            lineAbovePicturesTv.setVisibility(isShowPictures ? View.VISIBLE : View.GONE);
            pictureTitleTv.setVisibility(isShowPictures ? View.VISIBLE : View.GONE);
        }
    }
}
