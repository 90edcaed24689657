/*
 * Shows one row of a vlayout DelegateAdapter: the doctor's written feedback and the heading for
 * the feedback pictures, but not the pictures themselves. setData stores the text and a picture
 * flag, and onBindViewHolder passes them to the holder's refreshUI, which switches the views
 * between VISIBLE and GONE. setData does not notify the adapter, so new values appear only when
 * the row is bound again.
 */
package com.health.patient.consultation.imagetext.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.common.base.Strings;
import com.health.im.R;

/**
 * 处方笺详情中的 “医生反馈”中的疾病描述和其配图的 Adapter
 */
public class DoctorFeedbackDescriptionAdapter
        extends DelegateAdapter.Adapter<DoctorFeedbackDescriptionAdapter.ViewHolder> {
    /**
     * Used only to get a LayoutInflater when the row is created.
     */
    private final Context context;
    /**
     * True when the picture heading and its separator line should show.
     */
    private boolean isShowPictures = false;
    private String description;
    /**
     * The layout id also serves as this row's view type, so every holder for this adapter is
     * inflated from this layout.
     */
    private final int layoutResId;

    public DoctorFeedbackDescriptionAdapter(Context context) {
        this.context = context;
        layoutResId = R.layout.doctor_detail_description_view;
    }

    /**
     * Must be called before the row is bound; otherwise it renders with a null description and the
     * flag false, which hides the whole block.
     */
    public void setData(String description, boolean isShowPictures){
        this.description = description;
        this.isShowPictures = isShowPictures;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches the fixed item count below.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(description, isShowPictures);
    }

    @Override
    public int getItemCount() {
        // The row is always present, even with no text and no pictures; in that case refreshUI
        // collapses it with GONE.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout doctorFeedbackLl;
        private TextView lineAboveDescriptionTv;
        private TextView descriptionTv;
        private TextView lineAbovePicturesTv;
        private TextView pictureTitleTv;

        public ViewHolder(View itemView) {
            super(itemView);

            // findById returns null for an id the layout lacks, which would make refreshUI throw.
            doctorFeedbackLl = ButterKnife.findById(itemView, R.id.doctor_feedback_ll);
            lineAboveDescriptionTv = ButterKnife.findById(itemView, R.id.line_above_description_tv);
            descriptionTv = ButterKnife.findById(itemView, R.id.diagnosis_description_tv);
            lineAbovePicturesTv = ButterKnife.findById(itemView, R.id.line_above_pictures_tv);
            pictureTitleTv = ButterKnife.findById(itemView, R.id.picture_title_tv);
        }

        private void refreshUI(String description, boolean isShowPictures) {

            // An empty or null description hides the text and its line. The container is hidden
            // here too, but may be made visible again below when pictures are flagged.
            if (TextUtils.isEmpty(description)){
                lineAboveDescriptionTv.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.GONE);
                doctorFeedbackLl.setVisibility(View.GONE);
            } else {
                doctorFeedbackLl.setVisibility(View.VISIBLE);
                lineAboveDescriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setText(Strings.nullToEmpty(description));
            }


            // Example: an empty description with pictures flagged hides the text and its line but
            // shows the picture line and title, and the final check keeps the container visible.
            lineAbovePicturesTv.setVisibility(isShowPictures ? View.VISIBLE : View.GONE);
            pictureTitleTv.setVisibility(isShowPictures ? View.VISIBLE : View.GONE);

            // 没有内容的时候，还是不显示这块区域
            doctorFeedbackLl.setVisibility(
                    isShowPictures || !TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
        }
    }
}
