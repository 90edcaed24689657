/*
 * Shows one hospitalization bill. On creation it reads a bill id from the launching intent; if a
 * network is available it asks the presenter to load that bill, otherwise it hides the bill area
 * and shows the no-internet page. The presenter reports back through the view methods:
 * showProgress and hideProgress switch the loading view on and off, updateBillDetailSuccess parses
 * the JSON reply into the amount text and a list of lines, and updateBillDetailFail shows the
 * error as a toast.
 */
package com.health.patient.hospitalizationdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;
import com.evtario.appbase.util.ViewUtil;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;

import java.util.ArrayList;

public class HospitalizationBillDetailActivity extends PatientBaseActivity implements HospitaliztionBillDetailView{

    private RelativeLayout mBillDetailRelativeLayout;
    private TextView mAmountTextView;
    private LinearLayout detail_ll;
    private String mBillId;

    private PageNullOrErrorView mPageNullOrErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        initTitle();
        mBillDetailRelativeLayout = findViewById(R.id.bill_detail);
        mAmountTextView = findViewById(R.id.amount);
        detail_ll = findViewById(R.id.detail_ll);
        mPageNullOrErrorView =  findViewById(com.seldafen.R.id.page_status_view);
        // The presenter is held only in this local and gets this activity for both constructor
        // arguments. When the intent has no extras, no request is made and the screen stays as
        // inflated.
        HospitalizationBillDetailPresenter  mHospitalizationBillDetailPresenter = new HospitaliztionBillDetailPresenterImpl(this,this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mBillId = getIntent().getExtras().getString("bill_id");
            if (Utils.isNetworkAvailable(this)) {
                mHospitalizationBillDetailPresenter.getBillDetail(mBillId);
            }else {
                mBillDetailRelativeLayout.setVisibility(View.GONE);
                PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
            }
        }
    }

    private void initTitle() {
        decodeSystemTitle(R.string.bill_detail_title,backClickListener);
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
    public void updateBillDetailSuccess(String result) {
        // Hides the status page and shows the bill area again before filling it. The reply is read
        // as {"data":{"money":...,"array":[...]}}, and a missing or empty money leaves the amount
        // text unchanged.
        PageNullOrErrorView.hide(mPageNullOrErrorView, mBillDetailRelativeLayout);
        JSONObject jsonObject = JSONObject.parseObject(result);
        JSONObject data = jsonObject.getJSONObject("data");
        String money = data.getString("money");
        if (!TextUtils.isEmpty(money)) {
            mAmountTextView.setText(money);
        }
        JSONArray jsonArray = data.getJSONArray("array");
        ArrayList<String> items = new ArrayList<String>();
        // Each array element is read as a string, so ["Bed 100", "Drug 20"] becomes two
        // left-aligned rows of one list view appended to detail_ll.
        for (int i = 0; i < jsonArray.size(); i++) {
            items.add(jsonArray.getString(i));
        }
        detail_ll.addView(ViewUtil.createListView(this, null, null, items, ViewUtil.ItemAlignmentType.ALIGNMENT_LEFT));
    }

    @Override
    public void updateBillDetailFail(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

}
