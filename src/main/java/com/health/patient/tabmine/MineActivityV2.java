/*
 * Shows the membership-focused variant of the "mine" screen, with a membership header row at index
 * 0 followed by the navigation rows. initData injects the presenter, attaches this view to it,
 * builds the header from cached JSON in shared preferences, then adds the navigation items and
 * wires the adapter. Membership info is requested on resume, on pull-down, after login and when a
 * visit card is selected, each time with the current cardId. Results come back through
 * refreshMembershipInfo, which caches them and updates row 0. The presenter is detached in
 * onDestroy.
 */
package com.health.patient.tabmine;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.ConstantDef;
import com.health.patient.IntentUtils;
import com.health.patient.membership.DaggerMemberShipInfoComponent;
import com.health.patient.membership.MembershipInfoContract;
import com.health.patient.membership.MembershipInfoModel;
import com.health.patient.membership.MembershipInfoPresenter;
import com.health.patient.membership.MineActivityV2HeaderView;
import com.health.patient.membership.rights.MembershipRightsActivity;
import com.health.patient.elnotro.associate.AssociatedAccountInfo;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.event.UpdateThirdPartAssociateEvent;
import com.evtario.patientbase.bean.PatientInfoModel;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.db.MyInfoDB;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.event.RefreshAccountAvatarEvent;
import com.seldafen.messagecenter.event.RefreshRedPointEvent;
import com.seldafen.util.Logger;
import com.seldafen.widget.SystemTitle;

import java.util.List;

import javax.inject.Inject;

public class MineActivityV2 extends MineParentActivity implements MembershipInfoContract.View,
        BaseQuickAdapter.OnItemClickListener,
        MineActivityV2HeaderView.Callback {
    private final String TAG = getClass().getSimpleName();
    private final int MEMBERSHIP_DATA_POSITION = 0;
    @Inject
    MembershipInfoPresenter membershipInfoPresenter;
    /**
     * Empty when the login has expired, the cache is missing or the presenter returns null.
     * Otherwise it holds the id from the cache, the latest response or the selected visit card,
     * and it is passed both to the presenter and to the rights screen.
     */
    private String cardId;

    @Override
    protected void initTitle() {
        super.initTitle();

        SystemTitle systemTitle = (SystemTitle) findViewById(R.id.system_title);

        // A transparent color hides the title bar's bottom line.
        systemTitle.setBottomSpanLineColor(android.R.color.transparent);
    }

    @Override
    protected void initData(){
        super.initData();

        // Injection has to come before attachViewToPresenter, because membershipInfoPresenter is
        // null until inject assigns it.
        DaggerMemberShipInfoComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build().inject(this);
        membershipInfoPresenter.attachViewToPresenter(this);

        initMembershipData();
        initNavigationItems();
        initAdapter();
    }

    @Override
    protected void initAdapter(){
        super.initAdapter();

        mineAdapter.setOnItemClickListener(this);
        mineAdapter.setHeaderViewCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())){
            Logger.i(TAG,"Login expired!");
        }else{
            loadMembershipInfo();
        }
    }

    private void initMembershipData(){
        // Starts from an empty model so that row 0 always exists, even when logged out or without
        // a cache, which keeps dataList.get(MEMBERSHIP_DATA_POSITION) valid later.
        MembershipInfoModel membershipInfo = new MembershipInfoModel();

        if(IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())){
            Logger.i(TAG,"Login expired!");
            cardId = "";
        }else{
            loadAccountInfo();
            patientInfoModel = PatientInfoModel.parseDoctorModel(MyInfoDB.getInstance(this).query(AppSharedPreferencesHelper.getCurrentUid()));
            // Reads the JSON that refreshMembershipInfo stored on a previous run, with "" as the
            // default; getModel turns an empty or unparseable string into null.
            String information = AppSharedPreferencesHelper.getMembershipInformation("");
            MembershipInfoModel cacheData = getModel(information);
            if(cacheData == null){
                cardId = "";

                Logger.i(TAG,"cacheData is null!");
            }else{
                cardId = cacheData.getCardId();
                membershipInfo = cacheData;
            }
        }

        addMembershipInfo(membershipInfo);
    }

    private void addMembershipInfo(MembershipInfoModel membershipInfo){
        dataList.add(MEMBERSHIP_DATA_POSITION, new MineAdapterData(membershipInfo));
    }

    private void loadMembershipInfo(){
        membershipInfoPresenter.getMembershipInfo(true, cardId);
    }

    @Override
    public void refreshMembershipInfo(MembershipInfoModel model) {
        // A null model clears cardId but leaves row 0 and the cached JSON unchanged.
        if(null == model){
            cardId = "";

            Logger.e(TAG,"model is null");
        }else{
            cardId = model.getCardId();

            // Stores the response as JSON so that the next initMembershipData can show it before
            // the network answers.
            AppSharedPreferencesHelper.setMembershipInformation(JSONObject.toJSONString(model));

            dataList.get(MEMBERSHIP_DATA_POSITION).setMembershipInfoModel(model);
            mineAdapter.notifyItemChanged(MEMBERSHIP_DATA_POSITION);
        }
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadMembershipInfo();
    }

    /**
     * Never throws: an empty input or any parse exception is logged and gives null.
     */
    private MembershipInfoModel getModel(final String result) {
        MembershipInfoModel model = null;

        if(TextUtils.isEmpty(result)){
            Logger.i(TAG,"result is empty!");
        }else{
            try{
                model =
                        JSON.parseObject(result,MembershipInfoModel.class);
            } catch (JSONException ex) {
                Logger.e(TAG,"JSONException:" + ex.getMessage() + ",result=" + result);
            } catch (Exception e) {
                Logger.e(TAG,"Exception:" + e.getMessage() + ",result=" + result);
            }
        }

        return model;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MineAdapterData data = mineAdapter.getItem(position);

        // Only type 2 rows react to clicks here.
        if (2 == data.getItemType()) {
            handleNavigationClickEvent(data.getFirstPageItemInfo());
        }
    }

    @Override
    protected void onLoginCompleted(final String result) {
        // The membership request is sent before the parent handles the login result.
        loadMembershipInfo();

        super.onLoginCompleted(result);
    }

    @Override
    protected void handleRefreshRedPointEvent(final RefreshRedPointEvent event){
        if(event.getRedPointData().containsKey(AppSharedPreferencesHelper.getRedPointItemDrugOrderKey())){
            if(mineAdapter != null) mineAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(SelectVisitCardEvent selectVisitCardEvent) {
        RegistrationCard registrationCard = selectVisitCardEvent.mCard;

        if(registrationCard == null){
            Logger.e(TAG,"Select card is null!");
        }else{
            // cardId is overwritten even when the selected card's id is empty, but a reload
            // happens only for a non-empty id. For example, selecting a card with id "" leaves
            // cardId empty and sends no request.
            cardId = registrationCard.getCard_id();

            if(TextUtils.isEmpty(cardId)){
                Logger.e(TAG,"Select card id is empty!");
            }else {
                loadMembershipInfo();
            }
        }
    }

    public void onEventMainThread(RefreshAccountAvatarEvent refreshAccountAvatarEvent){
        if(patientInfoModel != null){
            // Updates only the in-memory model; no row is redrawn.
            patientInfoModel.setAvatar(refreshAccountAvatarEvent.getAvatarUrl());
        }
    }

    @Override
    protected boolean gotoItemTarget(final String funcionId, final String targetLink) {
        boolean isConsumed;
        // Membership-rights function ids are handled here and reported as consumed; all other ids
        // go to the parent's routing.
        if(ConstantDef.isMembershipRights(funcionId)){
            navigateToMembershipRights();
            isConsumed = true;
        }else{
            isConsumed = super.gotoItemTarget(funcionId,targetLink);
        }
        return isConsumed;
    }

    @Override
    public void navigateToMembershipRights() {
        MembershipRightsActivity.start(this, cardId);
        reportEvent("I_Memberzone");
    }

    @Override
    public void navigateToPersonalInformation() {
        gotoDetail();
    }

    @Override
    public void refreshMyInfo(PatientInfoModel infoModel) {
        super.refreshMyInfo(infoModel);

        // If the login was started from the personal-information item, the details page opens once
        // the profile arrives.
        if(ConstantDef.isPersonalInformation(loginItemType)){
            navigateToPersonalInformation();
        }

        List<String> associate = infoModel.getRelateList();
        // A null relate list leaves the adapter's current flags untouched, while an empty list
        // sets all three to false. Note that infoModel is dereferenced here without a null check.
        if(associate != null){
            boolean showQQIcon = false;
            boolean showWxIcon = false;
            boolean showWbIcon = false;

            if(associate.contains(AssociatedAccountInfo.getQQType())) showQQIcon = true;
            if(associate.contains(AssociatedAccountInfo.getWeChatType())) showWxIcon = true;
            if(associate.contains(AssociatedAccountInfo.getWeiboType())) showWbIcon = true;
            mineAdapter.setAssociateAccountsData(showQQIcon,showWxIcon,showWbIcon);
            mineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoginClick() {
        // Clearing loginItemType means a login started from the header does not open the
        // personal-information page afterwards.
        loginItemType = "";
    }

    @Override
    public void onMembershipRechargeClick() {
        reportEvent("I_Recharge");
    }

    @Override
    public void onMembershipLevelDesClick(boolean isMembership) {
        // Only non-members trigger the privilege-notice event.
        if(!isMembership){
            reportEvent("I_PrivilegeNotice");
        }
    }

    private void reportEvent(final String eventId){
        // Reports the time elapsed since mLastTime, then resets mLastTime to now, so each event
        // measures from the one before it.
        StatisticsUtils.reportDurationEvent(this, eventId, mLastTime, true);
        mLastTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching here lets the presenter drop its reference to this view after the activity is
        // destroyed.
        membershipInfoPresenter.detachViewFromPresenter();
    }

    @Override
    public void onEventMainThread(Object object){
        super.onEventMainThread(object);
        if(object instanceof UpdateThirdPartAssociateEvent){
            UpdateThirdPartAssociateEvent event = (UpdateThirdPartAssociateEvent) object;
            mineAdapter.setAssociateAccountsData(event.isQQAssociate(), event.isWXAssociate(), event.isWBAssociate());
            mineAdapter.notifyDataSetChanged();
        }
    }
}
