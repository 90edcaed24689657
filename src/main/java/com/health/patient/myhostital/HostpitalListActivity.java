/*
 * Lists the hospitals the current user follows in a pull-to-refresh list, 20 per page. A pull-down
 * resets mPage to 1 and a pull-up advances it; both then request "patient_follow_hospital" for the
 * current uid. The presenter answers through refreshHospitals, which fills the list and decides
 * whether pull-up stays enabled. A failure reaches setHttpException, which rolls the page back
 * through a method stored by reflection. Tapping a row opens HosDetailActivity with that row's
 * HospitalInfo.
 */
package com.health.patient.myhostital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.hosdetail.HosDetailActivity;
import com.health.patient.hospitals.HospitalListPresenter;
import com.health.patient.hospitals.HospitalListPresenterImpl;
import com.health.patient.hospitals.HospitalListView;
import com.health.patient.main.MainActivityV2;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.HospitalInfo;
import com.evtario.patientbase.bean.HospitalListModel;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的医院列表界面
 *
 */
public class HostpitalListActivity extends PatientBaseActivity implements HospitalListView {
	private static final String TAG = HostpitalListActivity.class.getSimpleName();
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * The page number is 1-based; page 1 replaces the list and later pages append to it.
	 */
	private int mPage = 1;
	private final int mPage_num = 20;
	private final List<HospitalInfo> mHospitalList = new ArrayList<>();
	private MyHospitalAdapter mHosAdapter;
	private HospitalListPresenter hosPresenter;
	/**
	 * Only loadMoreHospital sets this, and nothing clears it, so after the first pull-up every
	 * failure, including a page-1 refresh, runs subApplicationPage.
	 */
	protected Method failCallMethod;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_news);
		initTitle();
		mPullRefreshListView = (PullToRefreshListView) findViewById(
				R.id.lv_my_hospital);
		// Only pull-down works at first; refreshHospitals turns pull-up on once a full page
		// arrives.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ListView mListView = mPullRefreshListView.getRefreshableView();
		mHosAdapter = new MyHospitalAdapter(this);
		mListView.setAdapter(mHosAdapter);
		mListView.setOnItemClickListener(hosOnItemClickListener);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						mPage = 1;
						syncMyHostpital();
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						loadMoreHospital();
					}
				});
		hosPresenter = new HospitalListPresenterImpl(this,this);
		syncMyHostpital();
	}


	private void initTitle() {
		super.decodeSystemTitle(R.string.title_my_hospital, backClickListener);
		overrideTitleActionBtn(R.string.find_the_hospital, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MainActivityV2.getMainClass(HostpitalListActivity.this));
				intent.putExtra("callDocter", "true");
				intent = encodeSystemTitle(intent);
				startActivity(intent);
			}
		});
	}

	private void syncMyHostpital() {
		hosPresenter.getHosArray(mPage,mPage_num,"patient_follow_hospital", AppSharedPreferencesHelper.getCurrentUid(),"");
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {
		mPullRefreshListView.onRefreshComplete();
	}

	@Override
	public void setHttpException(String error) {
		// The order is: end the refresh animation, undo the page advance, then show the error
		// text.
		mPullRefreshListView.onRefreshComplete();
		callFailLoadMethod();
		ToastUtil.getInstance(this).makeText(error);
	}

	private void loadMoreHospital() {
		// The page advances before the request is sent. For example, page 2 becomes 3, and a
		// failure brings it back to 2 through failCallMethod.
		mPage++;
		Logger.i("mPage:" + mPage);
		try {
			// Looks up subApplicationPage with no parameters; if the lookup fails, it is logged
			// and the earlier value stays.
			failCallMethod = HostpitalListActivity.class.getDeclaredMethod("subApplicationPage",(Class[])null);
		}catch(Exception e){
			Logger.e(e);
		}
		syncMyHostpital();
	}

	protected void subApplicationPage() {
		Logger.d(TAG, "resore the dpage--");
		mPage --;
		// The page never drops below 1, so a failed first-page load stays on page 1.
		if (mPage<1) {
			mPage = 1;
		}
	}

	protected void callFailLoadMethod() {
		try {
			if(failCallMethod!=null){
				failCallMethod.invoke(this,(Object[])null);
			}
		}catch (Exception ne) {
			Logger.e(ne);
		}
	}


	private final AdapterView.OnItemClickListener hosOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
			// Only MyHospitalItemView rows carry a HospitalInfo; clicks on other views, or rows
			// without data, do nothing.
			if (MyHospitalItemView.class.isInstance(view)) {
				MyHospitalItemView item = (MyHospitalItemView) view;
				HospitalInfo info = item.getHospital();
				if (info != null) {
					Bundle bd = new Bundle();
					bd.putParcelable("hospital_info", info);
					Intent intent = new Intent(HostpitalListActivity.this,
							HosDetailActivity.class);
					intent.putExtras(bd);
					intent = encodeSystemTitle(intent);
					startActivity(intent);
				}
			}

		}
	};

	@Override
	public void refreshHospitals(String result) {
		JSONObject response = JSONObject.parseObject(result);
		JSONObject data = response.getJSONObject("data");
		HospitalListModel hosModel = JSonUtils.parseObjectWithoutException(data.toJSONString(), HospitalListModel.class);
		if(hosModel==null){
			Logger.e("invalid hospital Model");
			return;
		}
		// Page 1 clears what was there, so a pull-down never duplicates rows; the whole list is
		// then passed to the adapter again.
		if(mPage==1){
			mHospitalList.clear();
		}
		mHospitalList.addAll(hosModel.getHospital_array());
		mHosAdapter.alertData(mHospitalList);
		// A short page means the end was reached. For example, 7 of 20 leaves pull-down only,
		// while exactly 20 enables both directions.
		if(hosModel.getHospital_array().size()<mPage_num){
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}else {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}
}
