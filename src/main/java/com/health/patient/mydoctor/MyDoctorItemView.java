/*
 * One doctor row. The constructor inflates my_doctor_item into this view and looks up its four
 * child views once. setDoctor fills them and keeps the DoctorInfo so that getDoctor can return it
 * when the row is tapped.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.app.SNSItemView;

/**
 * Doctor row: avatar, name, title and department.
 */
public class MyDoctorItemView extends SNSItemView {
    private DoctorInfo mDoctorInfo;
    private ImageView mAvatar;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvDepartment;

    public MyDoctorItemView(Context context) {
        super(context);
        // Inflated with this view as parent, so the layout's views become its children; the ids
        // come from com.health.im.R.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.my_doctor_item, this);
        mAvatar = (ImageView) convertView.findViewById(com.health.im.R.id.avatar);
        tvName = (TextView) convertView.findViewById(com.health.im.R.id.doctor_name);
        tvTitle = (TextView) convertView.findViewById(com.health.im.R.id.doctor_title);
        tvDepartment = (TextView) convertView.findViewById(com.health.im.R.id.department);
    }

    public void setDoctor(DoctorInfo info) {
        // Stored first so that getDoctor returns the doctor now shown, even after the row is
        // recycled for another position.
        mDoctorInfo = info;
        // pro_default_160 is passed as the fallback image for the avatar.
        ImageUtils.setRoundAvatar(info.getAvatar(), mAvatar, R.drawable.pro_default_160);
        tvName.setText(info.getDoctor_name());
        tvTitle.setText(info.getTitle());
        tvDepartment.setText(info.getDepartment_name());
    }

    public DoctorInfo getDoctor() {
        return mDoctorInfo;
    }
}
