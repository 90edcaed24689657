/*
 * Shows the balance, holder name and number of one visit card, and lets the user switch or add a
 * card, or open refund and recharge web pages for it. The card id comes from the launching intent.
 * Each onResume hides both result panels and asks the presenter to fetch that card; the presenter
 * calls back into showProgress, hideProgress and getMedicalCardSuccess or getMedicalCardFailure.
 * Event-bus events and each successful response can replace the shared cardId, and any change of
 * card triggers a fresh fetch. The refund and recharge links carry the current cardId.
 */
package com.health.patient.medicalcardrechargeInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.AppBaseApplication;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.RefreshRegistrationCardEvent;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.Utils;

import java.util.List;

public class MedicalCardRechargeInfoActivity extends PatientBaseActivity implements MedicalCardRechargeView {


    private static final String TAG = "MedicalCardRechargeInfoActivity";
    private TextView mPatient;
    private TextView mMedicalCardBalance;
    private TextView mMedicalCardNumber;
    private FrameLayout mMedicalFrameLayout;

    private PageNullOrErrorView mPageNullOrErrorView;
    private FrameLayout mMedicalPanelFrameLayout;
    private MedicalCardRechargePresenter mMedicalCardRechargePresenter;
    private FrameLayout mNoMedicalFrameLayout;
    private ImageView mLogoImageView;
    private TextView mNoMedicalErrorTextView;
    private TextView mNextStepTextView;
    /**
     * Extra key written by start and read back by parseIntent; both must use the same key.
     */
    private static final String KEY_CARD_DATA = "CARD_DATA";
    /**
     * Card whose info is requested and appended to the refund and recharge links. It starts as the
     * intent extra and is overwritten by card events and by the card_id in each successful
     * response.
     */
    private String cardId;

    /**
     * A null cardId is stored as is; parseIntent only logs it, and the fetch still runs with null.
     */
    public static void start(final Context context, final String cardId) {
        final Intent intent = new Intent(context, MedicalCardRechargeInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CARD_DATA, cardId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medical_card_recharge_info);
        // parseIntent and initView must run before onResume, because updateCardChargeInfo reads
        // cardId and hides the panel views that are looked up here.
        parseIntent();
        initTitle();
        initView();
        // Created last in onCreate, which still comes before the first onResume that uses it.
        mMedicalCardRechargePresenter = new MedicalCardRechargePresenterImpl(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the balance is reloaded whenever the screen comes back to
        // the foreground.
        updateCardChargeInfo(cardId);
    }
    /**
     * Both result panels are hidden so the previous card's data is not shown while loading;
     * obtainBillList or showErrorBillView shows one of them again.
     */
    private void updateCardChargeInfo(String cardId){
        mNoMedicalFrameLayout.setVisibility(View.GONE);
        mMedicalFrameLayout.setVisibility(View.GONE);
        mMedicalCardRechargePresenter.getMedicalCardRecharge(cardId);
    }

    @Override
    public void onEventMainThread(final Object event) {
        if(event instanceof SelectVisitCardEvent) {
            SelectVisitCardEvent mEvent = (SelectVisitCardEvent) event;
            cardId = mEvent.mCard.getCard_id();
            updateCardChargeInfo(cardId);
        }else if(event instanceof RefreshRegistrationCardEvent){
            RefreshRegistrationCardEvent refreshRegistrationCardEvent = (RefreshRegistrationCardEvent) event;
            List<RegistrationCard> cardList = refreshRegistrationCardEvent.getEventData();
            // Only the first card of a refreshed list is used; an empty list keeps the current
            // cardId and skips the fetch.
            if(!cardList.isEmpty()){
                cardId = cardList.get(0).getCard_id();
                updateCardChargeInfo(cardId);
            }
        }else if(event instanceof MedicalCardRechargeModel){
            final MedicalCardRechargeModel dataModel = (MedicalCardRechargeModel) event;
            RegistrationCard cardData = dataModel.getCardInfo();
            if(cardData instanceof RegistrationCard){
                RegistrationCard registrationCard = cardData;
                // Refetches only when the card differs, so a model for the card already shown
                // causes no new request.
                if(!TextUtils.equals(cardId,registrationCard.getCard_id())){
                    cardId = registrationCard.getCard_id();
                    updateCardChargeInfo(cardId);
                }
            }

        }else if(event instanceof PageStatusReloadEvent) {
            // A reload from the status view fetches only when a network is available, and unlike
            // updateCardChargeInfo it leaves the panels as they are.
            if (Utils.isNetworkAvailable(this)) {
                mMedicalCardRechargePresenter.getMedicalCardRecharge(cardId);
            }
        }else {
            // Events this screen does not handle go to the base activity.
            super.onEventMainThread(event);
        }

    }

    private void initView(){

        mPageNullOrErrorView = (PageNullOrErrorView) findViewById(com.seldafen.R.id.page_status_view);
        mMedicalPanelFrameLayout = (FrameLayout)findViewById(R.id.medical_panel);
        initMedicalCardView();
        initNoMedicalCardView();
    }

    private void initNoMedicalCardView(){
        mNoMedicalFrameLayout = (FrameLayout)findViewById(R.id.no_medical_fl);
        mLogoImageView = (ImageView)findViewById(com.health.im.R.id.logo);
        mNoMedicalErrorTextView = (TextView)findViewById(R.id.no_medical_error);
        mNextStepTextView = (TextView)findViewById(R.id.next_step);
    }
    private void initMedicalCardView(){
        mMedicalFrameLayout = (FrameLayout)findViewById(R.id.medical_fl);
        mPatient = (TextView)findViewById(com.health.im.R.id.patient);
        mMedicalCardBalance = (TextView)findViewById(R.id.medical_card_balance);
        mMedicalCardNumber = (TextView) findViewById(R.id.medical_card_number);
    }

    private void initTitle(){
        decodeSystemTitle(R.string.medical_card_balance, backClickListener);
    }

    private void parseIntent(){
        cardId = getIntent().getStringExtra(KEY_CARD_DATA);

        // A missing extra is only logged; the screen still issues its request with a null id.
        if(cardId == null) {
            Logger.e(TAG,"mRegistrationCard is null!");
        }
    }

    /**
     * An empty name or card number leaves the old text in place, while an empty balance shows "0".
     * For example, balance "" gives "0" and balance "12.5" gives "12.5".
     */
    private void updateInfo(String name,String balance,String cardNumber){

        if(!TextUtils.isEmpty(name)){
            mPatient.setText(name);
        }

        if(!TextUtils.isEmpty(balance)){
            mMedicalCardBalance.setText(balance);
        }else{
            mMedicalCardBalance.setText("0");
        }
        if(!TextUtils.isEmpty(cardNumber)){
            mMedicalCardNumber.setText("就诊卡号： "+cardNumber);
        }
    }

    /**
     *
     * 切换添卡
     */
    public void switchVisiting(View view){
        // The card-selection screen is opened with an empty bundle; its result arrives later as a
        // SelectVisitCardEvent.
        Bundle bundle = new Bundle();
        IntentUtils.gotoSelectRegistrationCardUI(this,bundle);
    }

    /**
     * 退款
     * @param view
     */
    public void doDrawBack(View view){
        // For cardId "111" the parameter is "?card_id=111"; generateCompleteWebLink joins it to
        // the refund URL.
        gotoWebViewActivity("", WebLinkManager.getRefundUrl(), "?card_id="+cardId);
    }

    /**
     * 充值
     * @param view
     */
    public void doRecharge(View view){
        gotoWebViewActivity("", WebLinkManager.getAddMoneyUrl(), "?card_id="+cardId);
    }

    private void gotoWebViewActivity(String title, String targetUrl, String urlParams){
        // The full URL is handed to the application object, which opens the web view; both callers
        // pass an empty title.
        String completeUrl = WebLinkManager.generateCompleteWebLink(targetUrl, urlParams);
        ((AppBaseApplication)getApplication()).gotoWebViewActivity(title,completeUrl);
    }


    /**
     * Called by the presenter before each request and paired with hideProgress in both result
     * paths.
     */
    public void showProgress(){
        showLoadingView();
    }
    public void hideProgress(){
        dismissLoadingView();
    }

    @Override
    public void getMedicalCardSuccess(String result) {
        // An empty result changes nothing on screen; the presenter has already hidden the progress
        // view.
        if (!TextUtils.isEmpty(result)) {
            // Only the "data" object is parsed into the model. For example,
            // {"data":{"flag":1,"cardInfo":{...}}} gives flag 1 and that card.
            JSONObject dataObject = JSONObject.parseObject(result).getJSONObject("data");
            MedicalCardRechargeModel dataModels = JSonUtils.parseObjectWithoutException(dataObject.toJSONString(),
                    MedicalCardRechargeModel.class);
            if (dataModels.getCardInfo() != null) {
                // Adopting the card id returned by the server keeps the later refund and recharge
                // links and reloads on the card that is actually shown.
                cardId = dataModels.getCardInfo().getCard_id();
            }
            // Clears the error or no-network view shown by an earlier failure and shows the main
            // panel again.
            PageNullOrErrorView.hide(mPageNullOrErrorView, mMedicalPanelFrameLayout);
            // A flag of 1 shows the card details and 0 shows the add-card prompt. Any other value
            // changes neither panel, so both stay hidden after updateCardChargeInfo.
            if (dataModels.getFlag() == 1) {
                obtainBillList(dataModels.getCardInfo());
                // The refund button is hidden only when show_refund_btn is exactly "0" and is
                // shown otherwise.
                View mDrawBack = ButterKnife.findById(this, R.id.draw_back);
                if(mDrawBack != null) {
                    mDrawBack.setVisibility(dataModels.hideDrawback() ? View.GONE : View.VISIBLE);
                }
            } else if (dataModels.getFlag() == 0) {
                showErrorBillView();
            }
        }
    }

    /**
     * Reuses the no-card panel to prompt the user to add a visit card; the next-step button leads
     * to doNextStep.
     */
    private void showErrorBillView(){
        mNoMedicalFrameLayout.setVisibility(View.VISIBLE);
        mMedicalFrameLayout.setVisibility(View.GONE);
        mLogoImageView.setImageResource(com.health.im.R.drawable.no_msg);
        mNoMedicalErrorTextView.setText(R.string.my_bill_prompt_no_add_visiting);
        mNextStepTextView.setText(R.string.my_bill_btn_add_visiting);
    }
    private void obtainBillList(RegistrationCard dataModel) {
        mNoMedicalFrameLayout.setVisibility(View.GONE);
        mMedicalFrameLayout.setVisibility(View.VISIBLE);
        // With no card info the details panel is still shown, keeping whatever text it held
        // before.
        if(dataModel != null ){
            updateInfo(dataModel.getName(), dataModel.getBalance(), dataModel.getCard_no());
        }
    }

    @Override
    public void getMedicalCardFailure(int type, String error) {

        // With a network available the server error is shown as a toast and a response-error page;
        // without one, a no-internet page is shown instead.
        if (Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
        } else {
            PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
        }

    }
    /**
     * Public with a View parameter, which is the form the android:onClick layout attribute needs,
     * like switchVisiting, doDrawBack and doRecharge.
     */
    public void doNextStep(View view){
        IntentUtils.gotoAddRegistrationCardActivity(this,"",false,null);
    }

}
