/*
 * Runs a hospital bill query from the inherited query form and moves to a result screen. query
 * chooses between two flows. When the activity configuration lists "Version3",
 * HospitalBillV2Presenter loads a list keyed by person id and health card id, and the bill list
 * opens on success. Otherwise the form fields go through HospitalBillPresenterImpl, the returned
 * JSON is parsed into a PatientBillListModel and the bill detail screen opens. Both flows show
 * failures as a toast.
 */
package com.health.patient.query.bill;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.hospitalizationbills.HospitalBillActivity;
import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.health.patient.hospitalizationbills.hospitalbilllist.HosBillListModel;
import com.health.patient.hospitalizationbills.hospitalbilllist.HospitalBillListActivity;
import com.health.patient.hospitalizationbills.hospitalbilllist.HospitalBillV2Presenter;
import com.health.patient.query.AbstractQueryHospitalInfoActivity;
import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.List;

public class QueryHospitalBillActivity extends AbstractQueryHospitalInfoActivity implements QueryHospitalBillContract.View, HospitalBillV2Presenter.View {

    private QueryHospitalBillContract.Presenter mQueryHospitalBillPresenter;

    private HospitalBillV2Presenter mPresenter;

    /**
     * Fixed first page and page size for the parameter-based flow; the Version3 call passes the
     * same values as literals.
     */
    private final int mPageIndex = 0;

    private final int mPageSize = 20;

    public QueryHospitalBillActivity() {}

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initPresenter();
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.hospitalization_bill_title);
    }

    private void initPresenter(){
        mQueryHospitalBillPresenter = new HospitalBillPresenterImpl(this, this);

        mPresenter = new HospitalBillV2Presenter(this, this);
    }

    @Override
    public void query() {
        List<String> configs = PatientUtil.getActivityConfigs(this,
                "QueryHospitalizationBillActivity_HospitalBill");
        // An empty configuration list, or one without "Version3", falls through to the
        // parameter-based query.
        if (!configs.isEmpty()) {
            if (configs.contains("Version3")) {
                mPresenter.getList(mPersonId, mHealthCardId, 0, 20, true);
                return;
            }
        }
        QueryHospitalBillsParams param = new QueryHospitalBillsParams();
        // Integer.parseInt throws NumberFormatException if mQueryType is not a whole number. Bill
        // date and in-patient date are not set here.
        param.setQueryType(Integer.parseInt(mQueryType));
        param.setCardId(mCardId);
        param.setPersonId(mPersonId);
        param.setHealthCardId(mHealthCardId);
        param.setHospitalNumber(mHospitalNumber);
        param.setSerialNumber(mSerialNumber);
        param.setMobile(mPhoneNumber);
        param.setIdentityCard(mIdNumber);
        mQueryHospitalBillPresenter.getHospitalBill(true, param, mPageIndex, mPageSize);
    }

    @Override
    public void refreshHospitalBillSuccess(String jsonString) {
        // The entered identifiers are saved before parsing, so they are kept even if the response
        // has no usable data. A null model leaves the user on this screen with no message.
        saveHospitalInfo();
        PatientBillListModel model = getModel(jsonString);
        if (model != null)
            gotoHospitalizationBillActivity(model);
    }

    @Override
    public void refreshHospitalBillFailure(String errorMsg) {
        ToastUtil.getInstance(this).makeText(errorMsg);
    }

    private void saveHospitalInfo() {
        // Only non-empty values are written, under the last login account, so a blank field never
        // clears a value saved earlier.
        String username = IntentUtils.getLastLoginAccount();

        if (!TextUtils.isEmpty(mHospitalNumber))
            AppSharedPreferencesHelper.setHospitalNumber(username, mHospitalNumber);

        if (!TextUtils.isEmpty(mSerialNumber))
            AppSharedPreferencesHelper.setSerialNumber(username, mSerialNumber);

        if (!TextUtils.isEmpty(mPhoneNumber))
            AppSharedPreferencesHelper.setPhoneNumber(username, mPhoneNumber);

        if (!TextUtils.isEmpty(mIdNumber))
            AppSharedPreferencesHelper.setIDNumber(username, mIdNumber);
    }

    /**
     * Reads the "data" object of the response and maps it to PatientBillListModel; for
     * {"data":{...}} only the inner object is parsed. A missing "data" key or unparsable text is
     * logged and yields null.
     */
    private PatientBillListModel getModel(String jsonString) {
        PatientBillListModel billModel = null;
        try {
            JSONObject jsonObject = JSONObject.parseObject(jsonString);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String dataString = dataObject.toJSONString();
            billModel = JSonUtils.parseObjectWithoutException(dataString, PatientBillListModel.class);
        }
        catch (NullPointerException npex) {
            Logger.e(TAG, "NullPointerException:" + npex.getMessage());
        }
        catch (JSONException jsex) {
            Logger.e(TAG, "JSONException:" + jsex.getMessage());
        }
        catch (Exception ex) {
            Logger.e(TAG, "Exception:" + ex.getMessage());
        }
        return billModel;
    }

    private void gotoHospitalizationBillActivity(PatientBillListModel billModel) {
        // Rebuilds the parameters from the same fields query used and passes them, with the parsed
        // model, to HospitalBillActivity; parseInt can throw here too.
        QueryHospitalBillsParams param = new QueryHospitalBillsParams();
        param.setQueryType(Integer.parseInt(mQueryType));
        param.setCardId(mCardId);
        param.setPersonId(mPersonId);
        param.setHealthCardId(mHealthCardId);
        param.setHospitalNumber(mHospitalNumber);
        param.setSerialNumber(mSerialNumber);
        param.setMobile(mPhoneNumber);
        param.setIdentityCard(mIdNumber);
        HospitalBillActivity.start(this, param, billModel);
    }

    @Override
    protected void reportScannerViewClickEvent() {
        // Reports with the previous stamp and then stores the current time, so the next report
        // receives this moment.
        StatisticsUtils.reportViewMedicalBillQRCodeQuery(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }

    @Override
    protected void reportQueryByHospitalAndIDNumberEvent() {
        reportQueryBillByButtonEvent();
    }

    @Override
    protected void reportQueryInfoByHospitalAndPhoneNumberEvent() {
        reportQueryBillByButtonEvent();
    }

    @Override
    protected void reportQueryByHospitalAndSerialNumberEvent() {
        reportQueryBillByButtonEvent();
    }

    @Override
    protected void reportQueryByHospitalNumberEvent() {
        reportQueryBillByButtonEvent();
    }

    @Override
    protected void reportQueryByRegistrationPeopleEvent() {
        reportQueryBillByButtonEvent();
    }

    /**
     * The five form-based query events all share this report and the same mLastTime stamp as the
     * scanner event.
     */
    private void reportQueryBillByButtonEvent() {
        StatisticsUtils.reportMedicalBillQuery(this, mLastTime);
        mLastTime = System.currentTimeMillis();
    }

    @Override
    public void onLoadListSuccess(List<HosBillListModel.HosBillListModelItem> list) {
        HospitalBillListActivity.start(this, mPersonId, mHealthCardId, list);
    }

    @Override
    public void onLoadListFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }
}
