/*
 * Adapter that shows the single status header of an order detail screen inside a delegate-based
 * RecyclerView layout. setData stores three strings on the adapter, and each bind pushes them into
 * the one view holder. The holder hides empty text views and falls back to a bundled background
 * image when no URL is given. setData does not notify the adapter, so the caller must refresh it
 * for new values to appear.
 */
package com.health.patient.consultation.telephone.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;

public class OrderStatusAdapter extends DelegateAdapter.Adapter<OrderStatusAdapter.ViewHolder> {

    private final int layoutResId;
    private final Context context;

    private String statusText;
    private String description;
    private String bgImageUrl;

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView statusTv;
        private TextView descriptionTv;
        private ImageView statusBgIv;

        public ViewHolder(View itemView) {
            super(itemView);
            statusTv = (TextView) ButterKnife.findById(itemView, com.health.im.R.id.status_tv);
            descriptionTv = (TextView) ButterKnife.findById(itemView, com.health.im.R.id.description_tv);
            statusBgIv = (ImageView) ButterKnife.findById(itemView, R.id.status_bg_iv);
        }

        private void refreshUI(String statusText, String description, String bgImageUrl) {
            refreshTextView(statusTv, statusText);
            refreshTextView(descriptionTv, description);
            refreshBg(bgImageUrl);
        }

        private void refreshTextView(TextView textView, String content) {
            // Empty covers both null and ""; the other branch sets VISIBLE again because a holder
            // hidden on one bind can be rebound with text.
            if (TextUtils.isEmpty(content)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
            }
        }

        private void refreshBg(String bgImageUrl) {
            if (TextUtils.isEmpty(bgImageUrl)) {
                // A null or empty URL is replaced with a URL form of the local pending-payment
                // drawable, so the image loader always gets a non-empty source.
                bgImageUrl = ImageUtils.translateDrawableToUrl(R.mipmap.bg_order_detail_pending_payment);
            }
            ImageUtils.setHospitalImage(bgImageUrl, statusBgIv);
        }
    }

    public OrderStatusAdapter(Context context) {
        this.layoutResId = R.layout.tc_order_status_view;
        this.context = context;
    }

    public void setData(String statusText, String description, String bgImageUrl) {
        this.statusText = statusText;
        this.description = description;
        this.bgImageUrl = bgImageUrl;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches getItemCount.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(statusText, description, bgImageUrl);
    }

    @Override
    public int getItemCount() {
        // Always one row, even before setData; in that case the holder hides both texts and shows
        // the fallback background.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so every item of this adapter shares
        // one type.
        return layoutResId;
    }

}
