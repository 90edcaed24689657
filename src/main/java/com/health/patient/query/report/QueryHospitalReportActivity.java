/*
 * Stores the entered identifiers under the last login account, then opens a report page in a web
 * view with the query fields appended as URL parameters. The page is the inpatient-detail URL by
 * default, or the report URL when the "InPatientReportQuery" activity config lists "Version2".
 * mLastTime and the query fields come from the parent class. Each statistics hook reports with the
 * previous mLastTime and then resets it to now, and all five query-button hooks send the same
 * report-query event.
 */
package com.health.patient.query.report;

import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.query.AbstractQueryHospitalInfoActivity;
import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.SystemFunction;

import java.util.List;

/**
 * 查询检查报告
 */

public class QueryHospitalReportActivity extends AbstractQueryHospitalInfoActivity {
    @Override
    protected String getCustomTitle() {
        return getString(R.string.xinxiang_title_inpatient_detail);
    }

    @Override
    public void query() {
        saveHospitalInfo();
        // The default URL depends on whether this context is set to show only cards.
        String url = SystemFunction.getInpatientDetailUrl(PatientUtil.isOnlyShowCards(this));
        List<String> config = PatientUtil.getActivityConfigs(this, "InPatientReportQuery");
        // A null config or one without "Version2" keeps the inpatient-detail URL.
        if (config != null && config.contains("Version2")){
            url = SystemFunction.getInPatientReportUrl();
        }
        String title = getString(R.string.xinxiang_title_inpatient_detail);
        // mQueryType is passed as it stands, with no conversion to another numbering.
        gotoWebViewActivity(url, title, mQueryType, mCardId, mPersonId, mHealthCardId, mHospitalNumber, mSerialNumber, mPhoneNumber, mIdNumber);
    }

    private void gotoWebViewActivity(String url, String title, String queryType, String cardId, String personId, String healthCardId, String inPatientNo, String depositFlowNo, String mobile, String mIdNumber) {
        StringBuilder stringBuilder = new StringBuilder(url);
        // queryType is always added, and each later field only when non-empty. For example,
        // queryType "2", cardId "A1" and all other fields empty give url +
        // "?&queryType=2&cardId=A1".
        stringBuilder.append("?&queryType=")
                .append(queryType);
        if (!TextUtils.isEmpty(cardId)) {
            stringBuilder.append("&cardId=")
                    .append(cardId);
        }
        if (!TextUtils.isEmpty(personId)) {
            stringBuilder.append("&personId=")
                    .append(personId);
        }
        if (!TextUtils.isEmpty(inPatientNo)) {
            stringBuilder.append("&inPatientNo=")
                    .append(inPatientNo);
        }
        if (!TextUtils.isEmpty(healthCardId)) {
            stringBuilder.append("&healthCardId=")
                    .append(healthCardId);
        }
        if (!TextUtils.isEmpty(depositFlowNo)) {
            stringBuilder.append("&depositFlowNo=")
                    .append(depositFlowNo);
        }
        if (!TextUtils.isEmpty(mobile)) {
            stringBuilder.append("&mobile=")
                    .append(mobile);
        }

        // The ID number is sent under the parameter name identityId.
        if (!TextUtils.isEmpty(mIdNumber)) {
            stringBuilder.append("&identityId=")
                    .append(mIdNumber);
        }
        PatientUiUtils.gotoWebViewActivity(this, title, stringBuilder.toString(), false);
    }

    @Override
    protected void reportScannerViewClickEvent() {
        // Reports with the previous mLastTime, then resets it so the next event measures from now.
        StatisticsUtils.reportViewMedicalReportQRCodeQuery(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }

    @Override
    protected void reportQueryByHospitalAndIDNumberEvent() {
        // Every query-button variant is reported as the same report query.
        reportQueryReportByButtonEvent();
    }

    @Override
    protected void reportQueryInfoByHospitalAndPhoneNumberEvent() {
        reportQueryReportByButtonEvent();
    }

    @Override
    protected void reportQueryByHospitalAndSerialNumberEvent() {
        reportQueryReportByButtonEvent();
    }

    @Override
    protected void reportQueryByHospitalNumberEvent() {
        reportQueryReportByButtonEvent();
    }

    @Override
    protected void reportQueryByRegistrationPeopleEvent() {
        reportQueryReportByButtonEvent();
    }

    private void reportQueryReportByButtonEvent() {
        StatisticsUtils.reportViewMedicalReportQuery(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }

    /**
     * 保存就诊卡号（住院/门诊号），押金流水号，手机号，身份证号
     */
    private void saveHospitalInfo() {
        // Empty fields are skipped so that a stored value is kept rather than cleared, and each
        // value is keyed by the last login account.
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
}
