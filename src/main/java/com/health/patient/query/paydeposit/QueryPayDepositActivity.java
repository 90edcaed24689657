/*
 * Saves the entered identifiers under the last login account, converts the screen's query type
 * into the server's numbering, and opens the pay-deposit screen with the patient and card fields.
 * The query fields and mLastTime are inherited from AbstractQueryHospitalInfoActivity. Each
 * statistics hook sends its event with the previous mLastTime and then resets mLastTime to the
 * current time. The five query-button hooks all report the same deposit-query event.
 */
package com.health.patient.query.paydeposit;

import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.query.AbstractQueryHospitalInfoActivity;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.Logger;

/**
 *缴费查询
 */

public class QueryPayDepositActivity extends AbstractQueryHospitalInfoActivity {
    private static final String TAG = QueryPayDepositActivity.class.getSimpleName();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected String getCustomTitle() {
        return getString(getTitleRes());
    }

    @Override
    public void query() {
        // Runs before the type conversion, so the identifiers are stored even when the type is not
        // supported.
        saveHospitalInfo();
        // 转换为服务端的查询类型
        if (TextUtils.equals("1", mQueryType)) {
            mQueryType = "1";
        } else if (TextUtils.equals("3", mQueryType)) {
            mQueryType = "2";
        } else if (TextUtils.equals("5", mQueryType)) {
            mQueryType = "3";
        } else if (TextUtils.equals("2", mQueryType)) {
            mQueryType = "4";
        }else {
            // Unsupported types are only logged and passed on unchanged, so Integer.parseInt below
            // throws NumberFormatException if the value is not numeric.
            Logger.e(TAG, "mQueryType: " + mQueryType + " Server does not support the type of query to pay the deposit");
        }
        IntentUtils.gotoPayDepositActivity(this, mPersonId, mHealthCardId, mHospitalNumber, mSerialNumber, mCardId, Integer.parseInt(mQueryType));
    }

    /**
     * 保存就诊卡号（住院/门诊号），押金流水号，手机号，身份证号
     */
    private void saveHospitalInfo() {
        // Values are keyed by the last login account, and empty fields are skipped so a blank
        // entry never clears a stored value.
        String user = IntentUtils.getLastLoginAccount();
        if (!TextUtils.isEmpty(mHospitalNumber)) {
            AppSharedPreferencesHelper.setHospitalNumber(user, mHospitalNumber);
        }
        if (!TextUtils.isEmpty(mSerialNumber)) {
            AppSharedPreferencesHelper.setSerialNumber(user, mSerialNumber);
        }
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            AppSharedPreferencesHelper.setPhoneNumber(user, mPhoneNumber);
        }
        if (!TextUtils.isEmpty(mIdNumber)) {
            AppSharedPreferencesHelper.setIDNumber(user, mIdNumber);
        }
    }

    @Override
    protected void reportScannerViewClickEvent() {
        // Reports with the time of the previous event, then sets mLastTime to now for the next
        // report.
        StatisticsUtils.reportViewMedicalDepositQRCodeQuery(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }

    @Override
    protected void reportQueryByHospitalAndIDNumberEvent() {
        // Every query-button variant counts as the same deposit query.
        reportQueryDepositByButtonEvent();
    }

    @Override
    protected void reportQueryInfoByHospitalAndPhoneNumberEvent() {
        reportQueryDepositByButtonEvent();
    }

    @Override
    protected void reportQueryByHospitalAndSerialNumberEvent() {
        reportQueryDepositByButtonEvent();
    }

    @Override
    protected void reportQueryByHospitalNumberEvent() {
        reportQueryDepositByButtonEvent();
    }

    @Override
    protected void reportQueryByRegistrationPeopleEvent() {
        reportQueryDepositByButtonEvent();
    }

    private void reportQueryDepositByButtonEvent() {
        StatisticsUtils.reportMedicalDepositQuery(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }
}
