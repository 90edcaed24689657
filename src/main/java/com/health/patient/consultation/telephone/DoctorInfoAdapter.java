/*
 * Feeds one doctor into a single-cell section of a DelegateAdapter list. A layout id chosen by the
 * caller is used both for inflation and as the view type. The item count follows doctorInfo, so
 * the section stays empty until a doctor is set, and on bind the holder fills its views from that
 * doctor.
 */
package com.health.patient.consultation.telephone;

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
import com.google.common.base.Strings;
import com.huabei.ligong.R;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.UiUtils;
import com.seldavio.utils.ImageUtils;

/**
 * Single-item section showing the consulted doctor: avatar, name, title, department, hospital.
 */
public class DoctorInfoAdapter extends DelegateAdapter.Adapter<DoctorInfoAdapter.ViewHolder> {
    private final Context context;
    private final int layoutResId;
    private DoctorInfo doctorInfo;

    public DoctorInfoAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * Sends no change notice; the activity sets the doctor before the section goes into the
     * DelegateAdapter.
     */
    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Builds a new helper for the single item on each call.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.refreshUI(doctorInfo);
    }

    @Override
    public int getItemCount() {
        // Zero while doctorInfo is null, which keeps refreshUI from being called with a null
        // doctor.
        return doctorInfo == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The caller's layout id is the view type, so sections built with different layouts do not
        // share holders.
        return layoutResId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarIv;
        private final TextView nameTv;
        private final TextView jobTitleTv;
        private final TextView departmentTv;
        private final TextView hospitalNameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The avatar and department ids come from com.health.im.R and the other three from
            // this app's R; the passed layout must contain all five.
            avatarIv = ButterKnife.findById(itemView, com.health.im.R.id.avatar);
            nameTv = ButterKnife.findById(itemView, R.id.name);
            jobTitleTv = ButterKnife.findById(itemView, R.id.job_title);
            departmentTv = ButterKnife.findById(itemView, com.health.im.R.id.department);
            hospitalNameTv = ButterKnife.findById(itemView, R.id.hospital_name);
        }

        private void refreshUI(DoctorInfo doctor) {
            // A null or empty avatar sets the default image directly; otherwise the image loads
            // with the default as its fallback. The text fields turn null into "", so a missing
            // value clears the view.
            if (TextUtils.isEmpty(doctor.getAvatar())) {
                avatarIv.setImageResource(UiUtils.getDefaultAvatarForDoctor());
            } else {
                ImageUtils.setAvatar(doctor.getAvatar(), avatarIv, UiUtils.getDefaultAvatarForDoctor());
            }
            nameTv.setText(Strings.nullToEmpty(doctor.getDoctor_name()));
            jobTitleTv.setText(Strings.nullToEmpty(doctor.getTitle()));
            departmentTv.setText(Strings.nullToEmpty(doctor.getDepartment_name()));
            hospitalNameTv.setText(Strings.nullToEmpty(doctor.getHospital_name()));
        }
    }
}
