/*
 * Shows the signed-in user's "mine" screen as one list: a profile header row, a split-groups row,
 * then navigation rows, all kept in the inherited dataList and shown by mineAdapter. initData
 * fills the fixed rows, then the navigation items, then wires the adapter. Profile refreshes from
 * login, info and referral events all end in refreshUI, which updates the header, the
 * linked-account icons and the membership subtitle, notifying only the rows it changed. Avatar
 * changes go through UpdateAvatarDelegate, which needs onActivityResult forwarded to it.
 */
package com.health.patient.tabmine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.elnotro.associate.AssociatedAccountInfo;
import com.huabei.ligong.R;
import com.evtario.appbase.AppBaseApplication;
import com.evtario.appbase.bean.FirstPageItemInfo;
import com.evtario.appbase.event.UpdateThirdPartAssociateEvent;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.patientbase.bean.PatientInfoModel;
import com.evtario.patientbase.db.MyInfoDB;
import com.seldafen.messagecenter.event.RefreshRedPointEvent;
import com.seldafen.util.Logger;

import java.util.List;

public class MineActivity extends MineParentActivity implements
		UpdateAvatarDelegateBase.UpdateAvatarListener,
		UpdateAvatarDelegateBase.LoadingDelegate,
		BaseQuickAdapter.OnItemClickListener,
		UserInfoView.Callback,
		PullToRefreshBase.OnRefreshListener2<RecyclerView>{
	/**
	 * The profile header row always sits at index 0 because initAccountInfo inserts it before any
	 * navigation item is added, so refreshUserInfo and updateByUrl can address it directly.
	 */
	private final int USER_INFORMATION_POSITION=0;
	private UpdateAvatarDelegate mChangeIconDelegate;
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_mine;
	}

	@Override
	protected void initData(){
		super.initData();
		// This activity serves as the context, the avatar listener and the loading delegate, and
		// the delegate exists before the user can trigger updateAvatar or onActivityResult.
		mChangeIconDelegate = new UpdateAvatarDelegate(this,this,this);
		initAccountInfo();
		initNavigationItems();
		initAdapter();
	}

	private void initAccountInfo(){
		// On an expired login the local profile is not read, but the header row is still added
		// using whatever patientInfoModel currently holds.
		if(IntentUtils.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid())){
			Logger.i(TAG,"initAccountInfo: login expired");
		}else{
			// The cached profile for the current uid is read from MyInfoDB so the header has data
			// before loadAccountInfo runs.
			patientInfoModel = PatientInfoModel.parseDoctorModel(MyInfoDB.getInstance(this).query(AppSharedPreferencesHelper.getCurrentUid()));
			loadAccountInfo();
		}
		dataList.add(USER_INFORMATION_POSITION, new MineAdapterData(patientInfoModel));
		// The split-groups row takes index 1, right after the header row.
		dataList.add(1, MineAdapterData.generateSplitGroupsData());//initialize split groups
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		mineAdapter.setOnItemClickListener(this);
		mineAdapter.setUserInfoCallback(this);
	}
	
	@Override
	public void refreshMyInfo(final PatientInfoModel infoModel) {
		super.refreshMyInfo(infoModel);
		refreshUI();
	}

	private void refreshUI(){
		refreshUserInfo();
		refreshAssociatedAccountInfo();
		refreshBinHaiMembershipInfo();
	}

	private void refreshUserInfo(){
		dataList.get(USER_INFORMATION_POSITION).setPatientInfoModel(patientInfoModel);
		mineAdapter.notifyItemChanged(USER_INFORMATION_POSITION);
	}

	/**
	 * A null or empty relate list leaves all three flags false; otherwise each flag is set only if
	 * the list contains that type string. For example, a list holding just the WeChat type gives
	 * false, true, false.
	 */
	private void refreshAssociatedAccountInfo(){
		List<String> associate = patientInfoModel.getRelateList();
		boolean showQQIcon = false;
		boolean showWxIcon = false;
		boolean showWbIcon = false;

		if(associate == null || associate.isEmpty()){
			showQQIcon = false;
			showWxIcon = false;
			showWbIcon = false;
		}else{
			if(associate.contains(AssociatedAccountInfo.getQQType())) showQQIcon = true;
			if(associate.contains(AssociatedAccountInfo.getWeChatType())) showWxIcon = true;
			if(associate.contains(AssociatedAccountInfo.getWeiboType())) showWbIcon = true;
		}
		mineAdapter.setAssociateAccountsData(showQQIcon,showWxIcon,showWbIcon);

		// The "relateAccount" row may be absent from the navigation items, in which case only the
		// adapter flags change and no row is redrawn.
		int position = getNavigationItemPosition("relateAccount");
		if(-1 != position){
			mineAdapter.notifyItemChanged(position);
		}
	}

	private void refreshBinHaiMembershipInfo(){
		int position = getNavigationItemPosition("bhMyMembership");
		if(-1 != position){
			MineAdapterData data = dataList.get(position);
			// Updates the row's FirstPageItemInfo in place with the member prompt, then redraws
			// that row alone.
			data.getFirstPageItemInfo().setSubtitle(patientInfoModel.getMemberPrompt());

			mineAdapter.notifyItemChanged(position);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		MineAdapterData data = mineAdapter.getItem(position);
		// Type 2 rows go to navigation handling and type 5 rows open the detail page; other row
		// types ignore clicks.
		if (2 == data.getItemType()) {
			handleNavigationClickEvent(data.getFirstPageItemInfo());
		} else if (5 == data.getItemType()) {
			gotoDetail();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Pull-down reloads the account info; pull-up does nothing.
		loadAccountInfo();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

	}

	@Override
	public void onRefreshComplete() {
		pullToRefreshRecyclerView.onRefreshComplete();
	}

	@Override
	public void updateAvatar() {
		mChangeIconDelegate.showDialog();
	}

	@Override
	public void gotoLogin() {
		IntentUtils.gotoLoginActivity(this,false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mChangeIconDelegate.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void handleRefreshInfoEvent(PatientInfoModel dataModel){
		super.handleRefreshInfoEvent(dataModel);
		refreshUI();
	}

	@Override
	protected void handleRefreshReferralEvent(PatientInfoModel dataModel) {
		super.handleRefreshReferralEvent(dataModel);
		refreshUI();
	}

	@Override
	protected void handleRefreshRedPointEvent(final RefreshRedPointEvent event){
		// Redraws only when the red-point data carries the drug-order key, and does it for the
		// whole list because that row's position is not tracked. The null check covers events that
		// arrive before the adapter is built.
		if(event.getRedPointData().containsKey(AppSharedPreferencesHelper.getRedPointItemDrugOrderKey())){
			if(mineAdapter != null) mineAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateByUrl(String url) {
		// Changes the model held by the header row and, if set, the activity's own
		// patientInfoModel, so later refreshes keep the new avatar.
		dataList.get(USER_INFORMATION_POSITION).getPatientInfoModel().setAvatar(url);
		mineAdapter.notifyItemChanged(USER_INFORMATION_POSITION);

		if(patientInfoModel != null){
			patientInfoModel.setAvatar(url);
		}
	}

	@Override
	public void showLoading() {
		showLoadingView();
	}

	@Override
	public void hideLoading() {
		dismissLoadingView();
	}

	/**
	 * Scans the list in order and skips non-navigation rows. It returns the first row whose item
	 * equals a probe that has only the function id set, or -1 when there is no match.
	 */
	private int getNavigationItemPosition(String functionId){
		int position = -1;
		FirstPageItemInfo target = new FirstPageItemInfo();
		target.setFuncionid(functionId);

		for(int index = 0;index < dataList.size();++index){
			MineAdapterData data = dataList.get(index);
			if(data.isNavigationItem()){
				FirstPageItemInfo current = data.getFirstPageItemInfo();
				if(target.equals(current)){
					position = index;
					break;
				}
			}
		}

		return position;
	}

	@Override
	public void navigateToBHMyMembershipCards() {
		// Opens the membership-cards web page with an empty title.
		String target = WebLinkManager.getBHMyMembershipCardsUrl();
		((AppBaseApplication) getApplication()).gotoWebViewActivity("", target);
	}

	@Override
	public void onEventMainThread(Object object){
		super.onEventMainThread(object);
		// After the parent's handling, a change in third-party links replaces the icon flags and
		// redraws the whole list.
		if(object instanceof UpdateThirdPartAssociateEvent){
			UpdateThirdPartAssociateEvent event = (UpdateThirdPartAssociateEvent)object;
			mineAdapter.setAssociateAccountsData(event.isQQAssociate(),event.isWXAssociate(),event.isWBAssociate());
			mineAdapter.notifyDataSetChanged();
		}
	}
}
