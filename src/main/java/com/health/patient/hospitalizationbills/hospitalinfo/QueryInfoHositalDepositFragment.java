/*
 * Reuses the report page's layout and QR code, replacing only the button label and its click,
 * which starts deposit payment for the stored hospitalization number.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.health.patient.IntentUtils;
import com.huabei.ligong.R;

/**
 * 住院信息的押金页：住院号及其二维码，点按钮按住院号缴纳押金。
 */
public class QueryInfoHositalDepositFragment extends QueryInfoByHospitalReportFragment {

    /**
     * Needed because the inherited newInstance would create the report page instead.
     */
    public static Fragment newInstance(Bundle bundle) {
        QueryInfoHositalDepositFragment fragment = new QueryInfoHositalDepositFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getActionTextResId() {
        return R.string.hospital_pay_deposit;
    }

    @Override
    protected void onActionClick() {
        // 按住院号（押金查询类型 2）缴纳
        IntentUtils.gotoPayDepositActivity(getContext(), "", "", mHospitalizationNumber, "", 2);
    }
}
