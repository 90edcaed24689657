/*
 * Main patient screen for video consultations. initData builds the Dagger component, injects the
 * presenter and attaches the activity as its view; syncData asks the presenter for data. The
 * presenter answers through the refresh methods, which set the search hint, the service-agreement
 * title button, the schedule's empty state and the date tabs. Schedule dates become (display, real
 * time) pairs for a fragment pager adapter linked both ways to the TabLayout. Entry clicks record
 * statistics and then open other screens, and bus events either reload the data or close the
 * screen.
 */
package com.health.patient.videodiagnosis;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.videodiagnosis.appointment.order.VDAppointmentListActivity;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.health.patient.videodiagnosis.common.CustomOnTabSelectedListener;
import com.health.patient.videodiagnosis.schedule.DaggerVideoDiagnosisInfoComponent;
import com.health.patient.videodiagnosis.schedule.VDIntroductionPopWindow;
import com.health.patient.videodiagnosis.schedule.VideoDiagnosisFragmentPagerAdapter;
import com.health.patient.videodiagnosis.schedule.VideoDiagnosisInfoContract;
import com.health.patient.videodiagnosis.schedule.VideoDiagnosisInfoPresenter;
import com.health.patient.videodiagnosis.search.SearchVideoDiagnosisDoctorsActivity;
import com.health.patient.videodiagnosis.waitingroom.VideoDiagnosisWaitingRoomActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.R;
import com.seldafen.util.Logger;
import com.seldafen.widget.SystemTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 患者视频诊疗功能主页
 */
public class PatientVideoDiagnosisActivity extends AbsPatientParentActivity
        implements VideoDiagnosisInfoContract.View{
    public static final String FUNCTION_ID="videodiagnosis";

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Null until initData runs the Dagger injection.
     */
    @Inject
    VideoDiagnosisInfoPresenter videoDiagnosisInfoPresenter;

    @BindView(com.huabei.ligong.R.id.system_title)
    SystemTitle systemTitle;
    @BindView(com.huabei.ligong.R.id.item_prescription_check)
    LinearLayout itemPrescriptionCheck;
    @BindView(com.huabei.ligong.R.id.prescription_check_icon)
    ImageView prescriptionCheckIcon;
    @BindView(com.huabei.ligong.R.id.prescription_check_name)
    TextView prescriptionCheckName;
    @BindView(com.huabei.ligong.R.id.search_text_view)
    TextView searchTextView;

    @BindView(com.huabei.ligong.R.id.video_diagnosis_tab_layout)
    TabLayout tabLayout;
    @BindView(com.huabei.ligong.R.id.video_diagnosis_view_pager)
    ViewPager viewPager;
    /**
     * R here is the imported com.seldafen.R, unlike the com.huabei.ligong.R ids around it.
     */
    @BindView(R.id.content_layout)
    View contentView;
    @BindView(com.huabei.ligong.R.id.doctor_schedule_ll)
    LinearLayout doctorSchedulingLl;
    @BindView(com.huabei.ligong.R.id.doctor_scheduling_empty_view)
    PageNullOrErrorView doctorSchedulingEmptyView;

    /**
     * Set to "" or to a URL by refreshServiceAgreementUI and read when the title icon is clicked.
     */
    private String serviceAgreementUrl;
    /**
     * Null until refreshSearchUI runs; after that it is never empty, because a default string
     * replaces an empty hint.
     */
    private String searchHint;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The guide is shown whenever the window gains focus and the stored first-open check
        // passes. Only the popup's dismiss listener clears that flag.
        if(hasFocus && AppSharedPreferencesHelper.isVideoDiagnosisFirstOpen(true)){
            showInteractionView();
        }
    }

    /**
     * 提示引导view
     */
    private void showInteractionView(){
        VDIntroductionPopWindow popWindow = new VDIntroductionPopWindow(this);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppSharedPreferencesHelper.setVideoDiagnosisFirstOpen(false);
            }
        });
        // Anchors the popup to the decor view's content area, at the END edge with no offset.
        popWindow.showAtLocation(getWindow().getDecorView().<View>findViewById(android.R.id.content),
                Gravity.END,0,0);
    }

    @Override
    protected int getMainLayoutResId() {
        return com.huabei.ligong.R.layout.activity_video_diagnosis;
    }

    @Override
    protected int getTitleResId() {
        return com.huabei.ligong.R.string.title_video_diagnosis;
    }

    @Override
    protected void initView() {
        super.initView();

        //隐藏排班区域，禁用处方审核入口
        doctorSchedulingLl.setVisibility(View.INVISIBLE);
        itemPrescriptionCheck.setEnabled(false);
        prescriptionCheckIcon.setEnabled(false);
        prescriptionCheckName.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Injection has to come before attachViewToPresenter, and before any syncData call,
        // because both use the injected presenter.
        DaggerVideoDiagnosisInfoComponent.builder().
                activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        videoDiagnosisInfoPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean isShowProgreeDialog) {
        // The argument is ignored; the presenter always gets true.
        videoDiagnosisInfoPresenter.getVideoDiagnosisInfo(true);
    }

    @Override
    protected View getContentView() {
        return contentView;
    }

    @Override
    public void detachViewFromPresenter() {
        videoDiagnosisInfoPresenter.detachViewFromPresenter();
    }

    @Override
    public void refreshDoctorSchedulingEmptyView(boolean isShow) {
        // true collapses the schedule area and shows the empty-page view with the prompt text;
        // false shows the schedule area and hides the empty view.
        if(isShow){
            doctorSchedulingLl.setVisibility(View.GONE);
            PageNullOrErrorView.showResponseEmptyDataView(doctorSchedulingEmptyView
                    , getString(com.huabei.ligong.R.string.prompt_doctor_scheduling_empty),"");
        }else {
            doctorSchedulingLl.setVisibility(View.VISIBLE);
            doctorSchedulingEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshVideoDiagnosisUI(List<AppointmentTime> list) {
        // A null or empty list only logs an error, so any tabs built earlier stay as they are.
        if (list == null || list.isEmpty()) {
            Logger.e(TAG, "Schedule date list is empty!");
        } else {
            buildTabs(list);
        }
    }

    @Override
    public void refreshSearchUI(String searchHint) {
        this.searchHint = searchHint;
        // An empty hint falls back to the default string. The stored value is then what the search
        // screen receives.
        if (TextUtils.isEmpty(searchHint)) {
            this.searchHint = getString(com.huabei.ligong.R.string.search_department_expert);
        }
        searchTextView.setHint(this.searchHint);
    }

    @Override
    public void refreshServiceAgreementUI(String serviceAgreementUrl) {
        // With no URL, the right title image is hidden and "" is stored, so a stray click only
        // logs. Otherwise the agreement icon and its click listener are installed.
        if(TextUtils.isEmpty(serviceAgreementUrl)){
            this.serviceAgreementUrl="";
            systemTitle.getRightImage().setVisibility(View.GONE);
        }else {
            this.serviceAgreementUrl = serviceAgreementUrl;
            overrideRightActionImageBtn(com.huabei.ligong.R.mipmap.icon_service_agreement,serviceAgreementClickListener);
        }
    }

    private View.OnClickListener serviceAgreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //统计埋点
            StatisticsUtils.reportVDProtocolClickEvent(PatientVideoDiagnosisActivity.this,mLastTime);
            mLastTime = System.currentTimeMillis();

            if(TextUtils.isEmpty(serviceAgreementUrl)){
                Logger.e(TAG,"serviceAgreementUrl is empty!");
            }else {
                PatientUiUtils.gotoWebViewActivity(PatientVideoDiagnosisActivity.this,"",serviceAgreementUrl);
            }
        }
    };

    /**
     * Builds a new adapter from the slot list and links tabs and pages in both directions. Tab
     * selection moves the pager through CustomOnTabSelectedListener, and paging moves the tab
     * through TabLayoutOnPageChangeListener.
     */
    private void buildTabs(List<AppointmentTime> list) {
        List<Pair<String, String>> titles = buildTabTitleData(list);
        VideoDiagnosisFragmentPagerAdapter fragmentPagerAdapter =
                new VideoDiagnosisFragmentPagerAdapter(getSupportFragmentManager(), titles, this);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setOnTabSelectedListener(new CustomOnTabSelectedListener<>(viewPager, fragmentPagerAdapter));
        // Creates the tabs from the adapter's pages; the loop below relies on these tabs to set
        // the custom title views.
        tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);

        TabLayout.TabLayoutOnPageChangeListener onPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = fragmentPagerAdapter.getTitleView(i);
            // A missing tab or title view is only logged, and that tab keeps its default look.
            if (tab == null || view == null) {
                Logger.d(TAG, "tab or tabTitleView is null!");
                continue;
            }
            tab.setCustomView(fragmentPagerAdapter.getTitleView(i));
        }
    }

    private List<Pair<String, String>> buildTabTitleData(List<AppointmentTime> list) {
        // Example: slots with display "Mon" / real "A" and display "Tue" / real "B" give
        // [("Mon","A"), ("Tue","B")]. Null strings arrive as "" because the getters replace them.
        List<Pair<String, String>> result = new ArrayList<>(list.size());
        for (AppointmentTime appointmentTime : list) {
            result.add(new Pair<>(appointmentTime.getDisplayTime(),
                    appointmentTime.getRealTime()));
        }
        return result;
    }

    public static void start(Context context) {
        Intent i = new Intent(context, PatientVideoDiagnosisActivity.class);
        context.startActivity(i);
    }

    @OnClick(R.id.search_ll)
    public void onSearchBarClick() {
        //统计埋点
        StatisticsUtils.reportVDSearchClickEvent(this,mLastTime);
        mLastTime = System.currentTimeMillis();

        SearchVideoDiagnosisDoctorsActivity.start(this, searchHint);
    }

    @OnClick(com.huabei.ligong.R.id.item_my_appointment)
    public void onMyAppointmentClick() {
        //统计埋点
        StatisticsUtils.reportVDMyAppointmentClickEvent(this,mLastTime);
        mLastTime = System.currentTimeMillis();

        VDAppointmentListActivity.start(this);
    }

    @OnClick(com.huabei.ligong.R.id.item_waiting_room)
    public void onWaitingRoomClick() {
        //统计埋点
        StatisticsUtils.reportVDWaitingRoomEvent(this,mLastTime);
        mLastTime = System.currentTimeMillis();

        VideoDiagnosisWaitingRoomActivity.start(this);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof VideoDiagnosisEvent) {
            VideoDiagnosisEvent vdEvent = (VideoDiagnosisEvent) event;
            if (vdEvent.isReselectDoctor()) {
                syncData(true);
            } else if (vdEvent.isCloseVDProcess()) {
                finish();
            }
        } else {
            super.onEventMainThread(event);
        }
    }
}
