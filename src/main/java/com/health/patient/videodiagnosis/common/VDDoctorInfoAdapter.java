/*
 * Shows one doctor's summary card as a vlayout DelegateAdapter section with a single item, filled
 * from a VDDoctorInfo fixed at construction. Binding copies the doctor's fields into the
 * ViewHolder's views and registers the adapter itself as the click listener of the whole card. A
 * tap therefore reaches the optional Callback with that same VDDoctorInfo, and showRightIcon only
 * toggles the arrow's visibility.
 */
package com.health.patient.videodiagnosis.common;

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
import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.util.UiUtils;

public class VDDoctorInfoAdapter extends DelegateAdapter.Adapter<VDDoctorInfoAdapter.ViewHolder> implements View.OnClickListener {

    private final int layoutResId;
    private final Context context;
    private final VDDoctorInfo doctorInfo;
    private final boolean showRightIcon;
    private Callback callback;

    /**
     * @param showRightIcon true:右侧出现箭头图标 false:隐藏箭头图标
     */
    public VDDoctorInfoAdapter(Context context, VDDoctorInfo doctorInfo, boolean showRightIcon) {
        this.context = context;
        this.doctorInfo = doctorInfo;
        this.showRightIcon = showRightIcon;
        this.layoutResId = R.layout.video_diagnosis_doctor_info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out this section's single item on its own.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(context);
        View view = inf.inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is ignored because the card always shows the constructor's doctorInfo,
        // which must be non-null since refreshUI reads it without a check.
        holder.refreshUI(doctorInfo, showRightIcon);
        // The listener is set again on every bind; onClick ignores which view was tapped and
        // reports the adapter's one doctor.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one card.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type gives this card a type distinct from sections built
        // from other layouts.
        return layoutResId;
    }

    @Override
    public void onClick(View v) {
        // Taps that happen before setCallback has been called are dropped.
        if (callback != null) {
            callback.onDoctorClick(doctorInfo);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looks up all views once at creation; the avatar, department and description ids come from
     * com.health.im.R, so the layout must use those ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarIv;
        private TextView nameTv;
        private TextView jobTitleTv;
        private TextView departmentTv;
        private TextView hospitalNameTv;
        private TextView priceTv;
        private TextView descriptionTv;
        private ImageView rightArrowIv;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarIv = ButterKnife.findById(itemView, com.health.im.R.id.avatar);
            nameTv = ButterKnife.findById(itemView, R.id.name);
            jobTitleTv = ButterKnife.findById(itemView, R.id.job_title);
            departmentTv = ButterKnife.findById(itemView, com.health.im.R.id.department);
            hospitalNameTv = ButterKnife.findById(itemView, R.id.hospital_name);
            priceTv = ButterKnife.findById(itemView, R.id.price);
            descriptionTv = ButterKnife.findById(itemView, com.health.im.R.id.description);
            rightArrowIv = ButterKnife.findById(itemView, R.id.right_arrow_iv);
        }

        private void refreshUI(VDDoctorInfo doctorInfo, boolean showRightIcon) {
            String doctorAvatar = doctorInfo.getAvatar();
            // An empty avatar url shows the default doctor avatar directly; otherwise ImageUtils
            // loads the url and is passed the same default avatar.
            if (TextUtils.isEmpty(doctorAvatar)) {
                avatarIv.setImageResource(UiUtils.getDefaultAvatarForDoctor());
            } else {
                ImageUtils.setAvatar(doctorAvatar, avatarIv, UiUtils.getDefaultAvatarForDoctor());
            }

            String name = doctorInfo.getDoctor_name();
            // Each text view is always set, to "" for null or empty values, so no view keeps text
            // from an earlier bind.
            this.nameTv.setText(TextUtils.isEmpty(name) ? "" : name);

            String title = doctorInfo.getTitle();
            this.jobTitleTv.setText(TextUtils.isEmpty(title) ? "" : title);

            String departmentName = doctorInfo.getDepartment_name();
            this.departmentTv.setText(TextUtils.isEmpty(departmentName) ? "" : departmentName);

            String hospitalName = doctorInfo.getHospital_name();
            this.hospitalNameTv.setText(TextUtils.isEmpty(hospitalName) ? "" : hospitalName);

            String priceText = doctorInfo.getPrice();
            this.priceTv.setText(TextUtils.isEmpty(priceText) ? "" : priceText);

            // The description view is filled from getRegNumText.
            String description = doctorInfo.getRegNumText();
            this.descriptionTv.setText(TextUtils.isEmpty(description) ? "" : description);

            // GONE rather than INVISIBLE, so a hidden arrow takes no space.
            if (showRightIcon) {
                this.rightArrowIv.setVisibility(View.VISIBLE);
            } else {
                this.rightArrowIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface Callback {
        void onDoctorClick(VDDoctorInfo doctorInfo);
    }

}
