/*
 * Turns a tapped home or menu item into a screen change on the View. doPageNavigation first
 * applies the unreleased-item tip and the login rule, then gotoItemTarget dispatches on the item's
 * function id. Most ids navigate at once, but the registration ids and three service ids start an
 * interactor request instead, and the answer comes back through the listener callbacks implemented
 * here. Those callbacks rely on fields stored just before each request (the registration target,
 * the config id and the page title), so these must be set before the interactor is called. The
 * presenter also answers GPS status checks and builds a map marker link for the hospital's
 * position.
 */
package com.health.patient.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.bean.HospitalConfigInfo;
import com.evtario.appbase.bean.HosInfo;
import com.evtario.appbase.webview.WebLinkManager;
import com.health.patient.ConstantDef;
import com.health.patient.mydrugorder.DrugOrderConfig;
import com.health.patient.util.PatientHelper;
import com.health.patient.videodiagnosis.PatientVideoDiagnosisActivity;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

/**
 * Maps a navigation item's function id to the destination of the View. Ids the app has no screen
 * for are left to the View (its H5 page or a sub-category).
 */
public class NavigationPresenter implements NavigationContract.UserActionsListener,
        OnCheckRegistrableListener, OnGetHospitalConfigInfoListener {
    private static final String TAG = NavigationPresenter.class.getSimpleName();

    private final NavigationContract.View mView;
    private final NavigationInteractor mInteractor;
    /**
     * Item passed to the last doPageNavigation call; null until the first call.
     */
    private FirstPageItemInfo mCurrentItem;
    /**
     * Config id of the latest hospital config request, read by the success callback to choose
     * which URL to open.
     */
    private String mConfigId;
    /**
     * Title for the page opened from a config URL. It is set only through getHospitalConfig, so a
     * direct getHospitalConfigInfo call keeps the previous title.
     */
    private String mConfigTitle;
    /**
     * Registration id waiting for the server's answer, read in onCheckRegistrableSuccess to pick
     * the screen.
     */
    private String mRegistrableTarget;

    /**
     * The interactor is built from the given context and reports back to this presenter, which
     * acts as its listener.
     */
    public NavigationPresenter(Context context, NavigationContract.View view) {
        mView = view;
        mInteractor = new NavigationInteractorImpl(context);
    }

    /**
     * An item of a function not released yet only shows the "not yet" tip.
     */
    @Override
    public void doPageNavigation(FirstPageItemInfo pageInfo) {
        // Stored before the checks because isItemSkipLogin reads it just below.
        mCurrentItem = pageInfo;
        if (pageInfo.isStatus()) {
            mView.showDevingTipDialog(pageInfo.getHint());
            return;
        }
        // When the item needs login and the user is logged out, the tap is dropped here without
        // navigating.
        if (!isItemSkipLogin() && !mView.isLoginState()) {
            return;
        }
        gotoItemTarget(pageInfo.getFuncionid(), pageInfo.getTitle());
    }

    @Override
    public boolean isItemSkipLogin() {
        // With no item set, as when gotoItemTarget is reached directly, login is treated as not
        // needed.
        return mCurrentItem == null || !mCurrentItem.isNeedLogin();
    }

    @Override
    public boolean gotoItemTarget(String target, String adnormalInfo) {
        // Guards the switch: switching on a null String would throw, and an empty id has no
        // destination, so both cases return false.
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        switch (target) {
            case "paiduihouzhen":
                mView.navigateToWaitingQueueActivity();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ME_CARD:
                mView.navigateToMyRegistrationCardList();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PRESCRIPTION_EXCHANGE:
                mView.navigateToOutpatientPrescriptionListActivity();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_DAYINFAPIAO:
                mView.navigateToReceiptNotPrintListActivity();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_TESEKESHI:
                mView.navigateToSpecialDepartmentActivity();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_RELATE_ACCOUNT:
                mView.navigateAssociatedAccount(adnormalInfo);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_TODAY_STEPS:
                mView.navigateToTodaySteps();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PREGNANTASSISTANT:
                mView.navigateToPregnantAssistant();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_INFORMATION:
                mView.navigateToHospitalProfile();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_MEDICALCARDRECHARGEINFO:
                mView.navigateToMedicalCardRechargeInfo();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_YUYUETIJIAN_LIST:
                mView.navigateToBoxExamination();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_NURSE_RESERVATION:
                mView.navigateToNurseReservation();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PSYCHOLOGICAL_KNOWLEDGE:
                mView.navigateToPsychologicalKnowledge();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PSYCHOLOGICAL_CASE:
                mView.navigateToPsychologicalCase();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_TIJIANZIXUN:
                mView.navigateToTijianInfo();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_GH_AND_YY:
            case ConstantDef.FIRST_PAGE_TYPE_APPOINTMENT:
            case ConstantDef.FIRST_PAGE_TYPE_INTMENTYUYUEGUAHAO:
                // These three ids do not navigate yet. The target is kept for
                // onCheckRegistrableSuccess, which picks the screen once the server answers; a
                // second tap before that answer replaces it.
                mRegistrableTarget = target;
                mInteractor.checkRegistrable(this);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_TELRINIA_LIST:
                mView.navigateToNetHospitalList();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_HOSPITAL_APPOINTMENT:
                mView.navigateToHospitalAppointment();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_CURRENT_APPOINTMENT:
            case ConstantDef.FIRST_PAGE_TYPE_ME_GUAHAO:
                mView.navigateToMyCurrentAppointment();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_MY_APPOINTMENT:
                mView.navigateToMyAppointment();
                break;
            case ConstantDef.FIRST_PAGE_ID_ME_CHUFANG:
                mView.navigateToMyPrescription();
                break;
            case ConstantDef.FIRST_PAGE_ID_ZHUYUANDIAOCHA:
                mView.navigateToQueryQuestionnaire();
                break;
            case ConstantDef.FIRST_PAGE_ID_BUJIAOYAJINCHAXUN:
                mView.navigateToQueryPayDeposit();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PAY_DEPOSIT:
                mView.navigateToPayDeposit();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PAYMENT:
                mView.navigateToPayment();
                break;
            case ConstantDef.FIRST_PAGE_ID_ZHUYUANBAOGAO:
                mView.navigateToQueryHospitalReport();
                break;
            case ConstantDef.FIRST_PAGE_ID_ZHUYUANZHANGDAN:
                mView.navigateToQueryHospitalBill();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_MEMBERSHIP_RIGHTS:
                mView.navigateToMembershipRights();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_WODEQIANDAOJILU:
                mView.navigateToSignDateActivity();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_QIANDAO:
                mView.navigateToDailyAttendanceActivity();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_JIJIUDIANHUA:
                mView.navigateToDialerUIV2();
                break;
            case DrugOrderConfig.FUNCTION_ID:
            case ConstantDef.FIRST_PAGE_TYPE_DRUG_ORDER:
                mView.navigateToDrugOrder();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_COPYMEDICALRECORD:
                mView.navigateToCopyMedicalRecord();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_VACCINE_MANAGER:
                mView.navigateToVaccineManager();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ZHUYUANZHUSHOU:
                mView.navigateToHospitalHelper();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_CHUANGWEIYUYUE:
                mView.navigateToBedAppointment();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_JIUHUCHEYUYUE:
                mView.navigateToAmbulanceAppointment();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_JIANCHAYUYUE:
                mView.navigateToExamAppointment();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ZIWOZHENDUAN:
                mView.navigateToZiWoZhenDuan();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_SERVICE_KNOWLEDGE:
                mView.navigateToJiankangZhiShi(adnormalInfo);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_MEDICATION_REMINDER:
                mView.navigateToMedicationReminder();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_QUEST_DESCRIBE:
                mView.navigateToQuestDescribe();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_DIANHUAZIXUN:
                mView.navigateToConsultation();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ASK_DOCTOR:
                mView.navigateToAskDoctor();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BAOGAOSHOUCANG:
                mView.navigateToFavorite();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BINGYOUQUAN:
                mView.navigateToBingyouquan();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_SERVICE_WENXIN:
                // The three service ids map to hospital config ids and pass the caller's title on,
                // which later labels the opened link page.
                getHospitalConfig(ConstantDef.FIRST_PAGE_TYPE_SERVICE_WENXIN_ID, adnormalInfo);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_SERVICE_PROCESS_DEAL:
                getHospitalConfig(ConstantDef.FIRST_PAGE_TYPE_SERVICE_PROCESS_DEAL_ID, adnormalInfo);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_SERVICE_NEWS:
                getHospitalConfig(ConstantDef.FIRST_PAGE_TYPE_SERVICE_NEWS_ID, adnormalInfo);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ME_ABOUT:
                mView.navigateToAbout();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ME_YIJIANFANKUI:
                mView.navigateToFeedback();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_ME_MANYIDU:
                mView.navigateToSatisfaction();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_MY_DOCTOR:
                mView.navigateToDoctorList();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_PERSONAL_INFORMATION:
                mView.navigateToPersonalInformation();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_CUSTOMERSERVICE:
                mView.navigateToCustomerServiceChat();
                break;
            case ConstantDef.FIRST_PAGE_ID_ME_TIWEN:
                mView.navigateToMyAskList();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_WODEDINGDAN:
                mView.gotoMyOrder();
                break;
            case PatientVideoDiagnosisActivity.FUNCTION_ID:
                mView.navigateToVideoDiagnosis();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_JIANKANGDANGAN:
                mView.navigateToHealthArchive();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BILL:
            case ConstantDef.FIRST_PAGE_TYPE_ZHANLIAOKAZHANGDAN:
                mView.navigateToMyBill(adnormalInfo);
                break;
            case ConstantDef.FIRST_PAGE_TYPE_HEALTH_QUEST:
                mView.navigateToHealthQuest();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BH_MY_MEMBERSHIP_CARDS:
                mView.navigateToBHMyMembershipCards();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BH_MEMBERSHIP_CENTER:
                mView.openLinkUrl(adnormalInfo, WebLinkManager.getBHMembershipCenterUrl());
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BJ_114_PATIENT_REGISTER:
                mView.navigateToBJ114Register();
                break;
            case ConstantDef.FIRST_PAGE_TYPE_BJ_114_REGISTER_RECORDS:
                mView.navigateToBJ114RegisterRecords();
                break;
            default:
                // An unlisted id may still be a find-doctor id; the break leaves the switch so
                // true is returned, while any other id returns false.
                if (ConstantDef.isFindDoctors(target)) {
                    mView.navigateToFindDoctors();
                    break;
                }
                return false;
        }
        return true;
    }

    /**
     * Keeps the title for the success callback and queries with the current hospital's guid.
     */
    private void getHospitalConfig(String configId, String title) {
        mConfigTitle = title;
        getHospitalConfigInfo(configId, PatientHelper.getHospitalGuid());
    }

    @Override
    public void getHospitalConfigInfo(String mConfigId, String mHospitalGuid) {
        // The parameter shadows the field, hence the this prefix; the stored id is what the
        // success callback later uses to pick the URL.
        this.mConfigId = mConfigId;
        // The progress indicator is hidden in both the success and the failure callback.
        mView.showProgress();
        mInteractor.getHospitalConfigInfo(mConfigId, mHospitalGuid, this);
    }

    /**
     * The reply's info holds one address per config id: id 1 the first_url, 2 the second, 3 the
     * third, 9 the ninth.
     */
    @Override
    public void onGetHospitalConfigInfoSuccess(String result) {
        mView.hideProgress();
        // Each of these steps yields null for a missing part, so a malformed reply ends in an
        // empty url instead of an exception.
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
        HospitalConfigInfo config = data == null ? null
                : JSonUtils.parseObjectWithoutException(data.toJSONString(), HospitalConfigInfo.class);
        HosInfo info = config == null ? null : config.getInfo();
        String url = info == null ? null : getConfigUrl(info, mConfigId);
        // For config id "2" the url is the info's second_url; an id outside "1" to "9" or an empty
        // field leads to the tip dialog with no message.
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "no url for config " + mConfigId);
            mView.showDevingTipDialog(null);
        } else if (ConstantDef.FIRST_PAGE_TYPE_SERVICE_WENXIN_ID.equals(mConfigId)) {
            mView.navigateToServiceWenXin(url);
        } else {
            mView.openLinkUrl(mConfigTitle, url);
        }
    }

    private static String getConfigUrl(HosInfo info, String configId) {
        // Maps the string ids "1" to "9" to the matching numbered field; any other id gives null,
        // which the caller treats as no page.
        switch (configId) {
            case "1":
                return info.getFirst_url();
            case "2":
                return info.getSecond_url();
            case "3":
                return info.getThird_url();
            case "4":
                return info.getFourth_url();
            case "5":
                return info.getFifth_url();
            case "6":
                return info.getSixth_url();
            case "7":
                return info.getSeventh_url();
            case "8":
                return info.getEighth_url();
            case "9":
                return info.getNinth_url();
            default:
                return null;
        }
    }

    @Override
    public void onGetHospitalConfigInfoFailure(String error) {
        mView.hideProgress();
        // The error text is shown in the same tip dialog used for unreleased items.
        mView.showDevingTipDialog(error);
    }

    /**
     * Registration opens only when the server allows it now; otherwise its reason is shown.
     */
    @Override
    public void onCheckRegistrableSuccess(String result) {
        // The result text is not read: the screen depends only on the stored target. The
        // appointment id, or any other stored value, falls through to navigateToAppointment.
        if (ConstantDef.FIRST_PAGE_TYPE_GH_AND_YY.equals(mRegistrableTarget)) {
            mView.navigateToGhAndYy();
        } else if (ConstantDef.FIRST_PAGE_TYPE_INTMENTYUYUEGUAHAO.equals(mRegistrableTarget)) {
            mView.navigateToInternetYuyue();
        } else {
            mView.navigateToAppointment();
        }
    }

    @Override
    public void onCheckRegistrableFailure(String error) {
        mView.showDevingTipDialog(error);
    }

    @Override
    public boolean checkGpsStatus(boolean isGpsProviderEnabled, boolean isNetworkProviderEnabled) {
        // Location counts as available when either provider is on; only both off gives false.
        return isGpsProviderEnabled || isNetworkProviderEnabled;
    }

    /**
     * The hospital marked on a map page.
     */
    @Override
    public void handleLocationNavigation(double latitude, double longitude, String hosName, String hosAddress) {
        // Name and address are URI-encoded so characters such as & or spaces cannot break the
        // query. Coordinates are appended as Java prints doubles, so 39.9 and 116.4 give
        // location=39.9,116.4.
        String url = "https://api.map.baidu.com/marker?location=" + latitude + "," + longitude
                + "&title=" + Uri.encode(hosName) + "&content=" + Uri.encode(hosAddress) + "&output=html";
        mView.openLocationUrl(url);
    }
}
