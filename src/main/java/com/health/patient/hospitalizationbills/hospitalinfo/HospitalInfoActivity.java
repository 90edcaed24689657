/*
 * Shows hospitalization info for a patient as up to three tabs over a ViewPager. When the content
 * is set, it reads the patient number from the intent, wires tab clicks and asks a
 * HospitalPresenter for the info; when the presenter calls back, initData labels and hides tabs by
 * list size and initViewPager builds the pages from the same list. Tab clicks move the pager to
 * the tab's fixed index, and page changes recolor the tab at that index through refreshTitleUi.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.evtario.patientbase.MyFragmentPagerAdapter;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.SystemTitle;

import java.util.ArrayList;
import java.util.List;

public class HospitalInfoActivity extends PatientBaseActivity implements HospitalContract.View {
    private static final String TAG = "HospitalInfoActivity";

    @BindView(R.id.system_title)
    SystemTitle systemTitle;
    @BindView(R.id.hospital_report)
    TextView hospitalReport;
    @BindView(R.id.hospital_bill)
    TextView hospitalBill;
    @BindView(R.id.hospital_deposit)
    TextView hospitalDeposit;
    @BindView(R.id.selector_title)
    LinearLayout mSelectorTitleView;
    @BindView(R.id.span_line)
    TextView spanLine;
    @BindView(com.health.im.R.id.viewpager)
    ViewPager mPager;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    private HospitalContract.Presenter hospitalPresenter;
    /**
     * Starts as the number passed in the intent and, after initData, holds the in-patient number
     * of the last list entry it processed.
     */
    private String mHospitalizationNumber;

    private QueryInfoByHospitalReportFragment hospitalReportFragment;
    private QueryInfoByHospitalBillFragment hospitalBillFragment;
    private QueryInfoHositalDepositFragment hositalDepositFragment;


    private int bmpW;
    private int offset;
    /**
     * Index of the last selected page, updated by MyOnPageChangeListener.
     */
    private int currIndex;
    private int defaultId = 0;

    /**
     * Tab positions used by the click listeners; they match ViewPager page indices 0 to 2 and the
     * indices handled by refreshTitleUi.
     */
    private static final int INDEX_QUERY_BY_HOSPITAL_NUMBER = 0;
    private static final int INDEX_QUERY_BY_REGISTRATION_PEOPLE = 1;
    private static final int INDEX_QUERY_BY_REGISTRATION_SECOND = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_info_layout);

    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initTitle();
        // Without extras, the tab listeners are never set and mHospitalizationNumber stays null;
        // the presenter then logs the empty id and sends no request.
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            mHospitalizationNumber = bundle.getString("result");
            // api_result is only logged.
            String result = bundle.getString("api_result");
            initView();
            Logger.d(TAG,"result: "+result);
        }
        // The activity serves as both the Context and the view of the presenter, and is attached
        // before the first request is sent.
        hospitalPresenter = new HospitalPresenter(this);
        hospitalPresenter.attachViewToPresenter(this);
        getHospitalInfo();
    }

    public void initTitle() {

        decodeSystemTitle(R.string.dialog_hospitalization_info, backClickListener);
    }

    private void getHospitalInfo() {
        // Passing true asks for a progress display while loading; the number may be null if the
        // intent had no extras.
        hospitalPresenter.getHospitalizedInfo(true,mHospitalizationNumber);

    }



    /**
     * Each listener carries a fixed position, so a click selects that page whatever the tab is
     * labelled.
     */
    private void initView() {
        hospitalReport.setOnClickListener(new TxListener(INDEX_QUERY_BY_HOSPITAL_NUMBER));
        hospitalBill.setOnClickListener(new TxListener(INDEX_QUERY_BY_REGISTRATION_PEOPLE));
        hospitalDeposit.setOnClickListener(new TxListener(INDEX_QUERY_BY_REGISTRATION_SECOND));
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
    public void showErrorResponsePrompt(String msg) {
        // Empty or null messages are ignored, so no blank dialog appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(this).showPromptDialog(msg);
        }
    }

    @Override
    public void onGetHospitalizedInfoFinish(HospitalInfo data) {
        // Tabs are labelled and hidden first, then the pages are built from the same list.
        initData(data);
        initViewPager(data.getList());
    }
    public void initData(HospitalInfo data) {
        List<HospitalInfo.ListBean> list = data.getList();
        // A list of size 1 hides the bill and deposit tabs with their separators tv1 and tv2; size
        // 2 hides only the deposit tab and tv2; size 0 or 3 and more hides nothing.
        int size = list.size();
        if(size==1){
            hospitalBill.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            hospitalDeposit.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }else if (size==2){
            hospitalDeposit.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        }
        // Tab i gets the name of entry i, and entries past the third get no tab. Since each case
        // overwrites mHospitalizationNumber, a three-entry list leaves it holding entry 2's
        // in-patient number.
        for (int i = 0; i<list.size(); i++ ){
            switch (i){
                case 0:
                    hospitalReport.setText(list.get(0).getName());
                    mHospitalizationNumber = data.getList().get(0).getInPatientNo();
                    break;
                case 1:
                    hospitalBill.setText(list.get(1).getName());
                    mHospitalizationNumber = data.getList().get(1).getInPatientNo();
                    break;
                case 2:
                    hospitalDeposit.setText(list.get(2).getName());
                    mHospitalizationNumber = data.getList().get(2).getInPatientNo();
                    break;
            }
        }
    }

    private void initViewPager(List<HospitalInfo.ListBean> data) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        for (int i=0;i<data.size();i++){
            // The entry's id, parsed as an integer, picks the page: 1 a report fragment, 2 a bill
            // fragment, 3 a deposit fragment; other values add no page, and a non-numeric id
            // throws NumberFormatException. Pages follow list order, not id order: ids 2 then 1
            // put the bill page at index 0 and the report page at index 1.
            switch (Integer.parseInt(data.get(i).getId())){
                case 1:
                    Bundle hospitalNo = new Bundle();
                    // Each page receives the number of its own entry.
                    hospitalNo.putString("result", data.get(i).getInPatientNo());
                    hospitalReportFragment = (QueryInfoByHospitalReportFragment) QueryInfoByHospitalReportFragment.newInstance(hospitalNo);
                    fragmentList.add(hospitalReportFragment);
                    break;
                case 2:
                    Bundle hospitalBills = new Bundle();
                    hospitalBills.putString("result", data.get(i).getInPatientNo());
                    hospitalBillFragment = (QueryInfoByHospitalBillFragment) QueryInfoByHospitalBillFragment.newInstance(hospitalBills);
                    fragmentList.add(hospitalBillFragment);
                    break;
                case 3:
                    Bundle deposit = new Bundle();
                    deposit.putString("result", data.get(i).getInPatientNo());
                    hositalDepositFragment = (QueryInfoHositalDepositFragment) QueryInfoHositalDepositFragment.newInstance(deposit);
                    fragmentList.add(hositalDepositFragment);
                    break;
            }

        }

        //ViewPager 设置适配器
        mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        //设置当前页  默认第一页
        mPager.setCurrentItem(0);
        //监听页卡切换
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Tab 0 is styled by hand because the listener is set after setCurrentItem(0), so no
        // selection callback arrives for the first page.
        refreshTitleUi(0);
    }
    /**
     * Keeps currIndex and the tab styling in step with swipes and with TxListener clicks.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final int one = offset * 2 + bmpW;

        @Override
        public void onPageSelected(int position) {
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(200);

            // Recolors the tabs for the newly selected page, after currIndex has been updated
            // above.
            refreshTitleUi(position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    /**
     * Highlights the tab at index with the primary color and the selected background and resets
     * the other two to the normal font color on a transparent background; indices outside 0 to 2
     * are only logged.
     */
    private void refreshTitleUi(int index) {
        if (index == 0) {
            hospitalReport.setTextColor(getResources().getColor(com.health.im.R.color.primary));
            hospitalReport.setBackgroundResource(R.drawable.fragment_pager_title_selected);

            hospitalBill.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            hospitalBill.setBackgroundResource(R.color.transparent);

            hospitalDeposit.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            hospitalDeposit.setBackgroundResource(R.color.transparent);
        } else if (index == 1) {
            hospitalReport.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            hospitalReport.setBackgroundResource(R.color.transparent);

            hospitalBill.setTextColor(getResources().getColor(com.health.im.R.color.primary));
            hospitalBill.setBackgroundResource(R.drawable.fragment_pager_title_selected);

            hospitalDeposit.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            hospitalDeposit.setBackgroundResource(R.color.transparent);
        } else if (index == 2) {

            hospitalDeposit.setTextColor(getResources().getColor(com.health.im.R.color.primary));
            hospitalDeposit.setBackgroundResource(R.drawable.fragment_pager_title_selected);

            hospitalReport.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            hospitalReport.setBackgroundResource(R.color.transparent);

            hospitalBill.setTextColor(getResources().getColor(com.seldafen.R.color.tab_normal_font_color));
            hospitalBill.setBackgroundResource(R.color.transparent);

        } else {
            Logger.e("have no this current index " + index);
        }
    }

    /**
     * Moves the pager to a fixed page; the resulting page change then recolors the tabs through
     * MyOnPageChangeListener.
     */
    public class TxListener implements View.OnClickListener {
        private final int index;

        public TxListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // If the pager has fewer pages than index requires, ViewPager clamps to its last page.
            mPager.setCurrentItem(index);
        }
    }
}
