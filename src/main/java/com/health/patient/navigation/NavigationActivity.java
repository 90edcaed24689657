/*
 * Routes the app's navigation items to their destinations and, when opened with sub-category data,
 * shows those items itself. Without NAVIGATION_DATA, onCreate sets no layout and only requests
 * patientFirstPage, saving the reply's data through PatientUtil. A tapped item goes through
 * doPageNavigation, then gotoItemTarget, which tries the presenter, then a sub-category opened as
 * another instance of this activity, then an H5 page. The presenter answers through the many
 * navigate methods, and mNavTitle carries the item's title to the screens and web pages they open.
 */
package com.health.patient.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.FirstPageItemListModel;
import com.evtario.appbase.bj114register.list.AppointmentRecordActivity;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.mvp.myprescription.MyPrescriptionListActivity;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.event.SelectPersonEvent;
import com.evtario.patientbase.outpatientprescriptions.list.OutpatientPrescriptionListActivity;
import com.garbenor.im.ui.ActivityType;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.ConstantDef;
import com.health.patient.IntentUtils;
import com.health.patient.about.AboutActivity;
import com.health.patient.appointmentlist.AppointmentListActivity;
import com.health.patient.binhai.SearchInChargeDoctorsActivity;
import com.health.patient.boxexamination.BoxExaminationActivity;
import com.health.patient.dongdali.vaccinemanage.VaccineManagerActivity;
import com.health.patient.elnotro.associate.AssociatedAccountsActivity;
import com.health.patient.feedback.FeedbackActivity;
import com.health.patient.hosdetail.HosDetailActivity;
import com.health.patient.inpatientappoinment.InpatientAppoinmentActivity;
import com.health.patient.medicalcardrechargeInfo.MedicalCardRechargeInfoActivity;
import com.health.patient.medicalfootprint.v.MedicalFootprintActivity;
import com.health.patient.medicationreminder.list.MedicationReminderListActivity;
import com.health.patient.membership.rights.MembershipRightsActivity;
import com.health.patient.mycurrentappointment.CurrentAppointmentTabActivity;
import com.health.patient.mydoctor.DoctorListTabActivity;
import com.health.patient.mybill.MyBillActivity;
import com.health.patient.mydrugorder.DrugOrderConfig;
import com.health.patient.networkhospital.list.DiseaseOrderListActivity;
import com.health.patient.payment.neimengforest.paymentlist.PaymentActivityV3;
import com.health.patient.psychological.SimpleInformationActivity;
import com.health.patient.query.bill.QueryHospitalBillActivity;
import com.health.patient.query.check.ReservationCheckActivity;
import com.health.patient.query.paydeposit.QueryPayDepositActivity;
import com.health.patient.query.questionnaire.HospitalQuestionnaireActivity;
import com.health.patient.query.report.QueryHospitalReportActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.health.patient.signhistory.v.activity.DailyAttendanceActivity;
import com.health.patient.signhistory.v.activity.SignDateActivity;
import com.health.patient.steps.TodayStepsActivity;
import com.health.patient.suffererscircle.view.SufferersCircleActivity;
import com.health.patient.tabsearch.TabSearchDoctorActivity;
import com.health.patient.util.PatientHelper;
import com.health.patient.util.PatientUtil;
import com.health.patient.videodiagnosis.PatientVideoDiagnosisActivity;
import com.health.patient.waitingqueue.WaitingQueueActivity;
import com.health.patient.waitingqueue.WaitingQueueConfig;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.adapter.FirstPageItemNetHosAdapter;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.List;

/**
 * The router of the server-configured navigation items (home grid, "me" rows): a tapped item goes
 * to its screen, to its H5 page when the app has no screen for it, or to its sub-category. Keeps
 * the items of patientFirstPage fresh. Started itself with NAVIGATION_TITLE and NAVIGATION_DATA
 * (the sub-category's item groups) it shows those items.
 */
public class NavigationActivity extends PatientBaseActivity implements NavigationContract.View,
        OnGetHospitalPositionFinishedListener {
    private static final String TAG = NavigationActivity.class.getSimpleName();
    /**
     * Used for both the adapter's layout and the grid, so the two agree on the column count.
     */
    private static final int SUB_CATEGORY_COLUMN_COUNT = 3;

    private NavigationContract.UserActionsListener mNavigationPresenter;
    /**
     * The title of the last item navigated to. Later screens and web pages opened from this
     * instance use it as their title.
     */
    private String mNavTitle;
    /** Set while the person picker opened for the health archive is showing. */
    private boolean mPickingArchivePerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNavigationPresenter = new NavigationPresenter(this, this);
        // The sub-category items arrive as a JSON string of item groups; without it this is the
        // top-level use.
        String subCategory = getIntent().getStringExtra(ConstantDef.NAVIGATION_DATA);
        if (subCategory == null) {
            // No layout is set on this path; the activity only fetches the first-page data and
            // stores it.
            new NavigationInteractorImpl(this).getHospitalPosition(PatientHelper.getHospitalGuid(), this);
        } else {
            // Only the sub-category path sets a layout, because it needs the grid.
            setContentView(R.layout.activity_navigation);
            showSubCategory(getIntent().getStringExtra(ConstantDef.NAVIGATION_TITLE), subCategory);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so only a selection event that arrives before this screen
        // resumes opens the footprint.
        mPickingArchivePerson = false;
    }

    @Override
    public void onEventMainThread(Object event) {
        // Only a SelectPersonEvent while the archive picker is open is handled here. The flag is
        // cleared first, so one pick opens one footprint screen; every other event goes to the
        // base class.
        if (event instanceof SelectPersonEvent && mPickingArchivePerson) {
            mPickingArchivePerson = false;
            Bundle bundle = new Bundle();
            bundle.putString("person_id", ((SelectPersonEvent) event).mPerson.getId());
            startActivityBase(MedicalFootprintActivity.class, bundle);
        } else {
            super.onEventMainThread(event);
        }
    }

    private void showSubCategory(String title, String groupsJson) {
        // The parent item's title heads the sub-category screen.
        decodeSystemTitle(title, backClickListener);
        final FirstPageItemNetHosAdapter adapter = new FirstPageItemNetHosAdapter(this,
                R.layout.card_view_item_3_net_hos, SUB_CATEGORY_COLUMN_COUNT);
        // All groups are flattened into one grid, and a group with no item array is skipped.
        for (FirstPageItemListModel group : JSON.parseArray(groupsJson, FirstPageItemListModel.class)) {
            if (group.getFirst_page_array() != null) {
                adapter.addAll(group.getFirst_page_array());
            }
        }
        GridView grid = (GridView) findViewById(R.id.navigation_grid);
        grid.setNumColumns(SUB_CATEGORY_COLUMN_COUNT);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sub-category items go through the same release and login checks as top-level
                // ones.
                doPageNavigation(adapter.getItem(position));
            }
        });
    }

    @Override
    public void onGetHospitalPositionSuccess(String result) {
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
        // Nothing is saved when the reply has no data object, so whatever was stored earlier stays
        // in use.
        if (data != null) {
            PatientUtil.saveFirstPageData(this, data.toJSONString());
        }
    }

    @Override
    public void onGetHospitalPositionFailure(String error) {
        // A failed refresh is only logged; the items stored earlier stay in use.
        Logger.e(TAG, "patientFirstPage failed: " + error);
    }

    /**
     * The item groups patientFirstPage last sent for a page ("me") or a category function id.
     */
    protected List<FirstPageItemListModel> getRefreshedItem(String key) {
        return PatientUtil.getRefreshedItem(this, key);
    }

    /**
     * The title of the item last navigated to.
     */
    protected String getNavTitle() {
        return mNavTitle;
    }

    /**
     * An item of a function not released yet only shows its hint; one that needs login first
     * opens the login screen.
     */
    protected void doPageNavigation(FirstPageItemInfo itemInfo) {
        // The title is recorded even when the item stops at its hint or at the login check.
        mNavTitle = itemInfo.getTitle();
        if (itemInfo.isStatus()) {
            showDevingTipDialog(itemInfo.getHint());
        } else if (!itemInfo.isNeedLogin() || isLoginState()) {
            gotoItemTarget(itemInfo.getFuncionid(), itemInfo.getTitle());
        }
    }

    /**
     * Opens the function's screen, else its sub-category, else its H5 page; an id with none of
     * them shows the "not yet" tip. An empty id does nothing and returns false.
     */
    protected boolean gotoItemTarget(String type, String title) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        mNavTitle = title;
        // The BinHai in-charge doctor search is handled before the presenter sees the id.
        if (ConstantDef.isBinHaiSignInChargeDoctor(type)) {
            startActivityBase(SearchInChargeDoctorsActivity.class, null);
            return true;
        }
        // The order is short-circuit. The presenter's own routes win. A sub-category is tried only
        // when the presenter returns false, and the H5 page only when no groups are stored.
        // openFunctionPage shows the tip itself, so a false result has already told the user.
        return mNavigationPresenter.gotoItemTarget(type, title) || gotoSubCategory(type, title)
                || openFunctionPage(type, title);
    }

    /**
     * Shows the items the server sent under a category function id; false when it sent none.
     */
    @Override
    public boolean gotoSubCategory(String functionId, String title) {
        List<FirstPageItemListModel> groups = getRefreshedItem(functionId);
        if (groups == null || groups.isEmpty()) {
            // Returning false lets gotoItemTarget go on to the H5 page.
            return false;
        }
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra(ConstantDef.NAVIGATION_TITLE, title);
        // The groups travel as JSON text, and showSubCategory parses them back in the new
        // instance.
        intent.putExtra(ConstantDef.NAVIGATION_DATA, JSON.toJSONString(groups));
        startActivityBase(intent);
        return true;
    }

    private boolean openFunctionPage(String functionId, String title) {
        // Looks up the H5 address that PatientUtil holds for this function id.
        String url = PatientUtil.getH5Item(this, functionId);
        if (TextUtils.isEmpty(url)) {
            // Passing null makes the dialog fall back to the function_not_ready text.
            showDevingTipDialog(null);
            return false;
        }
        // The address is passed through getRuntimeNavigationUrl before it opens in the web view.
        openLinkUrl(title, SystemFunction.getRuntimeNavigationUrl(url));
        return true;
    }

    private void openFunctionPage(String functionId) {
        // Uses the title of the last item navigated to, so mNavTitle must already be set for this
        // tap.
        openFunctionPage(functionId, mNavTitle);
    }

    @Override
    public void showDevingTipDialog(String deNotYet) {
        new AlertDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(deNotYet) ? getString(R.string.function_not_ready) : deNotYet)
                .setPositiveButton(R.string.navigation_dialog_ok, null)
                .show();
    }

    @Override
    public boolean isLoginState() {
        return PatientHelper.checkIsLoging(this);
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
    public void openLinkUrl(String title, String url) {
        // Every web destination of this class opens through here.
        PatientUiUtils.gotoWebViewActivity(this, title, url);
    }

    @Override
    public void navigateToWaitingQueueActivity() {
        WaitingQueueConfig config = new WaitingQueueConfig(this);
        // The config chooses between the native queue screen and the queue's web detail page.
        if (config.isGotoWaitingQueueActivity()) {
            startActivityBase(WaitingQueueActivity.class, null);
        } else {
            openLinkUrl(mNavTitle, config.getWaitingInLineDetailsUrl());
        }
    }

    @Override
    public void navigateToMyRegistrationCardList() {
        IntentUtils.gotoRegistrationCardListUI(this, null);
    }

    @Override
    public void navigateToOutpatientPrescriptionListActivity() {
        startActivityBase(OutpatientPrescriptionListActivity.class, null);
    }

    @Override
    public void navigateToReceiptNotPrintListActivity() {
        // Receipt printing has no native screen here and opens its H5 page.
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_DAYINFAPIAO);
    }

    @Override
    public void navigateToSpecialDepartmentActivity() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_TESEKESHI);
    }

    @Override
    public void navigateToSpecialDepartmentActivityV2() {
        // The V2 route opens the same H5 page as the first one.
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_TESEKESHI);
    }

    @Override
    public void navigateAssociatedAccount(String whenEmptyTip) {
        AssociatedAccountsActivity.start(this, whenEmptyTip);
    }

    @Override
    public void navigateToTodaySteps() {
        TodayStepsActivity.start(this);
    }

    @Override
    public void navigateToPregnantAssistant() {
        String id = AppSharedPreferencesHelper.getPregancyServiceId();
        // Opens a chat with the stored pregnancy service id, titled with the nickname known for
        // that id.
        ActivityType.launchChatActivity(this, 1, id, AppSharedPreferencesHelper.getKnownNickName(id));
    }

    @Override
    public void navigateToCustomerServiceChat() {
        String id = AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser();
        ActivityType.launchChatActivity(this, 1, id, AppSharedPreferencesHelper.getKnownNickName(id));
    }

    @Override
    public void navigateToHospitalProfile() {
        // This route and navigateToHosDetail open the same screen.
        startActivityBase(HosDetailActivity.class, null);
    }

    @Override
    public void navigateToHosDetail() {
        startActivityBase(HosDetailActivity.class, null);
    }

    @Override
    public void navigateToMedicalCardRechargeInfo() {
        MedicalCardRechargeInfoActivity.start(this, "");
    }

    @Override
    public void navigateToBoxExamination() {
        BoxExaminationActivity.start(this);
    }

    @Override
    public void navigateToNurseReservation() {
        // Each in-patient booking passes its own type and SMS operation, together with the current
        // title.
        gotoInpatientAppoinment(InpatientAppoinmentActivity.TYPE_NURSE,
                EvtarioHttpRequestUtil.PROTOCOL_OPERATION_VALUE_NURSE_RESERVATION);
    }

    @Override
    public void navigateToBedAppointment() {
        gotoInpatientAppoinment(InpatientAppoinmentActivity.TYPE_BED, EvtarioHttpRequestUtil.PROTOCOL_OPERATION_BED);
    }

    @Override
    public void navigateToAmbulanceAppointment() {
        gotoInpatientAppoinment(InpatientAppoinmentActivity.TYPE_AMBULANCE,
                EvtarioHttpRequestUtil.PROTOCOL_OPERATION_AMBULANCE);
    }

    private void gotoInpatientAppoinment(String type, String smsOperation) {
        Bundle bundle = new Bundle();
        bundle.putString("from_type", type);
        bundle.putString("sms_operation", smsOperation);
        bundle.putString("title", mNavTitle);
        startActivityBase(InpatientAppoinmentActivity.class, bundle);
    }

    @Override
    public void navigateToHospitalAppointment() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_HOSPITAL_APPOINTMENT);
    }

    @Override
    public void navigateToExamAppointment() {
        startActivityBase(ReservationCheckActivity.class, null);
    }

    @Override
    public void navigateToPsychologicalKnowledge() {
        gotoSimpleInformation(SimpleInformationActivity.TYPE_PSYCHOLOGICAL_KNOWLEDGE);
    }

    @Override
    public void navigateToPsychologicalCase() {
        gotoSimpleInformation(SimpleInformationActivity.TYPE_PSYCHOLOGICAL_CASE);
    }

    private void gotoSimpleInformation(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleInformationActivity.INTENT_PARAM_TYPE, type);
        startActivityBase(SimpleInformationActivity.class, bundle);
    }

    @Override
    public void navigateToTijianInfo() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_TIJIANZIXUN);
    }

    @Override
    public void navigateToGhAndYy() {
        // Registration, appointment and internet booking all open the doctor search with
        // from_appointment. Find-doctors passes an empty from_type.
        gotoDepartments("from_appointment");
    }

    @Override
    public void navigateToAppointment() {
        gotoDepartments("from_appointment");
    }

    @Override
    public void navigateToInternetYuyue() {
        gotoDepartments("from_appointment");
    }

    @Override
    public void navigateToFindDoctors() {
        gotoDepartments("");
    }

    private void gotoDepartments(String fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("from_type", fromType);
        bundle.putBoolean("backicon", true);
        startActivityBase(TabSearchDoctorActivity.class, bundle);
    }

    @Override
    public void navigateToDoctorList() {
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 3);
        startActivityBase(DoctorListTabActivity.class, bundle);
    }

    @Override
    public void navigateToBHMyMembershipCards() {
        openLinkUrl(mNavTitle, WebLinkManager.getBHMyMembershipCardsUrl());
    }

    @Override
    public void navigateToNetHospitalList() {
        DiseaseOrderListActivity.start(this);
    }

    @Override
    public void navigateToMyCurrentAppointment() {
        startActivityBase(CurrentAppointmentTabActivity.class, null);
    }

    @Override
    public void navigateToMyAppointment() {
        startActivityBase(AppointmentListActivity.class, null);
    }

    @Override
    public void navigateToMyPrescription() {
        startActivityBase(MyPrescriptionListActivity.class, null);
    }

    @Override
    public void navigateToQueryQuestionnaire() {
        startActivityBase(HospitalQuestionnaireActivity.class, null);
    }

    /**
     * Paying a deposit starts from the in-patient query, which goes on to the pay screen.
     */
    @Override
    public void navigateToQueryPayDeposit() {
        startActivityBase(QueryPayDepositActivity.class, null);
    }

    @Override
    public void navigateToPayDeposit() {
        startActivityBase(QueryPayDepositActivity.class, null);
    }

    @Override
    public void navigateToPayment() {
        startActivityBase(PaymentActivityV3.class, null);
    }

    @Override
    public void navigateToQueryHospitalReport() {
        startActivityBase(QueryHospitalReportActivity.class, null);
    }

    @Override
    public void navigateToQueryHospitalBill() {
        startActivityBase(QueryHospitalBillActivity.class, null);
    }

    @Override
    public void navigateToMembershipRights() {
        MembershipRightsActivity.start(this, "");
    }

    @Override
    public void navigateToSignDateActivity() {
        startActivityBase(SignDateActivity.class, null);
    }

    @Override
    public void navigateToDailyAttendanceActivity() {
        startActivityBase(DailyAttendanceActivity.class, null);
    }

    @Override
    public void navigateToDialerUI(String deNotYet) {
        IntentUtils.gotoDialerActivity(this, deNotYet);
    }

    @Override
    public void navigateToDialerUIV2() {
        // Opens the dialer with no number filled in.
        startActivity(new Intent(Intent.ACTION_DIAL));
    }

    @Override
    public void navigateToDrugOrder() {
        Class<?> target = new DrugOrderConfig(this).getTargetActivity();
        // When no activity is configured for drug orders, the not-ready tip shows instead.
        if (target == null) {
            showDevingTipDialog(null);
        } else {
            startActivityBase(target, null);
        }
    }

    @Override
    public void navigateToCopyMedicalRecord() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_COPYMEDICALRECORD);
    }

    @Override
    public void navigateToVaccineManager() {
        startActivityBase(VaccineManagerActivity.class, null);
    }

    @Override
    public void navigateToHospitalHelper() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_ZHUYUANZHUSHOU);
    }

    @Override
    public void navigateToZiWoZhenDuan() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_ZIWOZHENDUAN);
    }

    @Override
    public void navigateToJiankangZhiShi(String item) {
        // Both article lists share one screen and differ only in the category id passed.
        PatientUiUtils.gotoArticleListActivity(this, item, ConstantDef.FIRST_PAGE_TYPE_SERVICE_KNOWLEDGE_ID);
    }

    @Override
    public void navigateToAdvisory(String title) {
        PatientUiUtils.gotoArticleListActivity(this, title, ConstantDef.FIRST_PAGE_TYPE_SERVICE_NEWS_ID);
    }

    @Override
    public void navigateToMedicationReminder() {
        MedicationReminderListActivity.startActivity(this);
    }

    @Override
    public void navigateToQuestDescribe() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_QUEST_DESCRIBE);
    }

    @Override
    public void navigateToAskDoctor() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_ASK_DOCTOR);
    }

    @Override
    public void navigateToMyAskList() {
        openFunctionPage(ConstantDef.FIRST_PAGE_ID_ME_TIWEN);
    }

    @Override
    public void navigateToConsultation() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_DIANHUAZIXUN);
    }

    @Override
    public void navigateToFavorite() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_BAOGAOSHOUCANG);
    }

    @Override
    public void navigateToHealthQuest() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_HEALTH_QUEST);
    }

    @Override
    public void navigateToMyBill(String title) {
        MyBillActivity.start(this, title);
    }

    @Override
    public void navigateToBingyouquan() {
        startActivityBase(SufferersCircleActivity.class, null);
    }

    @Override
    public void navigateToServiceWenXin(String url) {
        openLinkUrl(mNavTitle, url);
    }

    @Override
    public void navigateToProcessDeal(String patientName) {
        // Here the patient name, not mNavTitle, becomes the web page's title.
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_SERVICE_PROCESS_DEAL, patientName);
    }

    @Override
    public void navigateToAbout() {
        startActivityBase(AboutActivity.class, null);
    }

    @Override
    public void navigateToFeedback() {
        startActivityBase(FeedbackActivity.class, null);
    }

    @Override
    public void navigateToSatisfaction() {
        // Titled with a fixed string rather than mNavTitle.
        openLinkUrl(getString(R.string.label_satisfaction), SystemFunction.getSatisfactionUrl());
    }

    @Override
    public void navigateToPersonalInformation() {
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_PERSONAL_INFORMATION);
    }

    @Override
    public void gotoMyOrder() {
        IntentUtils.gotoMyOrderActivity(this);
    }

    @Override
    public void navigateToVideoDiagnosis() {
        PatientVideoDiagnosisActivity.start(this);
    }

    @Override
    public void navigateToHealthArchive() {
        // The footprint is of a person: pick one first (type 4, as the person picker reads it).
        mPickingArchivePerson = true;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        startActivityBase(RegistrationPeopleActivity.class, bundle);
    }

    @Override
    public void navigateToBJ114Register() {
        // BJ114 registration opens as an H5 page, while its records have a native screen below.
        openFunctionPage(ConstantDef.FIRST_PAGE_TYPE_BJ_114_PATIENT_REGISTER);
    }

    @Override
    public void navigateToBJ114RegisterRecords() {
        startActivityBase(AppointmentRecordActivity.class, null);
    }

    @Override
    public boolean checkGPSStatus() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both provider states go to the presenter, which decides whether location is usable.
        return mNavigationPresenter.checkGpsStatus(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public void showGpsPromptUi() {
        // Opens the system location settings so the user can turn location on.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void openLocationUrl(String url) {
        openLinkUrl(mNavTitle, url);
    }

    @Override
    public void onGetLocalPositionSuccess(BDLocation location, String sCity, String address) {
        // The location is only logged; nothing else on this screen uses it.
        Logger.d(TAG, "located in " + sCity + ", " + address);
    }
}
