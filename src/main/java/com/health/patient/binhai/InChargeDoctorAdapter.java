/*
 * Binds each InChargeDoctor to a row, colouring the first occurrence of the search keyword in the
 * doctor's name. setFilterStr only stores the keyword and does not refresh the list, so it affects
 * rows bound afterwards. The sign button's text and background follow doctorFlag, and its clicks
 * reach the owner's child-click listener.
 */
package com.health.patient.binhai;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.seldafen.util.UiUtils;

import java.util.ArrayList;

/**
 * Rows of the in-charge doctor search: the doctor, the search word highlighted in the name, and a
 * sign button showing the doctor's signing text (doctorFlag/doctorText).
 */
public class InChargeDoctorAdapter extends BaseQuickAdapter<InChargeDoctor, BaseViewHolder> {

    private String filterStr;

    public InChargeDoctorAdapter() {
        // Starts with an empty list, so addData and getItem work before any setNewData.
        super(R.layout.in_charge_doctor_item, new ArrayList<InChargeDoctor>());
    }

    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, InChargeDoctor doctor) {
        boolean signed = doctor.doctorFlag();
        // A non-empty doctorText wins. Otherwise a signed doctor shows in_charge_doctor_signed,
        // and an unsigned one shows sign. For example, doctorFlag true with empty text gives the
        // signed string on the appointment_cancel_btn background.
        helper.setText(R.id.name, highlight(doctor.getDoctor_name()))
                .setText(R.id.job_title, doctor.getTitle())
                .setText(com.health.im.R.id.department, doctor.getDepartment_name())
                .setText(R.id.hospital_name, doctor.getHospital_name())
                .setText(R.id.sign_tv, TextUtils.isEmpty(doctor.getDoctorText())
                        ? mContext.getString(signed ? R.string.in_charge_doctor_signed : R.string.sign) : doctor.getDoctorText())
                .setBackgroundRes(R.id.sign_tv, signed ? R.color.appointment_cancel_btn : com.health.im.R.color.primary)
                .addOnClickListener(R.id.sign_tv);
        // The third argument is the default doctor avatar that the image call is given alongside
        // the URL.
        ImageView avatar = helper.getView(com.health.im.R.id.avatar);
        ImageUtils.setRoundAvatar(doctor.getAvatar(), avatar, UiUtils.getDefaultAvatarForDoctor());
    }

    private CharSequence highlight(String name) {
        // The match is a case-sensitive substring test; an empty keyword, an empty name or no
        // match leaves the name uncoloured.
        if (TextUtils.isEmpty(filterStr) || TextUtils.isEmpty(name) || !name.contains(filterStr)) {
            return name;
        }
        SpannableString ss = new SpannableString(name);
        // Only the first occurrence is coloured. For name "abcdcd" and keyword "cd", start is 2
        // and the span covers indices 2 to 4.
        int start = name.indexOf(filterStr);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.health.im.R.color.primary)),
                start, start + filterStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
