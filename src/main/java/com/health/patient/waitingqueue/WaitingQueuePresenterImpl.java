/*
 * Fetches the signed-in user's department queue data over HTTP and moves a WaitingQueueView
 * through its loading, no-network, error, empty and content states. getWaitingQueueInfo checks the
 * network and sends the request with the current user token. On success it hands the "data" object
 * to handleResult, which keeps only the groups that have departments in mData. The main list shows
 * the first department of each kept group, and the sub list shows the departments of the selected
 * group. getData exposes mData so the view can read the groups afterwards.
 */
package com.health.patient.waitingqueue;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.DepartmentModel;
import com.evtario.patientbase.bean.Departments;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.Utils;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the queue of every department. Each group of department_array is one main-list row (its
 * first entry, the group header) and its department_list is the sub list.
 */
public class WaitingQueuePresenterImpl implements WaitingQueueContract.WaitingQueuePresenter {
    private static final String TAG = WaitingQueuePresenterImpl.class.getSimpleName();

    private final WaitingQueueContract.WaitingQueueView mView;
    private final Activity mActivity;
    /**
     * Holds the groups from the last handled response whose department lists are non-empty. It is
     * cleared and refilled on each success and returned as it is by getData.
     */
    private final List<Departments> mData = new ArrayList<>();

    public WaitingQueuePresenterImpl(WaitingQueueContract.WaitingQueueView view, Activity activity) {
        mView = view;
        mActivity = activity;
    }

    @Override
    public void getWaitingQueueInfo(boolean isShowLoadingView) {
        // Without a network, no request is made and no progress is shown.
        if (!Utils.isNetworkAvailable(mActivity)) {
            mView.showNoInternetView();
            return;
        }
        if (isShowLoadingView) {
            mView.showProgress();
        }
        new EvtarioHttpRequestUtil(mActivity).getWaitingQueueInfo(AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The response can arrive after the screen is gone. An inactive view gets
                        // no updates, the result is dropped, and mData keeps its earlier groups.
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideProgress();
                        handleResult(JSONObject.parseObject(result).getJSONObject("data"));
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        if (mView.isActive()) {
                            mView.hideProgress();
                            mView.setHttpException(msg);
                            mView.showErrorResponseView();
                        }
                        return true;
                    }
                });
    }

    /**
     * A null data object yields no model, so mData stays empty and the method returns at the empty
     * view before data is read again below.
     */
    private void handleResult(JSONObject data) {
        DepartmentModel model = data == null ? null
                : JSonUtils.parseObjectWithoutException(data.toJSONString(), DepartmentModel.class);
        mData.clear();
        if (model != null && model.getDepartment_array() != null) {
            for (Departments group : model.getDepartment_array()) {
                // Groups with a null or empty department_list are skipped, so the get(0) in the
                // main-list loop always finds an element.
                if (group.getDepartment_list() != null && !group.getDepartment_list().isEmpty()) {
                    mData.add(group);
                }
            }
        }
        if (mData.isEmpty()) {
            Logger.d(TAG, "no department in queue info");
            mView.showEmptyDataView();
            return;
        }
        mView.hidePageNullOrErrorView();

        List<DepartmentInfo> mainList = new ArrayList<>();
        for (Departments group : mData) {
            mainList.add(group.getDepartment_list().get(0));
        }
        // The view's selection is kept while it is still in range. For example, a selection of 3
        // after a refresh that returns 2 groups falls back to 0, and that 0 is written back to the
        // view.
        int index = mView.getSelectedIndex();
        if (index < 0 || index >= mData.size()) {
            index = 0;
            mView.setSelectedIndex(index);
        }
        mView.refreshDepartmentInfo(mainList, mData.get(index).getDepartment_list());
        mView.refreshTime(data.getString("update_time"));

        // An empty or missing prompt_text hides the prompt. Otherwise prompt_icon is passed along
        // even when it is absent.
        String promptText = data.getString("prompt_text");
        if (TextUtils.isEmpty(promptText)) {
            mView.hidePromptView();
        } else {
            mView.showPromptView(data.getString("prompt_icon"), promptText);
        }
    }

    @Override
    public List<Departments> getData() {
        return mData;
    }

    @Override
    public void handleSearchViewClickEvent() {
        mView.gotoSearchDepartmentActivity();
    }

    @Override
    public void handleSubListItemClickEvent(DepartmentInfo info) {
        // Opens the detail screen for a sub-list department, passing its id as text and its name,
        // with null as the third argument.
        mView.gotoWaitingQueueDetailActivity(String.valueOf(info.getId()), info.getName(), null);
    }
}
