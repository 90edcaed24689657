/*
 * Fills the supplement card of a prescription detail with Chinese medicine dose and method,
 * remark, doctor, creation time and status rows, then a bottom status button. Every row follows
 * the rule in setPanelDisplayByTitleAndContent: it is hidden when the value is empty, and
 * otherwise shown with the value, taking the page-info label as its title when that label is
 * non-empty. The button's text comes from the record's status text, while its enabled state and
 * some text overrides come from the numeric status. With no record set, render leaves the view as
 * the base class rendered it.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.appbase.bean.PrescriptionTextInfo;

/**
 * 附加信息
 */
public class MedicationSuggestionSupplementProvider
        extends CardProvider<MedicationSuggestionSupplementProvider> {
    /**
     * Set through the chained setPrescriptionInfo and read on each render.
     */
    PrescriptionInfo mPrescriptionInfo;

    public PrescriptionInfo getPrescriptionInfo() {
        return mPrescriptionInfo;
    }

    public MedicationSuggestionSupplementProvider setPrescriptionInfo(
            PrescriptionInfo prescriptionInfo) {
        mPrescriptionInfo = prescriptionInfo;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        if (mPrescriptionInfo != null) {
            PrescriptionTextInfo prescriptionTextInfo = mPrescriptionInfo.getPageInfo();
            // A missing page info becomes an empty object so the label getters can still be
            // called; empty labels leave the layout titles in place.
            if (prescriptionTextInfo == null) {
                prescriptionTextInfo = new PrescriptionTextInfo();
            }
            //中药付数
            refreshChineseMedicineDoseUI(view);
            //中药用法
            refreshChineseMedicineMethodUI(view);
            //备注
            LinearLayout remarkPanel = (LinearLayout) view.findViewById(R.id.remark_panel);
            TextView remarkTitle = (TextView) view.findViewById(R.id.remark_title);
            TextView remark = (TextView) view.findViewById(R.id.remark);
            // The remark row takes its title label from the page info's remark, and its content
            // from the record's remark.
            setPanelDisplayByTitleAndContent(remarkPanel, remarkTitle, remark,
                    prescriptionTextInfo.getRemark(), mPrescriptionInfo.getRemark());
            //医生
            LinearLayout doctorPanel = (LinearLayout) view.findViewById(R.id.doctor_panel);
            TextView doctorTitle = (TextView) view.findViewById(R.id.doctor_title);
            TextView doctor = (TextView) view.findViewById(R.id.doctor);
            setPanelDisplayByTitleAndContent(doctorPanel, doctorTitle, doctor,
                    prescriptionTextInfo.getDoctor_text(), mPrescriptionInfo.getDoctorName());
            //时间
            LinearLayout timePanel = (LinearLayout) view.findViewById(R.id.time_panel);
            TextView timeTitle = (TextView) view.findViewById(R.id.time_title);
            TextView time = (TextView) view.findViewById(R.id.time);
            setPanelDisplayByTitleAndContent(timePanel, timeTitle, time,
                    prescriptionTextInfo.getTime_text(), mPrescriptionInfo.getCreateTime());
            //状态
            LinearLayout statusPanelLayout = (LinearLayout) view.findViewById(R.id.status_panel);
            TextView statusTitleTextView = (TextView) view.findViewById(R.id.status_title);
            TextView statusValueTextView = (TextView) view.findViewById(R.id.status_value);
            setPanelDisplayByTitleAndContent(statusPanelLayout, statusTitleTextView,
                    statusValueTextView, prescriptionTextInfo.getStatusKey(),
                    mPrescriptionInfo.getStatusValue());
            View bottomLine = view.findViewById(R.id.bottom_line);
            LinearLayout bottomBtnLL = (LinearLayout) view.findViewById(R.id.bottom_btn_ll);
            TextView status = (TextView) view.findViewById(R.id.btn_prescription_status);
            //是否显示底部按钮
            if (TextUtils.isEmpty(mPrescriptionInfo.getStatusText())) {
                bottomBtnLL.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
            } else {
                // Makes the whole card visible along with the button panel.
                view.setVisibility(View.VISIBLE);
                bottomBtnLL.setVisibility(View.VISIBLE);
                status.setText(mPrescriptionInfo.getStatusText());
                // Only status 0 and 7 leave the button clickable. Among disabled statuses, 3 and 8
                // replace the status text with the already-paid and submitted strings. For
                // example, status 5 keeps the record's status text but stays disabled.
                if (mPrescriptionInfo.getStatus() == 0
                        || mPrescriptionInfo.getStatus() == 7) {//可点击范围
                    status.setEnabled(true);
                } else {
                    status.setEnabled(false);
                    if (mPrescriptionInfo.getStatus() == 3) {
                        status.setText(getContext()
                                .getString(R.string.btn_prescription_status_already_pay));
                    } else if (mPrescriptionInfo.getStatus() == 8) {
                        status.setText(getContext()
                                .getString(R.string.btn_prescription_status_submited));
                    }
                }
            }
        }
    }

    private void refreshChineseMedicineDoseUI(View rootView) {
        LinearLayout chineseMedicineDosePanel = (LinearLayout) ButterKnife.findById(rootView,
                R.id.chinese_medicine_dose_panel);
        TextView chineseMedicineDoseTitle = (TextView) ButterKnife.findById(rootView,
                R.id.chinese_medicine_dose_title);
        TextView chineseMedicineDoseContent = (TextView) ButterKnife.findById(rootView,
                R.id.chinese_medicine_dose_content);
        // The dose value is shown as given; a null or empty value hides the row.
        setPanelDisplayByTitleAndContent(chineseMedicineDosePanel, chineseMedicineDoseTitle,
                chineseMedicineDoseContent,
                "", mPrescriptionInfo.getChineseMedicineNumber());
    }

    private void refreshChineseMedicineMethodUI(View rootView) {
        LinearLayout containerLayout = (LinearLayout) ButterKnife.findById(rootView,
                R.id.chinese_medicine_method_panel);
        TextView itemTitle = (TextView) ButterKnife.findById(rootView, R.id
                .chinese_medicine_method_title);
        TextView itemContent = (TextView) ButterKnife.findById(rootView, R.id
                .chinese_medicine_method_content);
        setPanelDisplayByTitleAndContent(containerLayout, itemTitle, itemContent,
                "", mPrescriptionInfo.getChineseMedicineMethod());
    }

    private void setPanelDisplayByTitleAndContent(LinearLayout panelLayout,
                                                  TextView titleTextView,
                                                  TextView contentTextView,
                                                  String titleValue, String contentValue) {
        // Empty or null content hides the whole panel, for example when a record has no doctor
        // name. The title changes only when the label is non-empty.
        if (TextUtils.isEmpty(contentValue)) {
            panelLayout.setVisibility(View.GONE);
        } else {
            panelLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleValue)) {
                titleTextView.setText(titleValue);
            }
            contentTextView.setText(contentValue);
        }
    }
}
