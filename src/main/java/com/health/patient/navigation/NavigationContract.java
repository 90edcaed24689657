/*
 * Declares the two halves of the navigation screen's contract. View lists what the screen side can
 * do: show or hide progress, open many destinations, and answer a few queries. UserActionsListener
 * lists operations that take raw inputs such as a target string, a page item, provider flags or
 * coordinates. Most View methods take no arguments and open one destination, while a few carry a
 * title, URL or other text. View also receives a found position through onGetLocalPositionSuccess.
 */
package com.health.patient.navigation;

import com.baidu.location.BDLocation;
import com.evtario.appbase.bean.FirstPageItemInfo;

public class NavigationContract {
    public interface View {
        /**
         * showProgress and hideProgress are declared as a pair, but nothing in the contract makes
         * each show be followed by a hide.
         */
        void showProgress();

        void hideProgress();

        void navigateToWaitingQueueActivity();

        void navigateToMyRegistrationCardList();

        void navigateToOutpatientPrescriptionListActivity();

        void navigateToReceiptNotPrintListActivity();

        void navigateToSpecialDepartmentActivity();

        void navigateAssociatedAccount(String whenEmptyTip);

        void navigateToTodaySteps();

        void navigateToPregnantAssistant();

        void navigateToSpecialDepartmentActivityV2();

        void navigateToHospitalProfile();

        void navigateToMedicalCardRechargeInfo();

        void navigateToBoxExamination();

        void navigateToNurseReservation();

        void navigateToPsychologicalKnowledge();

        void navigateToPsychologicalCase();

        void navigateToTijianInfo();

        void navigateToGhAndYy();

        /**
         * Unlike the void navigate methods this returns a boolean, and it takes the item list as
         * one String rather than a collection, so any parsing happens in the implementation.
         */
        boolean gotoSubCategory(String itemName, String itemsInfoList);

        void openLinkUrl(String title, String url);

        void navigateToHosDetail();

        void navigateToFindDoctors();

        void navigateToBHMyMembershipCards();

        void navigateToNetHospitalList();

        void navigateToHospitalAppointment();

        void navigateToInternetYuyue();

        void navigateToMyCurrentAppointment();

        void navigateToMyPrescription();

        void navigateToQueryQuestionnaire();

        void navigateToQueryPayDeposit();

        void navigateToPayDeposit();

        void navigateToPayment();

        void navigateToQueryHospitalReport();

        void navigateToQueryHospitalBill();

        void navigateToMembershipRights();

        void navigateToSignDateActivity();

        void navigateToDailyAttendanceActivity();

        void navigateToDialerUI(String deNotYet);

        void navigateToDrugOrder();

        void navigateToCopyMedicalRecord();

        void navigateToVaccineManager();

        void navigateToHospitalHelper();

        void navigateToBedAppointment();

        void navigateToZiWoZhenDuan();

        void navigateToJiankangZhiShi(String item);

        void showDevingTipDialog(String deNotYet);

        void navigateToDialerUIV2();

        void navigateToMedicationReminder();

        void navigateToAmbulanceAppointment();

        void navigateToQuestDescribe();

        /**
         * A query rather than a navigation, so code holding only a View can read the login state.
         */
        boolean isLoginState();
        void navigateToAppointment();

        void navigateToConsultation();

        void navigateToExamAppointment();

        void navigateToMyAppointment();

        void navigateToAskDoctor();

        void navigateToFavorite();

        void navigateToBingyouquan();

        void navigateToServiceWenXin(String url);

        void navigateToAbout();

        void navigateToFeedback();

        void navigateToSatisfaction();

        void navigateToDoctorList();

        void navigateToPersonalInformation();

        void navigateToCustomerServiceChat();

        void navigateToMyAskList();

        void gotoMyOrder();

        void navigateToVideoDiagnosis();

        void navigateToHealthArchive();

        void navigateToMyBill(String title);

        void navigateToHealthQuest();

        void navigateToAdvisory(String title);

        void navigateToBJ114Register();

        void navigateToBJ114RegisterRecords();

        /**
         * Returns the screen side's own answer, while showGpsPromptUi only displays; neither takes
         * provider flags, unlike UserActionsListener.checkGpsStatus, which is handed them.
         */
        boolean checkGPSStatus();

        void showGpsPromptUi();

        void navigateToProcessDeal(String patientName);

        void openLocationUrl(String url);

        /**
         * Receives the Baidu BDLocation together with city and address as separate strings, so the
         * implementation gets them without reading them out of the location.
         */
        void onGetLocalPositionSuccess(BDLocation location, String sCity, String address);
    }

    public interface UserActionsListener {
        boolean gotoItemTarget(String target, String adnormalInfo);

        void doPageNavigation(FirstPageItemInfo pageInfo);

        boolean isItemSkipLogin();

        /**
         * Takes the same two identifiers as NavigationInteractor.getHospitalConfigInfo but no
         * listener and no return value, so no result can come back through this call.
         */
        void getHospitalConfigInfo(String mConfigId ,String mHospitalGuid);

        /**
         * Both provider states arrive as arguments, so the caller must read them before calling;
         * the two flags are reduced to one boolean.
         */
        boolean checkGpsStatus(boolean isGpsProviderEnabled, boolean isNetworkProviderEnabled);

        /**
         * Coordinates come as two doubles, latitude first, followed by the hospital name and
         * address strings.
         */
        void handleLocationNavigation(double latitude, double longitude, String hosName, String hosAddress);
    }
}
