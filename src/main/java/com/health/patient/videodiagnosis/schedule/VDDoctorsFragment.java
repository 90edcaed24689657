/*
 * Shows the paged list of doctors available on one schedule date and opens the appointment screen
 * when a row is tapped. The date travels through the fragment arguments and is read in onCreate.
 * initData hands it to VDDoctorsModule, the Dagger component injects the presenter, and the
 * fragment attaches itself. The paging base class then calls loadFirstPage, loadNextPage and
 * reload, which all pass through to the presenter, and results come back through setNewData and
 * addData into the adapter.
 */
package com.health.patient.videodiagnosis.schedule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.patient.videodiagnosis.appointment.VDAppointmentActivity;
import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseFragment;
import com.huabei.ligong.R;

import java.util.List;

import javax.inject.Inject;

public class VDDoctorsFragment extends
    AbsPatientPagingLoadBaseFragment<VDDoctorInfo> implements BaseQuickAdapter.OnItemClickListener {

  private VDDoctorsAdapter doctorsAdapter;
  private String date;

  private static final String PARAM_SCHEDULE_DATE = "date";

  /**
   * Use this factory instead of the constructor so the date is kept in the arguments bundle when
   * the fragment is re-created.
   */
  public static VDDoctorsFragment newInstance(String date) {

    Bundle args = new Bundle();
    args.putString(PARAM_SCHEDULE_DATE, date);
    VDDoctorsFragment fragment = new VDDoctorsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Inject
  VDDoctorsPresenter doctorsPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the date stays null, and the date factory's null check then throws when
    // the presenter is created.
    if (getArguments() != null) {
      date = getArguments().getString(PARAM_SCHEDULE_DATE);
    }
  }

  @Override
  protected int getMainLayoutResId() {
    return R.layout.fragment_video_diagnosis_doctors;
  }

  @Override
  protected void initView() {
    super.initView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    doctorsAdapter = new VDDoctorsAdapter(getContext());
    doctorsAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(doctorsAdapter);
  }

  @Override
  protected void initData() {
    // Injection must happen before attachViewToPresenter, because doctorsPresenter is null until
    // inject assigns it.
    DaggerVDDoctorsComponent.builder().vDDoctorsModule(new VDDoctorsModule(getActivity(), date))
        .build().inject(this);
    doctorsPresenter.attachViewToPresenter(this);
  }

  @Override
  protected View getContentView() {
    return pullToRefreshRecyclerView;
  }

  @Override
  public void detachViewFromPresenter() {
    doctorsPresenter.detachViewFromPresenter();
  }

  @Override
  protected void loadFirstPage(boolean shouldShowProgressUI) {
    doctorsPresenter.loadFirstPage(shouldShowProgressUI);
  }

  @Override
  protected void loadNextPage(boolean shouldShowProgressUI) {
    doctorsPresenter.loadNextPage(shouldShowProgressUI);
  }

  @Override
  protected void reload(boolean shouldShowProgressUI) {
    doctorsPresenter.reload(shouldShowProgressUI);
  }

  @Override
  public void addData(List<VDDoctorInfo> datas) {
    // Data that arrives before initView has created the adapter is dropped instead of causing a
    // crash.
    if (doctorsAdapter != null) {
      doctorsAdapter.addData(datas);
    }
  }

  @Override
  public void setNewData(List<VDDoctorInfo> datas) {
    if (doctorsAdapter != null) {
      doctorsAdapter.setNewData(datas);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // getAppointTime never returns null, so the appointment screen always receives at least an
    // empty string.
    VDDoctorInfo vdDoctorInfo = doctorsAdapter.getItem(position);
    VDAppointmentActivity
        .start(getContext(), vdDoctorInfo.getDoctor_guid(), vdDoctorInfo.getAppointTime());
  }

}
