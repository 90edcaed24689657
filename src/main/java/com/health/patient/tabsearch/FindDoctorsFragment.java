/*
 * Lists doctors page by page from searchDoctorArray, filtered by the text in the search box.
 * initView sets pull-down to reload page 1, pull-up to load mPage + 1, and each text change to
 * reload page 1, and a tap on a row opens the doctor's detail screen. initData loads the first
 * page with the loading view. loadPage's reply replaces or extends mDoctorList, updates mPage and
 * the empty or error view, and pushes the list into the adapter.
 */
package com.health.patient.tabsearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.mydoctor.DepartmentDoctorBaseFragment;
import com.health.patient.mydoctor.MyDoctorAdapter;
import com.health.patient.mydoctor.MyDoctorItemView;
import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.FindDoctorsModel;
import com.seldafen.http.HttpRequestListener;

/**
 * The hospital's doctors page by page (hospitalDoctorSearch), filtered by the name typed in the
 * search box; a tap opens the doctor's page.
 */
public class FindDoctorsFragment extends DepartmentDoctorBaseFragment {
    /**
     * Number of doctors asked for per request; pages are counted from 1.
     */
    private static final int PAGE_SIZE = 20;
    private MyDoctorAdapter mDoctorAdapter;
    /**
     * The last page loaded. It moves only when a reply carries a non-null list, even an empty one,
     * so after a failure or a null list the next pull-up asks for the same page again.
     */
    private int mPage = 1;

    public static FindDoctorsFragment newInstance() {
        return new FindDoctorsFragment();
    }

    @Override
    public void initView() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(mPage + 1, false);
            }
        });
        mDoctorAdapter = new MyDoctorAdapter(mActivity);
        mListView.setAdapter(mDoctorAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only MyDoctorItemView rows open a detail page, and the doctor comes from the row
                // view, not from the adapter position.
                if (view instanceof MyDoctorItemView) {
                    Intent intent = new Intent(mActivity, VersionHelper.getDoctorDetailActivityClass(mActivity));
                    intent.putExtras(IntentUtils.encodeDoctorBundle(((MyDoctorItemView) view).getDoctor()));
                    startActivity(intent);
                }
            }
        });
        searchInput_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts again at page 1 without the loading view, so typing sends one
                // request for every change.
                loadPage(1, false);
            }
        });
    }

    @Override
    public void initData() {
        loadPage(1, true);
    }

    private void loadPage(final int page, boolean showProgress) {
        if (showProgress) {
            showLoadingView(mRootView);
        }
        // The keyword is kept from request time so the reply can be checked against what the box
        // holds when the reply arrives.
        final String keyword = searchInput_text.getText().toString();
        new EvtarioHttpRequestUtil(mActivity).searchDoctorArray(page, PAGE_SIZE, keyword,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        mPullRefreshListView.onRefreshComplete();
                        // The refresh state is ended first, then a reply for text that has since
                        // changed is dropped. Example: typing "ab" then "abc" sends two requests;
                        // if the "ab" reply arrives while the box reads "abc", it is ignored.
                        if (!keyword.equals(searchInput_text.getText().toString())) {
                            return;
                        }
                        // A missing data key gives a null model; nothing is added, but a page-1
                        // reply still clears the list.
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        FindDoctorsModel model = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), FindDoctorsModel.class);
                        // Page 1 clears the list, so a refresh or a new search replaces the rows,
                        // and later pages append to them. Example: 20 doctors on page 1 and then 5
                        // on page 2 give 25 rows, with mPage at 2.
                        if (page == 1) {
                            mDoctorList.clear();
                        }
                        if (model != null && model.getList() != null) {
                            mDoctorList.addAll(model.getList());
                            mPage = page;
                        }
                        // The empty view depends on the whole accumulated list, so an empty later
                        // page keeps the rows already shown.
                        if (mDoctorList.isEmpty()) {
                            PageNullOrErrorView.showResponseNullDataView(mNullOrErrorView, getString(R.string.null_doctors_list));
                        } else {
                            PageNullOrErrorView.hide(mNullOrErrorView, mPullRefreshListView);
                        }
                        mDoctorAdapter.alertData(mDoctorList);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        mPullRefreshListView.onRefreshComplete();
                        // On failure the rows already loaded stay on screen; the error view
                        // appears only when nothing has been loaded yet.
                        if (mDoctorList.isEmpty()) {
                            PageNullOrErrorView.showResponseErrorView(mNullOrErrorView);
                        }
                        return true;
                    }
                });
    }
}
