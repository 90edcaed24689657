/*
 * Lists the doctors the current user follows and forwards a tapped doctor to the host activity.
 * onAttach takes the host as the listener, and initView binds MyDoctorAdapter and the item click.
 * initData requests the list and refills mDoctorList, the adapter, and the empty page or error
 * page. A ReloadAppointmentDoctorEvent runs initData again.
 */
package com.health.patient.mydoctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.DoctorListModel;
import com.evtario.patientbase.event.ReloadAppointmentDoctorEvent;
import com.seldafen.http.HttpRequestListener;

/**
 * The doctors the user follows (myFollowHospitalDoctorArray); a tap hands the doctor to the host.
 */
public class MyAttentionDoctorFragment extends DepartmentDoctorBaseFragment {
    /**
     * Requested as page 1 with this size; only this one page is ever requested.
     */
    private static final int PAGE_SIZE = 100;
    private MyDoctorAdapter mDoctorAdapter;
    private OnDoctorSelectedListener mListener;

    public interface OnDoctorSelectedListener {
        void onDoctorSelected(DoctorInfo info);
    }

    public static MyAttentionDoctorFragment newInstance(Bundle bd) {
        MyAttentionDoctorFragment fragment = new MyAttentionDoctorFragment();
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnDoctorSelectedListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (OnDoctorSelectedListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read from the arguments the host built; 0 when the key is absent.
            mFromType = getArguments().getInt("from_type");
        }
    }

    @Override
    public void initView() {
        mDoctorAdapter = new MyDoctorAdapter(mActivity);
        mDoctorAdapter.setFromType(mFromType);
        mListView.setAdapter(mDoctorAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows drawn as MyDoctorItemView are forwarded; any other row view is
                // ignored.
                if (view instanceof MyDoctorItemView) {
                    mListener.onDoctorSelected(((MyDoctorItemView) view).getDoctor());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Shown on mRootView for the first load and again for every reload triggered by an event.
        showLoadingView(mRootView);
        new EvtarioHttpRequestUtil(mActivity).doMyFollowHospitalDoctorArray(null, 1, PAGE_SIZE,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // Called on both outcomes, so a pull-to-refresh gesture always ends.
                        mPullRefreshListView.onRefreshComplete();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        DoctorListModel model = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), DoctorListModel.class);
                        // The list is cleared before refilling, so a reload replaces the old
                        // doctors and a reply without doctors empties the list.
                        mDoctorList.clear();
                        if (model != null && model.getDoctor_array() != null) {
                            mDoctorList.addAll(model.getDoctor_array());
                        }
                        if (mDoctorList.isEmpty()) {
                            PageNullOrErrorView.showResponseNullDataView(mNullOrErrorView, getString(R.string.null_attention_doctors));
                        } else {
                            PageNullOrErrorView.hide(mNullOrErrorView, mPullRefreshListView);
                        }
                        // The adapter is refreshed even when the list is empty, so its rows always
                        // match mDoctorList.
                        mDoctorAdapter.alertData(mDoctorList);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        mPullRefreshListView.onRefreshComplete();
                        // On failure, mDoctorList and the adapter keep their previous rows; only
                        // the error page is shown.
                        PageNullOrErrorView.showResponseErrorView(mNullOrErrorView);
                        return true;
                    }
                });
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof ReloadAppointmentDoctorEvent) {
            initData();
        }
    }
}
