/*
 * Fetches a patient's available membership cards for a doctor through an injected presenter and
 * acts on the result. If there are no cards, it opens the membership-center web page. If there is
 * exactly one, it confirms or signs with the doctor directly. If there are several, it opens a
 * card-selection screen. initPresenter must run before getBHMembershipCards, because it injects
 * the presenter and attaches this object as its view; detachViewFromPresenter ends that link.
 * Progress and lifecycle questions go to the optional Callback, signing goes to the optional
 * SignInChargeDoctorView, and the chosen doctor, card and right ids wait in fields between showing
 * the confirm dialog and its button click.
 */
package com.health.patient.binhai.cards;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.common.base.Strings;
import com.health.patient.binhai.select.SelectBHMembershipCardActivity;
import com.health.patient.binhai.sign.SignInChargeDoctorView;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonDialogFragment;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.patientbase.PatientUiUtils;
import com.seldafen.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class GetBHMembershipCardsView implements GetMembershipCardsContract.View,View.OnClickListener{

    /**
     * initPresenter and showConfirmDialog cast this to Activity, so a non-Activity context makes
     * them throw ClassCastException.
     */
    private Context context;
    @Inject
    GetMembershipCardsPresenter getMembershipCardsPresenter;

    private Callback callback;

    /**
     * These are given to the dialog as its left and right action types, and onClick switches on
     * the clicked view's tag against these two values.
     */
    private final int BUTTON_TYPE_CANCEL = 1;
    private final int BUTTON_TYPE_SIGN_DOCTOR = 2;
    private CommonDialogFragment dialogFragment;
    /**
     * When true, which is the default, a single card first asks for confirmation; when false, it
     * signs at once.
     */
    private boolean isShowConfirmSignDialog = true;
    private SignInChargeDoctorView signInChargeDoctorView;

    /**
     * These are filled only in the single-card case and read when the confirm button is clicked;
     * cancel resets the doctor and card ids to empty strings.
     */
    private String selectedDoctorGuid;
    private String selectedMembershipCardId;
    private String rightId;

    public GetBHMembershipCardsView(Context context) {
        this.context = context;
    }

    public void setShowConfirmSignDialog(boolean showConfirmSignDialog) {
        isShowConfirmSignDialog = showConfirmSignDialog;
    }

    public void setSignInChargeDoctorView(SignInChargeDoctorView signInChargeDoctorView) {
        this.signInChargeDoctorView = signInChargeDoctorView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Building the component with the Activity context is what sets getMembershipCardsPresenter,
     * so calling any presenter method before this throws NullPointerException on the still-null
     * field.
     */
    public void initPresenter() {
        DaggerGetBHMembershipCardsComponent.builder().activityContextModule(
                new ActivityContextModule((Activity) context)).build().inject(this);
        getMembershipCardsPresenter.attachViewToPresenter(this);
    }

    public void detachViewFromPresenter() {
        getMembershipCardsPresenter.detachViewFromPresenter();
    }

    public void getBHMembershipCards(String doctorGuid){
        // This always asks for the progress indicator, and the cards arrive later through
        // onGetMembershipCardsFinish.
        getMembershipCardsPresenter.getMembershipCards(true,doctorGuid);
    }

    @Override
    public boolean isFinishing() {
        // With no callback set, the view reports itself as finishing, and isNetworkAvailable
        // likewise reports no network.
        return  callback != null? callback.isFinishing():true;
    }

    @Override
    public boolean isNetworkAvailable() {
        return  callback != null? callback.isNetworkAvailable(): false;
    }

    @Override
    public void showProgress() {
        if(callback != null){
            callback.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if(callback != null){
            callback.hideProgress();
        }
    }

    @Override
    public void showErrorResponsePrompt(String error) {
        ToastUtil.getInstance(context).makeText(error);
    }

    @Override
    public void onGetMembershipCardsFinish(BHMembershipCardsModel model) {
        List<BinHaiMembershipCard> cards = model.getMembershipCards();
        if(cards == null || cards.isEmpty()){
            // 没有会员卡跳转至WebView会员中心
            gotoBinHaiMembershipCenter(model.getDoctorGuid());

        }else{
            // For example, one card with right id R and member id M for doctor D stores D, M and
            // R, then either shows the confirm dialog or signs with those three values at once.
            if(1 == cards.size()){
                // 只有一张会员卡时弹窗确认签约，或直接签约
                selectedDoctorGuid = model.getDoctorGuid();
                // The card's member id is what is kept and sent as the membership card id,
                // alongside its right id.
                rightId = model.getMembershipCards().get(0).getRightId();
                selectedMembershipCardId = model.getMembershipCards().get(0).getMemberId();
                if(isShowConfirmSignDialog){
                   showConfirmSignDoctorDialog();
                }else{
                    signInChargeDoctor(selectedDoctorGuid,selectedMembershipCardId,rightId);
                }
            }else {
                // 有多张会员卡跳转至选择会员卡界面
                SelectBHMembershipCardActivity.start(context,model.getMembershipCards(),model.getDoctorGuid());
            }

        }
    }

    private void showConfirmSignDoctorDialog(){
        String title = context.getString(R.string.confirm_sign);
        String message = context.getString(R.string.confirm_sign_in_charge_doctor);
        String leftStr = context.getString(R.string.cancel);
        String rightStr= context.getString(R.string.ok);

        showConfirmDialog(title,message,leftStr,rightStr,BUTTON_TYPE_CANCEL,BUTTON_TYPE_SIGN_DOCTOR);
    }

    //弹窗
    private void showConfirmDialog(String title,String message,String leftStr,String rightStr,int leftActionType,int rightActionType){
        // The dialog fragment is created once and reused, so a later single-card result
        // reconfigures and reshows the same instance.
        if (dialogFragment == null) {
            dialogFragment = CommonDialogFragment.newInstance();
        }

        dialogFragment.setActonType(leftActionType,rightActionType)
                .setTitle(title)
                .setMessage(message)
                .setLeftStr(leftStr)
                .setRightStr(rightStr)
                .setLeftClickLister(this)
                .setRightClickLister(this)
                .setCancelable(false);
        // The dialog is shown through the Activity's platform fragment manager, tagged with this
        // class's simple name.
        dialogFragment.show(((Activity) context).getFragmentManager(),this.getClass().getSimpleName());
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int, so a clicked view whose tag is not an Integer makes this
        // throw; after either known action the dialog is dismissed.
        switch ((int) v.getTag()) {
            case BUTTON_TYPE_CANCEL:
                selectedDoctorGuid = "";
                selectedMembershipCardId = "";
                break;
            case BUTTON_TYPE_SIGN_DOCTOR:
                signInChargeDoctor(selectedDoctorGuid,selectedMembershipCardId,rightId);
                break;
            default:
                break;

        }
        dialogFragment.dismiss();
    }

    private void signInChargeDoctor(String doctorGuid, String membershipCardId, String rightId) {
        // Without a SignInChargeDoctorView the sign request is dropped with no message.
        if(signInChargeDoctorView != null){
            signInChargeDoctorView.signInChargeDoctor(doctorGuid,membershipCardId,rightId);
        }
    }

    private void gotoBinHaiMembershipCenter(String doctorGuid){
        String targetUrl = WebLinkManager.getBHMembershipCenterUrl();
        // For example, doctor guid abc gives the parameter string doctorGuid=abc; a null guid
        // makes concat throw NullPointerException.
        String params = "doctorGuid".concat("=").concat(doctorGuid);
        String completeUrl = WebLinkManager.generateCompleteWebLink(targetUrl, params);
        // The web view opens, with an empty title, only when WebLinkManager returned a non-empty
        // link.
        if (!Strings.isNullOrEmpty(completeUrl)) {
            PatientUiUtils.gotoWebViewActivity(context, "", completeUrl);
        }
    }

    /**
     * This answers the lifecycle, network and progress questions the presenter asks of the view,
     * and the view guards every use against a null callback.
     */
    public interface Callback{

        boolean isFinishing();

        boolean isNetworkAvailable();

        void showProgress() ;

        void hideProgress();
    }
}
