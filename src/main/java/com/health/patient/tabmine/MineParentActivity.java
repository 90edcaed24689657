/*
 * Abstract base for the profile tab screen. It sets the layout, then on content change builds the
 * title, the pull-to-refresh list and a presenter, in that order. The presenter fetches the
 * patient record and hands it back through refreshMyInfo, which caches it, saves the avatar in
 * shared preferences and upserts it into the local user table. Menu groups for "me" become adapter
 * rows with separators. Taps record the requested destination in loginItemType before the login
 * check, so onLoginCompleted can reopen it after sign-in. Red-point handling is left abstract for
 * subclasses.
 */
package com.health.patient.tabmine;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.im.R;
import com.health.patient.IntentUtils;
import com.health.patient.about.AboutActivity;
import com.health.patient.feedback.FeedbackActivity;
import com.health.patient.minedetail.MineDetailInfoActivity;
import com.health.patient.minedetail.NewEditMyDetailInfoActivity;
import com.health.patient.mycurrentappointment.CurrentAppointmentTabActivity;
import com.health.patient.mydoctor.DoctorListTabActivity;
import com.health.patient.mydrugorder.DrugOrderConfig;
import com.health.patient.navigation.NavigationActivity;
import com.health.patient.util.PatientHelper;
import com.health.patient.util.PatientUtil;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.FirstPageItemListModel;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.bean.PatientInfoModel;
import com.evtario.patientbase.db.MyInfoDB;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.event.RefreshInfoEvent;
import com.seldafen.event.RefreshReferralEvent;
import com.seldafen.messagecenter.event.RefreshRedPointEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.widget.SystemTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MineParentActivity extends NavigationActivity implements MineContract.View, PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    /**
     * Uses the runtime class name, so log lines carry the concrete subclass name rather than this
     * base name.
     */
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Tags stored in loginItemType by the matching goto methods; onLoginCompleted compares against
     * them to resume the requested screen.
     */
    private static final String GOTOLOGIN_TYPE_FROM_MY_DOCTOR = "type_from_my_doctor";
    private static final String GOTOLOGIN_TYPE_FROM_MY_REGISTRATION_CARD_LIST = "type_from_my_registration_card_list";
    private static final String GOTOLOGIN_TYPE_FROM_MY_APPOINTMENT = "type_from_my_appointment";
    private static final String GOTOLOGIN_TYPE_FROM_MY_CURRENT_APPOINTMENT = "type_from_my_current_appointment";
    private static final String GOTOLOGIN_TYPE_FROM_MY_VISIT = "type_from_my_visit";
    protected MineAdapter mineAdapter;
    protected PatientInfoModel patientInfoModel;
    protected MineContract.Presenter minePresenter;
    /**
     * Created empty in initData, filled by addNavigationItems and handed to the adapter in
     * initAdapter.
     */
    protected List<MineAdapterData> dataList;
    protected RecyclerView recyclerView;
    /**
     * Maps a parent function id to the shared-preferences key that holds its red-point count.
     * Currently only the drug-order entry is added, by initShowRedPointFunctionIdList.
     */
    protected Map<String, String> showRedPointFunctionIds = new HashMap<>();
    /**
     * Holds one of the GOTOLOGIN tags, a function id from handleNavigationClickEvent, or an empty
     * string. Any other value is sent to gotoItemTarget after login.
     */
    protected String loginItemType;
    /**
     * Previous event timestamp passed to each statistics report, then reset to now. It starts at
     * 0, so the first report receives 0.
     */
    protected long mLastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }

    protected int getLayoutResId() {
        return com.huabei.ligong.R.layout.activity_mine;
    }

    /**
     * setContentView in onCreate triggers this callback, so layout views exist when it runs.
     * initView dereferences pullToRefreshRecyclerView, so that field must already be bound.
     * initData comes last so the presenter exists before anything loads.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initTitle();
        initView();
        initData();
    }

    protected void initView() {
        // The wrapper hosts the real RecyclerView. This activity registers itself as the pull
        // listener through OnRefreshListener2.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, but only requests red-point data while the current
        // uid's login has not expired.
        getRedPointData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending subscriptions so a late network result does not reach a
        // destroyed screen.
        minePresenter.detachViewFromPresenter();
    }

    protected void initTitle() {
        SystemTitle systemTitle = (SystemTitle) findViewById(com.huabei.ligong.R.id.system_title);
        systemTitle.setTitle(getString(com.huabei.ligong.R.string.radio_label_profile));
        setShowTitlePrompt(true);
    }

    protected void initData() {
        dataList = new ArrayList<>();
        // The presenter needs this activity as its Context and then as its view. Attaching must
        // happen before loadAccountInfo, because getPatient calls back into the view.
        minePresenter = new MinePresenterImpl(this);
        minePresenter.attachViewToPresenter(this);
    }

    protected void initAdapter() {
        // Needs recyclerView from initView and dataList from initData, so it is only valid after
        // onContentChanged.
        mineAdapter = new MineAdapter(this, dataList);
        mineAdapter.setShowRedPointFunctionIds(showRedPointFunctionIds);
        recyclerView.setAdapter(mineAdapter);
    }

    protected void loadAccountInfo() {
        // false suppresses the progress indicator. The result arrives through refreshMyInfo, or
        // through setHttpException on failure.
        minePresenter.getPatient(false);
    }

    @Override
    public void refreshMyInfo(PatientInfoModel patientInfoModel) {
        this.patientInfoModel = patientInfoModel;
        // The presenter drops null results before calling this, so patientInfoModel is non-null
        // here.
        AppSharedPreferencesHelper.setCurrentUserPicture(patientInfoModel.getAvatar());
        ContentValues cv = buildAllUserValue(patientInfoModel);
        // Upserts by guid. An update touching zero rows, such as the first fetch on a device with
        // no stored row, falls back to insert.
        if (MyInfoDB.getInstance(this).update(patientInfoModel.getGuid(), cv) <= 0) {
            MyInfoDB.getInstance(this).insert(cv);
        }
    }

    @Override
    public void setHttpException(String exception) {
        showMsg(exception);
    }

    private void getRedPointData() {
        if (!IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())) {
            IntentUtils.getRedPoint(this);
        }
    }

    /**
     * A null user yields an empty ContentValues. Otherwise each profile field maps to its MyInfoDB
     * column name.
     */
    protected ContentValues buildAllUserValue(PatientInfoModel user) {
        ContentValues cv = new ContentValues();
        if (user != null) {
            cv.put(MyInfoDB.Columns.USER_GUID.getName(), user.getGuid());
            cv.put(MyInfoDB.Columns.PATIENT_NAME.getName(), user.getName());
            cv.put(MyInfoDB.Columns.AVATAR.getName(), user.getAvatar());
            cv.put(MyInfoDB.Columns.GENDER.getName(), user.getGender());
            cv.put(MyInfoDB.Columns.MOBILE.getName(), user.getMobile());
            cv.put(MyInfoDB.Columns.ID_CARD.getName(), user.getId_card());
            cv.put(MyInfoDB.Columns.RESIDENCE.getName(), user.getResidence());
            cv.put(MyInfoDB.Columns.AUDIT.getName(), user.getAudit());
            cv.put(MyInfoDB.Columns.AGE.getName(), user.getAge());
            cv.put(MyInfoDB.Columns.REFERRAL.getName(), user.getReferral());
            cv.put(MyInfoDB.Columns.REFERRAL_STATUS.getName(), user.getReferral_status());
        }
        return cv;
    }

    protected void initNavigationItems() {
        initShowRedPointFunctionIdList();
        addNavigationItems();
    }

    protected void addNavigationItems() {
        // For each group, items are separated by split rows and the group ends with a group split.
        // For example, a group of 3 items gives item, split, item, split, item, group-split, which
        // is 6 rows. A null or empty group adds nothing, not even a group separator.
        List<FirstPageItemListModel> firstPageItemListModels = getRefreshedItem("me");
        if (firstPageItemListModels == null) {
            Logger.e(TAG, "firstPageItemListModels is null!");
        } else {
            for (FirstPageItemListModel firstPageItemListModel : firstPageItemListModels) {
                List<FirstPageItemInfo> firstPageItems = firstPageItemListModel.getFirst_page_array();
                if (firstPageItems == null || firstPageItems.isEmpty()) {
                    Logger.e(TAG, "firstPageItems is null!");
                } else {
                    for (int index = 0; index < firstPageItems.size(); index++) {
                        dataList.add(MineAdapterData.convert(firstPageItems.get(index)));
                        if (index != firstPageItems.size() - 1) {
                            dataList.add(MineAdapterData.generateSplitItemsData());
                        }
                    }
                    dataList.add(MineAdapterData.generateSplitGroupsData());
                }
            }
        }
    }

    protected void initShowRedPointFunctionIdList() {
        // When the drug-order red point is enabled, registers the parent id of "yaopindingdan"
        // under "me", skipping an empty id. When disabled, it empties the whole map and resets the
        // stored drug-order count to 0.
        DrugOrderConfig drugOrderConfig = new DrugOrderConfig(this);
        if (drugOrderConfig.isShowRedPoint()) {
            String drugOrderParentFunctionId = PatientUtil.getParentFunctionId(this, "me", "yaopindingdan");
            if (!TextUtils.isEmpty(drugOrderParentFunctionId)) {
                showRedPointFunctionIds.put(drugOrderParentFunctionId, AppSharedPreferencesHelper.getRedPointItemDrugOrderKey());
            }
        } else {
            showRedPointFunctionIds.clear();
            AppSharedPreferencesHelper.setRedPointItemDrugOrderValue(0);
        }
    }

    @Override
    protected void onLoginCompleted(String result) {
        // The account is reloaded first, then the destination recorded before login is replayed.
        // Function ids and empty values fall through to gotoItemTarget with the current nav title,
        // and the base class runs last.
        loadAccountInfo();
        if (GOTOLOGIN_TYPE_FROM_MY_DOCTOR.equals(loginItemType)) {
            gotoMyDoctor(null);
        } else if (GOTOLOGIN_TYPE_FROM_MY_REGISTRATION_CARD_LIST.equals(loginItemType)) {
            gotoMyRegistrationCardList(null);
        } else if (GOTOLOGIN_TYPE_FROM_MY_APPOINTMENT.equals(loginItemType)) {
            gotoMyAppointment(null);
        } else if (GOTOLOGIN_TYPE_FROM_MY_CURRENT_APPOINTMENT.equals(loginItemType)) {
            gotoMyCurrentAppointment(null);
        } else if (GOTOLOGIN_TYPE_FROM_MY_VISIT.equals(loginItemType)) {
            gotoMyVisit(null);
        } else {
            gotoItemTarget(loginItemType, getNavTitle());
        }
        super.onLoginCompleted(result);
    }

    @Override
    protected boolean gotoItemTarget(String type, String title) {
        if (TextUtils.equals("shanchujiuzhenren", type)) {
            gotoMyRegistrationCardList(null);
        } else if (TextUtils.equals("wodeguahao", type)) {
            gotoMyCurrentAppointment(null);
        } else if (TextUtils.equals(type, "manyidupingjia")) {
            gotoSatisfaction(null);
        } else if (TextUtils.equals(type, "yijianfankui")) {
            gotoFeedback(null);
        } else if (TextUtils.equals(type, "guanyu")) {
            gotoAbout(null);
        } else {
            return super.gotoItemTarget(type, title);
        }
        return true;
    }

    public void gotoMyRegistrationCardList(View v) {
        // Set before the login check so that, once onLoginCompleted runs, it resumes this list.
        loginItemType = GOTOLOGIN_TYPE_FROM_MY_REGISTRATION_CARD_LIST;
        if (PatientHelper.checkIsLoging(this)) {
            IntentUtils.gotoRegistrationCardListUI(this, null);
        }
    }

    public void gotoMyDoctor(View v) {
        loginItemType = GOTOLOGIN_TYPE_FROM_MY_DOCTOR;
        if (PatientHelper.checkIsLoging(this)) {
            Bundle bd = new Bundle();
            bd.putInt("from_type", 3);
            startActivityBase(DoctorListTabActivity.class, bd);
        }
    }

    public void gotoMyAppointment(View v) {
        loginItemType = GOTOLOGIN_TYPE_FROM_MY_APPOINTMENT;
        if (PatientHelper.checkIsLoging(this)) {
            gotoSubCategory("wodeyuyue", getString(com.huabei.ligong.R.string.summary_my_appointment_title));
        }
    }

    public void gotoMyCurrentAppointment(View v) {
        loginItemType = GOTOLOGIN_TYPE_FROM_MY_CURRENT_APPOINTMENT;
        if (PatientHelper.checkIsLoging(this)) {
            startActivityBase(CurrentAppointmentTabActivity.class, null);
        }
    }

    /**
     * Feedback and About need no login and leave loginItemType unchanged.
     */
    public void gotoFeedback(View v) {
        // Reports using the previous timestamp, then stamps now for the next report.
        StatisticsUtils.reportEnterFeedbackEvent(this, mLastTime);
        mLastTime = System.currentTimeMillis();
        startActivityBase(FeedbackActivity.class, null);
    }

    public void gotoAbout(View v) {
        startActivityBase(AboutActivity.class, null);
    }

    public void gotoSatisfaction(View v) {
        // The event is reported before the login check, so it is recorded even when the web page
        // does not open.
        StatisticsUtils.reportEnterSatisfactionEvent(this, mLastTime);
        mLastTime = System.currentTimeMillis();
        if (PatientHelper.checkIsLoging(this)) {
            String targetUrl = SystemFunction.getSatisfactionUrl();
            PatientUiUtils.gotoWebViewActivity(this, getString(com.huabei.ligong.R.string.label_satisfaction), targetUrl);
        }
    }

    public void gotoMyVisit(View v) {
        loginItemType = GOTOLOGIN_TYPE_FROM_MY_VISIT;
        if (PatientHelper.checkIsLoging(this)) {
            IntentUtils.gotoRegistrationCardListUI(this, null);
        }
    }

    public void gotoDetail() {
        StatisticsUtils.reportViewIDetailEvent(this, mLastTime);
        mLastTime = System.currentTimeMillis();
        // An expired login opens the login screen directly. Otherwise the cached model picks the
        // newer or older detail screen, and a null model only logs.
        if (IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())) {
            IntentUtils.gotoLoginActivity(this, false);
        } else {
            if (patientInfoModel == null) {
                Logger.e(TAG, "patientInfoModel is null!");
            } else if (patientInfoModel.isShowNewEditMineDetail()) {
                // An empty type means a later login completion resolves through gotoItemTarget
                // with "", not a replay of an earlier destination.
                loginItemType = "";
                NewEditMyDetailInfoActivity.start(this, patientInfoModel, showAvatar());
            } else {
                loginItemType = "";
                MineDetailInfoActivity.start(this, patientInfoModel, showAvatar());
            }
        }
    }

    protected boolean showAvatar() {
        // True only for MineActivityV2 and its subclasses, which show the avatar on the detail
        // screens.
        return this instanceof MineActivityV2;
    }

    protected void handleNavigationClickEvent(FirstPageItemInfo itemInfo) {
        if (itemInfo == null) {
            Logger.d(TAG, "FirstPageItemInfo is null");
        } else {
            // Items that need login store their function id so onLoginCompleted can reopen them
            // through gotoItemTarget. Other items clear the pending type. The statistics report
            // follows navigation.
            if (itemInfo.isNeedLogin()) {
                loginItemType = itemInfo.getFuncionid();
            } else {
                loginItemType = "";
            }
            doPageNavigation(itemInfo);
            StatisticsUtils.reportCategoryNavigationClickEvent(this, itemInfo.getFuncionid(), mLastTime);
            mLastTime = System.currentTimeMillis();
        }
    }

    /**
     * Only PatientInfoModel payloads are forwarded, and other payload types are ignored.
     */
    public void onEventMainThread(RefreshInfoEvent refreshInfoEvent) {
        Object dataModel = refreshInfoEvent.getmMoInfoModel();
        if (dataModel instanceof PatientInfoModel) {
            handleRefreshInfoEvent((PatientInfoModel) dataModel);
        }
    }

    /**
     * Copies the edited fields into the cached model in place. patientInfoModel must already be
     * set by refreshMyInfo.
     */
    protected void handleRefreshInfoEvent(PatientInfoModel newData) {
        patientInfoModel.setName(newData.getName());
        patientInfoModel.setGender(newData.getGender());
        patientInfoModel.setMobile(newData.getMobile());
        patientInfoModel.setBirthdate(newData.getBirthdate());
        patientInfoModel.setCard_no(newData.getCard_no());
        patientInfoModel.setAddress(newData.getAddress());
        patientInfoModel.setChronic_disease(newData.getChronic_disease());
        patientInfoModel.setHas_chronic_disease(newData.getHas_chronic_disease());
    }

    public void onEventMainThread(RefreshReferralEvent refreshReferralEvent) {
        Object dataModel = refreshReferralEvent.getmMoInfoModel();
        if (dataModel instanceof PatientInfoModel) {
            handleRefreshReferralEvent((PatientInfoModel) dataModel);
        }
    }

    /**
     * Updates only the two referral fields of the cached model, which must already be loaded.
     */
    protected void handleRefreshReferralEvent(PatientInfoModel tmpModel) {
        patientInfoModel.setReferral(tmpModel.getReferral());
        patientInfoModel.setReferral_status(tmpModel.getReferral_status());
    }

    public void onEventMainThread(RefreshRedPointEvent refreshRedPointEvent) {
        handleRefreshRedPointEvent(refreshRedPointEvent);
    }

    /**
     * Subclasses decide how a red-point refresh updates their rows.
     */
    protected abstract void handleRefreshRedPointEvent(RefreshRedPointEvent refreshRedPointEvent);
}
