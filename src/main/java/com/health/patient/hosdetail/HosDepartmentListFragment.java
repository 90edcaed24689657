/*
 * Lists every real department of the hospital on the left and, for the picked one, its secondary
 * departments on the right. onCreateView wires both lists. onActivityCreated fetches the
 * hospital's departments, flattens all groups into one left list without their id -1 headers, and
 * then selects the first row. selectMainDepartment records mSelectedPosition, highlights that row,
 * empties the right list and requests the secondary list for that department's id. A right-list
 * click opens the doctors through HosDepartmentFragment.gotoDepartmentDoctors, and row 0 stands
 * for the picked left department itself.
 */
package com.health.patient.hosdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.taborder2.DepartmentAdapter2;
import com.health.patient.taborder2.DepartmentAdapterSub2;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.DepartmentModel;
import com.evtario.patientbase.bean.Departments;
import com.seldafen.app.BaseFragment;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospital's departments on the left and the secondary departments of the picked one
 * (getHospitalSecondaryDepartmentList) on the right, headed by "all departments", which stands
 * for the picked department itself.
 */
public class HosDepartmentListFragment extends BaseFragment {
    /**
     * Flattened left-list data, rebuilt on each usable reply; its order follows the groups and
     * their entries as the server sends them.
     */
    private final List<DepartmentInfo> mMainDepartments = new ArrayList<>();
    private DepartmentAdapter2 mMainAdapter;
    private DepartmentAdapterSub2 mSubAdapter;
    private String mFromType;
    /**
     * Left-list row last passed to selectMainDepartment; the right list's row 0 resolves to the
     * department at this row.
     */
    private int mSelectedPosition;
    private HosDepartmentFragment.MyListener mListener;

    public static HosDepartmentListFragment newInstance(String hospitalGuid, String fromType) {
        HosDepartmentListFragment fragment = new HosDepartmentListFragment();
        fragment.setArguments(HosDepartmentFragment.buildArguments(hospitalGuid, fromType));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hos_department_list, container, false);
        mFromType = getArguments().getString("from_type");
        // The host is checked against the MyListener that HosDepartmentFragment declares, so one
        // activity can receive the notice value from either fragment.
        if (mActivity instanceof HosDepartmentFragment.MyListener) {
            mListener = (HosDepartmentFragment.MyListener) mActivity;
        }
        mMainAdapter = new DepartmentAdapter2(mActivity);
        mSubAdapter = new DepartmentAdapterSub2(mActivity);
        ListView mainList = (ListView) view.findViewById(R.id.department_main_list);
        ListView subList = (ListView) view.findViewById(R.id.department_sub_list);
        mainList.setAdapter(mMainAdapter);
        subList.setAdapter(mSubAdapter);
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectMainDepartment(position);
            }
        });
        subList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Row 0 is the "all departments" entry and maps to the picked left department;
                // later rows use the secondary department at that row. Example: with left row 2
                // picked, row 0 opens the doctors of left item 2.
                DepartmentInfo info = position == 0 ? mMainAdapter.getItem(mSelectedPosition)
                        : mSubAdapter.getItem(position);
                if (info != null) {
                    HosDepartmentFragment.gotoDepartmentDoctors(mActivity, info, mFromType);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so getView already returns the root view for
        // the loading overlay.
        showLoadingView(getView());
        new EvtarioHttpRequestUtil(mActivity).doGetHospitalDepartment(mFromType, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        DepartmentModel model = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), DepartmentModel.class);
                        // A null model or a detached fragment ends the reply here, before the
                        // listener or the adapters are touched; the loading view has already been
                        // dismissed.
                        if (model == null || !isAdded()) {
                            return;
                        }
                        if (mListener != null) {
                            mListener.sendContent(model.getShowAppointNotice());
                        }
                        mMainDepartments.clear();
                        if (model.getDepartment_array() != null) {
                            for (Departments group : model.getDepartment_array()) {
                                for (DepartmentInfo info : group.getDepartment_list()) {
                                    // Group headers (id -1) are left out, so each left row is a
                                    // department that can be opened and queried for secondary
                                    // departments.
                                    if (info.getId() != -1) {
                                        mMainDepartments.add(info);
                                    }
                                }
                            }
                        }
                        mMainAdapter.alertData(mMainDepartments);
                        // With no departments, the right list stays as it was and no secondary
                        // request goes out.
                        if (!mMainDepartments.isEmpty()) {
                            selectMainDepartment(0);
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(mActivity).makeText(msg);
                        return true;
                    }
                });
    }

    private void selectMainDepartment(int position) {
        mSelectedPosition = position;
        mMainAdapter.setSelectedIndex(position);
        // notifyDataSetChanged redraws the highlight even though the list's data did not change.
        mMainAdapter.notifyDataSetChanged();
        // The right list is emptied first, so the previous department's entries do not show while
        // the new request runs.
        mSubAdapter.alertData(new ArrayList<DepartmentInfo>());
        new EvtarioHttpRequestUtil(mActivity).getSecondaryDepartmentList(String.valueOf(mMainAdapter.getItem(position).getId()),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        Departments departments = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), Departments.class);
                        // A reply without a department list, or one that arrives after detach,
                        // leaves the right list empty.
                        if (departments != null && departments.getDepartment_list() != null && isAdded()) {
                            mSubAdapter.alertData(departments.getDepartment_list());
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        // Only a toast is shown; the right list stays empty and the selection
                        // stays on this row.
                        ToastUtil.getInstance(mActivity).makeText(msg);
                        return true;
                    }
                });
    }
}
