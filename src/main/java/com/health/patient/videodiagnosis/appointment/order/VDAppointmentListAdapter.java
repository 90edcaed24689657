/*
 * Turns each appointment entity into one row of the item layout. A row shows the status text in
 * its color, a multi-line info block, the appointment time, the doctor avatar and the three action
 * buttons, of which the entity's optStatus makes at most one visible. The list starts empty and is
 * filled by the activity's setNewData and addData calls. All three buttons are registered as child
 * click targets, so their taps reach the activity's onItemChildClick.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.bean.KeyValue;
import com.seldafen.util.Logger;
import com.seldafen.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class VDAppointmentListAdapter extends BaseQuickAdapter<VDAppointmentListModel.Entity, BaseViewHolder> {
    private final Context context;

    public VDAppointmentListAdapter(Context context) {
        super(R.layout.video_diagnosis_appointments_item_view, new ArrayList<VDAppointmentListModel.Entity>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VDAppointmentListModel.Entity data) {
        // A null entity is logged, and its row keeps whatever the recycled view last showed.
        if (data == null) {
            Logger.e("data is null");
        } else {
            helper.setText(com.health.im.R.id.status_tv, data.getStatusText())
                    .setTextColor(com.health.im.R.id.status_tv, getStatusTextColorResId(data))
                    .setText(R.id.appointment_info, getAppointmentInfo(data))
                    .setText(R.id.appointment_date, data.getAppointTime())
                    .setVisible(R.id.contact_customer_service, data.isOnlyShowContactCustomService())
                    .setVisible(R.id.make_appointment_again_tv, data.isOnlyShowMakeAppointmentAgain())
                    .setVisible(R.id.pay_tv, data.isOnlyShowPay())
                    .addOnClickListener(R.id.contact_customer_service)
                    .addOnClickListener(R.id.make_appointment_again_tv)
                    .addOnClickListener(R.id.pay_tv);

            String avatarUrl = data.getAvatar();
            // An empty avatar url shows the default doctor avatar directly. Otherwise the same
            // default is passed as the placeholder for the rounded remote image.
            if (TextUtils.isEmpty(avatarUrl)) {
                helper.setImageResource(R.id.doctor_avatar,UiUtils.getDefaultAvatarForDoctor());
            } else {
                ImageUtils.setRoundAvatar(avatarUrl, (ImageView) helper.getView(R.id.doctor_avatar),UiUtils.getDefaultAvatarForDoctor());
            }
        }
    }

    private int getStatusTextColorResId(VDAppointmentListModel.Entity data) {
        // Resolves to an actual color value for setTextColor. The color_FF3B30 resource is used
        // for highlighted statuses 0 to 2 and color_777777 for all others.
        return data.isShowHighlighted() ? context.getResources().getColor(com.health.im.R.color.color_FF3B30) : context.getResources().getColor(com.health.im.R.color.color_777777);
    }

    private String getAppointmentInfo(VDAppointmentListModel.Entity data) {
        List<KeyValue> appointInfoList = data.getAppointInfo();
        String appointmentInfoStr;
        // A null list gives an empty string, and an empty list does too because the loop never
        // runs.
        if (appointInfoList == null) {
            appointmentInfoStr = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (KeyValue item : appointInfoList) {
                // Entries are joined by a newline, and each key and value by two spaces. For
                // example, [(Dept, Cardiology), (Room, 3)] gives "Dept  Cardiology\nRoom  3". A
                // null key or value is appended as the text null.
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(item.getKey()).append("  ").append(item.getValue());
            }
            appointmentInfoStr = builder.toString();
        }
        return appointmentInfoStr;
    }
}
