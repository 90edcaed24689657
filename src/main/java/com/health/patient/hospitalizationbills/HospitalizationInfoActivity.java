/*
 * Shows a hospitalization's information list and offers buttons for its bill and its report.
 * onContentChanged reads this screen's config, sets up the title and buttons, creates the bill
 * presenter and renders the JSON passed in the intent. A button press records which action was
 * asked for. It runs the action at once if the user is logged in, or later from onLoginCompleted.
 * The bill action asks the presenter for data, and its success callback opens
 * HospitalBillActivity; the report action opens a web page.
 */
package com.health.patient.hospitalizationbills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.query.bill.HospitalBillPresenterImpl;
import com.health.patient.query.bill.QueryHospitalBillContract;
import com.health.patient.util.PatientHelper;
import com.health.patient.util.PatientUtil;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.util.ViewUtil;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.bean.PatientBillListModel;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.SystemTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:住院信息界面
 */
public class HospitalizationInfoActivity extends PatientBaseActivity implements QueryHospitalBillContract.View {

    private static final String TAG = HospitalizationInfoActivity.class.getSimpleName();

    /**
     * These are the pending-action markers kept in mCurrentType; its initial 0 matches neither, so
     * a login with no earlier button press opens nothing.
     */
    private static final int GOTO_HOSPITALIZATION_BILL = 1010;
    private static final int GOTO_HOSPITALIZATION_REPORT = 1011;

    @BindView(R.id.system_title)
    SystemTitle system_title;
    @BindView(R.id.btn_hospital_bill)
    TextView btn_hospital_bill;
    @BindView(R.id.btn_hospital_report)
    TextView btn_hospital_report;
    @BindView(R.id.hospital_info_list)
    LinearLayout hospital_info_list;

    private int mCurrentType;

    private List<String> mActivityConfigs;

    private QueryHospitalBillContract.Presenter mHospitalizationBillPresenter;

    /**
     * Comes from the "result" intent extra and is sent as the hospital number in bill queries and
     * as inPatientNo in the report URL.
     */
    private String mHospitalizationNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_info);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        this.mActivityConfigs = PatientUtil.getActivityConfigs(this, "HospitalizationInfoActivity");

        initTitle();

        mHospitalizationBillPresenter = new HospitalBillPresenterImpl(this, this);

        // Without extras the number stays null and the info list is left empty.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            Bundle bundle = this.getIntent().getExtras();
            mHospitalizationNumber = bundle.getString("result");
            String result = bundle.getString("api_result");
            updateHospitalizationInfo(result);

            Logger.d(TAG, "result: " + result);
        }

    }

    private void initTitle() {
        decodeSystemTitle(R.string.dialog_hospitalization_info, backClickListener);

        // Each button is visible only when its key is in this screen's config list.
        if (mActivityConfigs.contains("Hospital_bills")) {
            btn_hospital_bill.setVisibility(View.VISIBLE);

        } else {
            btn_hospital_bill.setVisibility(View.GONE);
        }

        if (mActivityConfigs.contains("Hospital_report")) {
            btn_hospital_report.setVisibility(View.VISIBLE);

        } else {
            btn_hospital_report.setVisibility(View.GONE);
        }
    }

    private void updateHospitalizationInfo(String result) {
        // Expects data.array in the JSON; each element is read as a string, so an object element
        // becomes its JSON text, and each string becomes one left-aligned row.
        JSONObject json = JSONObject.parseObject(result);
        JSONArray jSONArray = json.getJSONObject("data").getJSONArray("array");

        ArrayList<String> array = new ArrayList<String>();
        for (int i = 0; i < jSONArray.size(); i++) {
            array.add(jSONArray.getString(i));
        }
        @SuppressWarnings("deprecation")
        View listView = ViewUtil.createListView(this, null, null, array, ViewUtil.ItemAlignmentType.ALIGNMENT_LEFT);
        hospital_info_list.addView(listView);
    }

    public void gotoHospitalizationBill(View v) {
        // The type is set before the login check so that onLoginCompleted can replay this action.
        mCurrentType = GOTO_HOSPITALIZATION_BILL;
        if (PatientHelper.checkIsLoging(this)) {
            openHospitalizationBill();
        }
    }

    private void openHospitalizationBill() {
        QueryHospitalBillsParams params = new QueryHospitalBillsParams();
        // Query type 3 is used here, the same value that the report URL and
        // refreshHospitalBillSuccess send.
        params.setQueryType(Integer.parseInt("3"));

        params.setHospitalNumber(this.mHospitalizationNumber);

        mHospitalizationBillPresenter.getHospitalBill(true, params, 0, 20);

    }

    public void gotoHospitalizationReport(View v) {
        mCurrentType = GOTO_HOSPITALIZATION_REPORT;
        if (PatientHelper.checkIsLoging(this)) {
            openHospitalizationReport();
        }
    }

    private void openHospitalizationReport() {
        String url = SystemFunction.getInpatientDetailUrl(PatientUtil.isOnlyShowCards(this));

        StringBuilder stringBuilder = new StringBuilder(url);
        // The result has the form url?&queryType=3, followed by &inPatientNo=number when a number
        // is known.
        stringBuilder.append("?");
        stringBuilder.append("&queryType=").append("3");

        if (!TextUtils.isEmpty(this.mHospitalizationNumber)) {
            stringBuilder.append("&inPatientNo=").append(this.mHospitalizationNumber);
        }

        String title = getString(R.string.xinxiang_title_inpatient_detail);
        PatientUiUtils.gotoWebViewActivity(this, title, stringBuilder.toString());
    }

    @Override
    protected void onLoginCompleted(String phoneNumber) {
        super.onLoginCompleted(phoneNumber);
        // Replays the last requested action once login finishes.
        if (mCurrentType == GOTO_HOSPITALIZATION_BILL) {
            openHospitalizationBill();
        } else if (mCurrentType == GOTO_HOSPITALIZATION_REPORT) {
            openHospitalizationReport();
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void refreshHospitalBillSuccess(String json) {
        Logger.d(TAG, "result: " + json);
        JSONObject json2 = JSONObject.parseObject(json);
        JSONObject jSONObj = json2.getJSONObject("data");

        // Only the data object is converted; if it cannot be parsed into a PatientBillListModel,
        // the result is null and nothing opens.
        PatientBillListModel data = JSonUtils.parseObjectWithoutException(jSONObj.toJSONString(), PatientBillListModel.class);
        if (data != null) {
            // Rebuilds the parameters that openHospitalizationBill sent and passes them along with
            // the parsed data.
            QueryHospitalBillsParams params = new QueryHospitalBillsParams();
            params.setQueryType(Integer.parseInt("3"));

            params.setHospitalNumber(this.mHospitalizationNumber);
            HospitalBillActivity.start(HospitalizationInfoActivity.this, params, data);
        }
    }

    @Override
    public void refreshHospitalBillFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }
}
