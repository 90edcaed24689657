/*
 * Shows a hospitalization number as text and as a QR code, with one action button below.
 * onCreateView reads the number from the arguments and builds the view. The button's label and its
 * click come from getActionTextResId and onActionClick, which subclasses override, so the same
 * layout serves other actions.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientUiUtils;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.QRCode;
import com.seldafen.util.SystemFunction;

/**
 * 住院信息的检查报告页：住院号及其二维码，点按钮打开该住院号的检查报告网页；押金页换成自己的按钮。
 */
public class QueryInfoByHospitalReportFragment extends BaseFragment {
    /**
     * Set in onCreateView, so it is null before the view is created or when no arguments were
     * given; subclasses read it in their actions.
     */
    protected String mHospitalizationNumber;

    /**
     * Callers put the hospitalization number into the bundle under the key "result".
     */
    public static Fragment newInstance(Bundle bundle) {
        QueryInfoByHospitalReportFragment fragment = new QueryInfoByHospitalReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHospitalizationNumber = getArguments() == null ? null : getArguments().getString("result");
        View view = inflater.inflate(R.layout.fragment_hospital_info_qrcode, container, false);
        ((ImageView) view.findViewById(R.id.hospital_qrcode_iv)).setImageBitmap(
                QRCode.generatorQrcode(getContext(), mHospitalizationNumber, R.drawable.health_card_cross_icon));
        ((TextView) view.findViewById(R.id.hospital_number_tv)).setText(
                getString(R.string.hospital_number_label, mHospitalizationNumber));
        TextView actionTv = (TextView) view.findViewById(R.id.hospital_info_action_tv);
        actionTv.setText(getActionTextResId());
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick();
            }
        });
        return view;
    }

    /**
     * Overriding this changes only the button text, not what a click does.
     */
    protected int getActionTextResId() {
        return R.string.xinxiang_title_inpatient_detail;
    }

    protected void onActionClick() {
        // Example: for number N the page opened is the base address chosen by isOnlyShowCards
        // followed by "?&queryType=3&inPatientNo=N".
        String url = SystemFunction.getInpatientDetailUrl(PatientUtil.isOnlyShowCards(getContext()))
                + "?&queryType=3&inPatientNo=" + mHospitalizationNumber;
        PatientUiUtils.gotoWebViewActivity(getContext(), getString(R.string.xinxiang_title_inpatient_detail), url);
    }
}
