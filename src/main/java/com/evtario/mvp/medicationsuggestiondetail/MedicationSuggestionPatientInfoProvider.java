/*
 * Fills the patient card of a prescription detail with name, cost-type, gender, phone and
 * diagnosis rows, using the record set through the chained setter. Each row is shown only when its
 * value is non-empty. A row's title takes the label from the record's page info when that label is
 * non-empty, and otherwise keeps the layout's own text. When no record was set, render does
 * nothing beyond the base class.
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
 * 病患信息
 */
public class MedicationSuggestionPatientInfoProvider
        extends CardProvider<MedicationSuggestionPatientInfoProvider> {
    /**
     * Set through setPrescriptionInfo, which returns the provider so calls can be chained; it is
     * read again on each render.
     */
    PrescriptionInfo mPrescriptionInfo;

    public PrescriptionInfo getPrescriptionInfo() {
        return mPrescriptionInfo;
    }

    public MedicationSuggestionPatientInfoProvider setPrescriptionInfo(
            PrescriptionInfo prescriptionInfo) {
        mPrescriptionInfo = prescriptionInfo;
        return this;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);
        if (mPrescriptionInfo != null) {
            PrescriptionTextInfo prescriptionTextInfo = mPrescriptionInfo.getPageInfo();
            // A missing page info becomes an empty object so the label getters below can still be
            // called; rows then keep their layout titles wherever a label is empty.
            if (prescriptionTextInfo == null) {
                prescriptionTextInfo = new PrescriptionTextInfo();
            }
            //姓名
            LinearLayout patientPanel = (LinearLayout) view.findViewById(R.id.patient_panel);
            TextView patientTitle = (TextView) view.findViewById(R.id.patient_title);
            TextView patient = (TextView) view.findViewById(R.id.patient);
            setPanelDisplayByTitleAndContent(patientPanel, patientTitle, patient,
                    prescriptionTextInfo.getPatient_text(), mPrescriptionInfo.getPatientName());

            //病患类型
            refreshPatientTypeUI(view);

            //性别
            LinearLayout genderPanel = (LinearLayout) view.findViewById(R.id.gender_panel);
            // A value of -1 hides the gender row. A value of 2 shows the woman string and any
            // other value shows the man string; for example, 1 gives gender_man.
            if (mPrescriptionInfo.getPrescriptionSex() != -1) {
                TextView genderTitle = (TextView) view.findViewById(R.id.gender_title);
                TextView gender = (TextView) view.findViewById(R.id.gender);
                String sex;
                if (mPrescriptionInfo.getPrescriptionSex() == 2) {
                    sex = getContext().getString(R.string.gender_woman);
                } else {
                    sex = getContext().getString(R.string.gender_man);
                }
                setPanelDisplayByTitleAndContent(genderPanel, genderTitle, gender,
                        prescriptionTextInfo.getSex_text(), sex);
            } else {
                genderPanel.setVisibility(View.GONE);
            }

            //手机号
            LinearLayout phonePanel = (LinearLayout) view.findViewById(R.id.phone_panel);
            TextView phoneTitle = (TextView) view.findViewById(R.id.phone_title);
            TextView phone = (TextView) view.findViewById(R.id.phone);
            setPanelDisplayByTitleAndContent(phonePanel, phoneTitle, phone,
                    prescriptionTextInfo.getPhone_text(), mPrescriptionInfo.getPrescriptionPhone());


            //病情
            LinearLayout illnessPanel = (LinearLayout) view.findViewById(R.id.illness_panel);
            TextView illnessTitle = (TextView) view.findViewById(R.id.illness_title);
            TextView illness = (TextView) view.findViewById(R.id.illness);
            setPanelDisplayByTitleAndContent(illnessPanel, illnessTitle, illness,
                    prescriptionTextInfo.getDiagnose_text(), mPrescriptionInfo.getDiagnosis());
        }
    }

    private void refreshPatientTypeUI(View rootView) {
        LinearLayout patientTypePanel = (LinearLayout) ButterKnife.findById(rootView,
                R.id.patient_type_panel);
        TextView patientTypeTitle = (TextView) ButterKnife.findById(rootView, R.id
                .patient_type_title);
        TextView patientTypeContent = (TextView) ButterKnife.findById(rootView, R.id
                .patient_type_content);
        // An empty title is passed, so this row always keeps the layout's own title.
        setPanelDisplayByTitleAndContent(patientTypePanel, patientTypeTitle, patientTypeContent,
                "", mPrescriptionInfo.getCostTypeName());
    }

    private void setPanelDisplayByTitleAndContent(LinearLayout panelLayout,
                                                  TextView titleTextView,
                                                  TextView contentTextView,
                                                  String titleValue, String contentValue) {
        // Empty or null content hides the whole panel; for example, a null diagnosis hides the
        // illness row. The title is replaced only by a non-empty label, so an empty one keeps the
        // layout text.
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
