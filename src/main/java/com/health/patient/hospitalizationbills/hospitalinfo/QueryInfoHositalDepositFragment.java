package com.health.patient.hospitalizationbills.hospitalinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.QRCode;

/**
 * 住院信息的押金页：住院号及其二维码，点按钮按住院号缴纳押金。
 */
public class QueryInfoHositalDepositFragment extends BaseFragment {
    private String mHospitalizationNumber;

    public static Fragment newInstance(Bundle bundle) {
        QueryInfoHositalDepositFragment fragment = new QueryInfoHositalDepositFragment();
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
        actionTv.setText(R.string.hospital_pay_deposit);
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按住院号（押金查询类型 2）缴纳
                IntentUtils.gotoPayDepositActivity(getContext(), "", "", mHospitalizationNumber, "", 2);
            }
        });
        return view;
    }
}
