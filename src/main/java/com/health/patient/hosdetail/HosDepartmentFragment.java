/*
 * Shows a hospital's departments in the two lists of DepartmentListAbstractFragment. syncData
 * fetches the department model, and refreshDepartments keeps only the non-empty groups. Each
 * group's first entry goes in the left list, and the selected group's entries go in the right
 * list. A click on a real department opens DoctorListTabActivity through gotoDepartmentDoctors.
 * mFromType is read from the arguments in onCreate and goes with the fetch, the doctors screen and
 * the search screen. An activity that implements MyListener receives the showAppointNotice value
 * of every usable reply.
 */
package com.health.patient.hosdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.departmentlist.search.SearchDepartmentActivity;
import com.health.patient.mydoctor.DoctorListTabActivity;
import com.huabei.ligong.R;
import com.health.patient.waitingqueue.DepartmentListAbstractFragment;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.DepartmentModel;
import com.evtario.patientbase.bean.Departments;
import com.seldafen.http.HttpRequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospital's departments (hospitalDepartment): groups on the left, the departments of the
 * picked group on the right; a department opens its doctors.
 */
public class HosDepartmentFragment extends DepartmentListAbstractFragment {
    private static final String HOSPITAL_GUID = "hospital_guid";
    /**
     * Argument key for the entry type; gotoDepartmentDoctors maps the value
     * "from_current_appointment" to 4 and any other value to 3.
     */
    private static final String FROM_TYPE = "from_type";
    /**
     * Groups kept by the last refreshDepartments, in server order with empty groups dropped;
     * position i here matches row i of the left list.
     */
    private final List<Departments> mAllDepartments = new ArrayList<>();
    private String mFromType;
    /**
     * Set in onAttach only when the host activity implements MyListener; otherwise it stays null
     * and the notice value is dropped.
     */
    private MyListener mListener;

    /**
     * Told whether the appointment notice is hidden (1) or shown.
     */
    public interface MyListener {
        void sendContent(int mShowAppointNotice);
    }

    public static HosDepartmentFragment newInstance(String hospitalGuid, String fromType) {
        HosDepartmentFragment fragment = new HosDepartmentFragment();
        fragment.setArguments(buildArguments(hospitalGuid, fromType));
        return fragment;
    }

    static Bundle buildArguments(String hospitalGuid, String fromType) {
        Bundle bd = new Bundle();
        bd.putString(HOSPITAL_GUID, hospitalGuid);
        bd.putString(FROM_TYPE, fromType);
        return bd;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyListener) {
            mListener = (MyListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromType = getArguments().getString(FROM_TYPE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated runs, so the bound fields are already set
        // while it runs.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hos_department;
    }

    @Override
    public DepartmentAdapter getMainListViewAdapter() {
        return new DepartmentAdapter(mActivity);
    }

    @Override
    public DepartmentAdapter getSubListViewAdapter() {
        return new DepartmentAdapter(mActivity);
    }

    @Override
    protected List<Departments> getAllDepartmentList() {
        return mAllDepartments;
    }

    @Override
    public void syncData(boolean isShowLoadingView) {
        if (isShowLoadingView) {
            showProgress();
        }
        // The reply arrives in onSuccess or onFailure, and both hide the progress view.
        new EvtarioHttpRequestUtil(mActivity).doGetHospitalDepartment(mFromType, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        hideProgress();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        // A missing "data" object or a body that fails to parse gives a null
                        // model, and then nothing on screen changes.
                        DepartmentModel model = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), DepartmentModel.class);
                        // isAdded skips a reply that lands after the fragment has left its
                        // activity, so the adapters are not touched then.
                        if (model != null && isAdded()) {
                            refreshDepartments(model);
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        hideProgress();
                        setHttpException(msg);
                        return true;
                    }
                });
    }

    /**
     * Each group's list starts with its header (id -1), which names the group on the left.
     */
    private void refreshDepartments(DepartmentModel model) {
        if (mListener != null) {
            mListener.sendContent(model.getShowAppointNotice());
        }
        mAllDepartments.clear();
        mMainDepartments.clear();
        if (model.getDepartment_array() != null) {
            for (Departments group : model.getDepartment_array()) {
                // Groups with a null or empty list are skipped, so the left list and
                // mAllDepartments stay the same length. Example: groups A [header, d1], B [], C
                // [header, d2] leave mAllDepartments = [A, C] and the left list = [A's header, C's
                // header].
                if (group.getDepartment_list() != null && !group.getDepartment_list().isEmpty()) {
                    mAllDepartments.add(group);
                    mMainDepartments.add(group.getDepartment_list().get(0));
                }
            }
        }
        // The earlier selection is kept across refreshes unless the new data has fewer groups;
        // with 2 groups, a stored index of 2 falls back to 0.
        if (index >= mAllDepartments.size()) {
            index = 0;
        }
        mMainAdapter.setSelectedIndex(index);
        mMainAdapter.alertData(mMainDepartments);
        // The right list shows the selected group's own list, header row included; with no groups
        // it gets a fresh empty list.
        mSubDepartments = mAllDepartments.isEmpty() ? new ArrayList<DepartmentInfo>()
                : mAllDepartments.get(index).getDepartment_list();
        mSubAdapter.alertData(mSubDepartments);
    }

    @Override
    public void onSubListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof DepartmentItemView) {
            DepartmentInfo info = ((DepartmentItemView) view).getDepartment();
            // Header rows carry id -1 and only name their group, so clicking one does nothing.
            if (info != null && info.getId() != -1) {
                gotoDepartmentDoctors(mActivity, info, mFromType);
            }
        }
    }

    /**
     * Same-day registration books today's numbers; every other entry books appointments.
     */
    static void gotoDepartmentDoctors(Activity activity, DepartmentInfo info, String fromType) {
        Bundle bd = new Bundle();
        bd.putString("department_id", String.valueOf(info.getId()));
        bd.putString("intent_title", info.getName());
        // The doctor list gets an int type: 4 for "from_current_appointment", 3 for anything else,
        // including a null fromType.
        bd.putInt("from_type", TextUtils.equals(fromType, "from_current_appointment") ? 4 : 3);
        Intent intent = new Intent(activity, DoctorListTabActivity.class);
        intent.putExtras(bd);
        activity.startActivity(intent);
    }

    @Override
    public void onSearchViewClick() {
        Intent intent = new Intent(mActivity, SearchDepartmentActivity.class);
        // Here "from_type" travels as the raw string, unlike the int that gotoDepartmentDoctors
        // sends.
        intent.putExtra("searchType", 1);
        intent.putExtra("from_type", mFromType);
        startActivity(intent);
    }
}
