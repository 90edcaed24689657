/*
 * A vlayout delegate adapter that shows exactly one bar, made of a description text and an
 * optional action button. `setData` only stores the two texts and an action type. The values take
 * effect at the next bind, so callers must trigger a rebind after changing them. Binding sizes the
 * item to the full screen width and a 48dp height, and stores the action type as the button's tag.
 * A click reads the tag back and forwards it to the registered `Callback`.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.huabei.ligong.R;

/**
 * 视频复诊订单详情Adapter
 */

public class VDDetailSuspensionBarAdapter extends DelegateAdapter.Adapter<VDDetailSuspensionBarAdapter.ViewHolder>
   implements View.OnClickListener {

    private final Context context;
    private final LayoutHelper layoutHelper;
    private final int layoutResId;
    /**
     * `descriptionText`, `actionText` and `actionType` stay null, null and 0 until `setData` is
     * called. A null text hides its view at bind time.
     */
    private String descriptionText;
    private String actionText;
    private int actionType;
    /**
     * Optional. While it is null, button clicks are ignored.
     */
    private Callback callback;

    public VDDetailSuspensionBarAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutResId = R.layout.video_diagnosis_detail_suspension_bar_view;
    }

    public void setData(String descriptionText, String actionText, int actionType) {
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.actionType = actionType;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The width is taken from the display metrics, not from the parent, so the bar always
        // spans the whole screen width. The height is fixed at the 48dp dimension.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_48);
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(width, height);
        holder.itemView.setLayoutParams(layoutParams);
        // `actionType` is boxed to an `Integer` tag so that the single shared click listener can
        // tell which action was bound.
        holder.actionTv.setTag(actionType);
        holder.actionTv.setOnClickListener(this);
        holder.setData(context, descriptionText, actionText);
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes one item, whatever data has been set.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the one view type this adapter ever reports.
        return layoutResId;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // The tag is cast back to `Integer` and unboxed. This relies on `onBindViewHolder`
            // having set it before any click.
            callback.onButtonClick((Integer) v.getTag());
        }
    }

    public interface Callback {
        void onButtonClick(int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView descriptionTv;
        private TextView actionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            descriptionTv = ButterKnife.findById(itemView, com.health.im.R.id.description_tv);
            actionTv = ButterKnife.findById(itemView, R.id.action_tv);
        }

        /**
         * The two texts are handled independently. An empty description hides its view. An empty
         * action text hides the button and styles the description centered, with no padding, in
         * the `color_FF3B30` color. Otherwise the description is start-aligned with 25dp left
         * padding in `color_333333`. Every branch sets its views explicitly, so a recycled holder
         * never keeps a previous bind's visibility or styling.
         */
        public void setData(Context context, String description, String actionText) {
            if (TextUtils.isEmpty(description)) {
                descriptionTv.setVisibility(View.GONE);
            } else {
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setText(description);
            }

            if (TextUtils.isEmpty(actionText)) {
                actionTv.setVisibility(View.GONE);
                descriptionTv.setGravity(Gravity.CENTER);
                descriptionTv.setPadding(0, 0, 0, 0);
                descriptionTv.setTextColor(context.getResources().getColor(com.health.im.R.color.color_FF3B30));
            } else {
                actionTv.setVisibility(View.VISIBLE);
                actionTv.setText(actionText);
                descriptionTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                int paddingLeft = context.getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_25);
                descriptionTv.setPadding(paddingLeft, 0, 0, 0);
                descriptionTv.setTextColor(context.getResources().getColor(com.seldafen.R.color.color_333333));
            }
        }
    }
}
