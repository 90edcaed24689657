/*
 * Shows a doctor's schedule list and starts booking from it. The arguments bundle supplies
 * from_type, the doctor, the department id, the ordinary-number flag and list expansion.
 * onActivityCreated asks DoctorSchedulePresenterImpl for the schedule. refreshSchedule parses the
 * reply, updates the hosting activity's header, merges today's entries and later entries into one
 * adapter list, and toggles an empty view. An appointment event stores the chosen schedule and,
 * for a logged-in user, opens one of three detail screens chosen by the schedule and model flags.
 */
package com.health.patient.doctorschedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peldavan.materialList.view.ExpandableHeightListView;
import com.health.patient.doctordetail.DoctorDetailView;
import com.health.patient.doctorscheduleinfo.DoctorScheduleInfoActivity;
import com.health.patient.doctorscheduleinfo.NewDoctorScheduleInfoActivity;
import com.health.patient.util.PatientHelper;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.appbase.doctorschedule.DoctorScheduleAdapter;
import com.evtario.appbase.doctorschedule.DoctorScheduleAppointmentEvent;
import com.evtario.appbase.doctorschedule.DoctorSchedulePresenter;
import com.evtario.appbase.doctorschedule.DoctorSchedulePresenterImpl;
import com.evtario.appbase.doctorschedule.DoctorScheduleView;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.DoctorScheduleModel;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.app.BaseFragment;
import com.seldafen.event.OnLoginEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DoctorSchedulingFragment extends BaseFragment implements DoctorScheduleView {
    /**
     * Arguments key read in onCreateView; when the key is absent, the list is expanded.
     */
    public static final String INTENT_PARAMS_EXPAND_LIST_VIEW = "expandListView";

    /**
     * from_type values put into the next screen's bundle: 3 for later slots and 4 for today's
     * slots.
     */
    public static final int TYPE_APPOINTMENT = 3;
    public static final int TYPE_CURRENT_APPOINTMENT = 4;


    private static final String TAG = DoctorSchedulingFragment.class.getSimpleName();

    /**
     * The bundle becomes the arguments and must be non-null, because onCreateView reads it without
     * a check.
     */
    public static DoctorSchedulingFragment newInstance(Bundle bundle) {
        DoctorSchedulingFragment fragment = new DoctorSchedulingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The info set here is replaced in onCreateView by the bundle's doctor_info parcelable, which
     * is null if that key is missing.
     */
    public static DoctorSchedulingFragment newInstance(Bundle bundle, DoctorInfo info) {
        DoctorSchedulingFragment fragment = new DoctorSchedulingFragment();
        fragment.setDoctorInfo(info);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ExpandableHeightListView scheduling_list;

    private Activity mActivity;
    private DoctorDetailView mDoctorDetailView;


    DoctorScheduleAdapter mAdpater;

    private List<DoctorSchedule> schedule_array;

    /**
     * Stays 0 when the arguments lack from_type. onActivityCreated maps 4 to request value 1, 5 to
     * 2, and any other value to 0.
     */
    private int mFromType = 0;

    private DoctorScheduleModel mDoctorModel;
    private DoctorInfo mDoctorInfo;
    private String mDepartmentId;
    private boolean isNoDoctorOrdinaryNumber;

    private View none_view_include;
    /**
     * Time of the previous appointment event, 0 before the first one; it is passed to the
     * statistics report.
     */
    private long mLastTime;
    private DoctorSchedule mDcotorSchedule;

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
        // If the host is not a DoctorDetailView, the cast throws and the catch leaves the field
        // null, so the progress callbacks do nothing.
        try {
            mDoctorDetailView = (DoctorDetailView) mActivity;
        } catch (Exception e) {
            mDoctorDetailView = null;
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_doctor_scheduling;
    }


    protected DoctorScheduleAdapter getAdapter(Context ctx) {
        return new DoctorScheduleAdapter(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFromType = getArguments().getInt("from_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        boolean isExpandListView = getArguments().getBoolean(INTENT_PARAMS_EXPAND_LIST_VIEW, true);

        scheduling_list = (ExpandableHeightListView) view.findViewById(R.id.scheduling_list);

        scheduling_list.setExpanded(isExpandListView);

        none_view_include = view.findViewById(R.id.none_view_include);
        TextView tipTv = (TextView) view.findViewById(com.health.im.R.id.none_tv);
        ImageView tipIv = (ImageView) view.findViewById(com.health.im.R.id.none_iv);
        tipIv.setImageResource(com.health.im.R.drawable.no_msg);
        tipTv.setText(com.health.im.R.string.without_outpatient_service_thisweek);

        mAdpater = getAdapter(mActivity);
        scheduling_list.setAdapter(mAdpater);
        mDoctorInfo = getArguments().getParcelable("doctor_info");

        mDepartmentId = getArguments().getString("department_id");

        isNoDoctorOrdinaryNumber = getArguments().getBoolean("is_no_doctor_ordinary_number");

        // Created here because onActivityCreated, which runs after onCreateView, uses it to
        // request the schedule.
        mPresenter = new DoctorSchedulePresenterImpl(this, mActivity);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mDoctorInfo != null) {
            int from = 0;
            if (TYPE_CURRENT_APPOINTMENT == mFromType) {
                from = 1;
            } else if (5 == mFromType) {
                from = 2;
            }

            // The ordinary-number case also sends the doctor's registration service class.
            if (isNoDoctorOrdinaryNumber) {
                mPresenter.getDoctorSchedule(mDoctorInfo.getDoctor_guid(), from,mDepartmentId, mDoctorInfo.getRegServiceClass());
            } else {
                mPresenter.getDoctorSchedule(mDoctorInfo.getDoctor_guid(), from, mDepartmentId);
            }
        }

    }

    @Override
    public void showProgress() {
        if (mDoctorDetailView != null) {
            mDoctorDetailView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mDoctorDetailView != null) {
            mDoctorDetailView.hideProgress();
        }
    }

    private DoctorSchedulePresenter mPresenter;

    /**
     刷新日程
     @param result
     */
    @Override
    public void refreshSchedule(String result) {
        // The schedule fields sit under the reply's data object. A null parsed model leads to the
        // empty view below.
        JSONObject dataObject = JSONObject.parseObject(result).getJSONObject("data");
        mDoctorModel = JSonUtils.parseObjectWithoutException(dataObject.toJSONString(), DoctorScheduleModel.class);

        // The header is refreshed only when parsing produced a model and the host is the
        // scheduling activity.
        if (mDoctorModel != null && mActivity instanceof DoctorSchedulingActivity) {
            ((DoctorSchedulingActivity)mActivity).updateDoctorPanel(mDoctorModel.getDoctor_info());
        }

        if (mDoctorModel == null) {
            Logger.e(TAG, "invalid doctor model result = " + result);
            showEmptyView(true);
        } else {
            schedule_array = new ArrayList<>();

            List<DoctorSchedule> currentArray = mDoctorModel.getCurrday_schedule_array();
            List<DoctorSchedule> scheduleArray = mDoctorModel.getSchedule_array();

            boolean hasCurrent = false;
            if (currentArray != null && !currentArray.isEmpty()) {
                hasCurrent = true;
                // Today's entries are flagged as current so that startScheduleInfoActivity can
                // route them differently.
                for (int i = 0, size = currentArray.size(); i < size; i++) {
                    DoctorSchedule info = currentArray.get(i);
                    info.setIsCurrent(1);
                }

                schedule_array.addAll(currentArray);
            }

            if (scheduleArray != null && !scheduleArray.isEmpty()) {
                // A blank DoctorSchedule is inserted between the groups only when both are
                // non-empty. For example, 2 current and 3 later entries give a list of 6 with the
                // blank entry at index 2.
                if (hasCurrent) {
                    DoctorSchedule divider = new DoctorSchedule();
                    schedule_array.add(divider);
                }

                schedule_array.addAll(scheduleArray);
            }

            if (schedule_array == null || schedule_array.isEmpty()) {
                showEmptyView(true);
            } else {
                showEmptyView(false);
            }

            // The adapter receives the list even when it is empty.
            mAdpater.alertData(schedule_array);
        }
    }

    public void showEmptyView(boolean tag) {
        if (tag) {
            scheduling_list.setVisibility(View.GONE);
            none_view_include.setVisibility(View.VISIBLE);
        } else {
            scheduling_list.setVisibility(View.VISIBLE);
            none_view_include.setVisibility(View.GONE);
        }
    }

    /**
     异常情况
     @param error
     */
    @Override
    public void setHttpException(String error) {
        Logger.e("get doctor schedule error : " + error);
    }

    /**
     预约Event
     @param event
     */
    @Override
    public void onEventMainThread(Object event) {
        // The instanceof check also rejects a null schedule. Each event reports with the previous
        // event's time and then records the current time. The schedule is stored even when the
        // user is not logged in.
        if (event instanceof DoctorScheduleAppointmentEvent) {
            DoctorSchedule infoModel = ((DoctorScheduleAppointmentEvent) event).getSchedule();
            if (infoModel instanceof DoctorSchedule) {
                StatisticsUtils.reportNewAppointmentEvent(mActivity, mLastTime);
                mLastTime = System.currentTimeMillis();
                mDcotorSchedule = infoModel;

                //if the person doesn't log in, no appointment
                if (PatientHelper.checkIsLoging(mActivity)) {
                    startScheduleInfoActivity();
                }
            }
        } else if (!(event instanceof OnLoginEvent)) {
            // login events are ignored here
            super.onEventMainThread(event);
        }
    }

    /**
     开始医生安排页面
     */
    private void startScheduleInfoActivity() {
        // An entry with a null or empty info id only shows a toast and opens nothing.
        if (TextUtils.isEmpty(mDcotorSchedule.getInfoId())) {
            ToastUtil.getInstance(mActivity).makeText(R.string.tips_error_schedule_info);
        } else {
            Bundle bd = new Bundle();
            bd.putParcelable("doctor_info", mDoctorInfo);
            bd.putParcelable("schedule_info", mDcotorSchedule);
            bd.putBoolean("is_no_doctor_ordinary_number", isNoDoctorOrdinaryNumber);
            // Reads mDoctorModel, which refreshSchedule sets.
            bd.putBoolean("isRequestDiscount", mDoctorModel.isNeedRequestDiscount());
            bd.putBoolean("isSupportPayment", mDoctorModel.isSupportPayment());
            bd.putString("deptName", mDcotorSchedule.getDeptName());

            // Today's entries go to the default info screen, or to the new one when the model
            // supports payment. Later entries follow the same rule, but regType 1 overrides both
            // with the time-slot screen. For example, a later entry with payment supported and
            // regType 1 opens DoctorSchedulingTimeActivity.
            Intent intent = new Intent(mActivity, DoctorScheduleInfoActivity.class);
            if (1 == mDcotorSchedule.isCurrent()) {
                bd.putInt("from_type", TYPE_CURRENT_APPOINTMENT);

                if (mDoctorModel.isSupportPayment()) {
                    intent = new Intent(mActivity, NewDoctorScheduleInfoActivity.class);
                }
            } else {
                bd.putInt("from_type", TYPE_APPOINTMENT);
                // This key is already in the bundle, so putting it again keeps the same value.
                bd.putBoolean("isSupportPayment", mDoctorModel.isSupportPayment());

                if (mDoctorModel.isSupportPayment()) {
                    intent = new Intent(mActivity, NewDoctorScheduleInfoActivity.class);
                }
                if (1 == mDoctorModel.getRegType()) {
                    intent = new Intent(mActivity, DoctorSchedulingTimeActivity.class);
                }

            }

            intent.putExtras(bd);
            startActivity(intent);
        }
    }


    public void setDoctorInfo(DoctorInfo info) {
        this.mDoctorInfo = info;
    }
}
