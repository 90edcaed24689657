/*
 * Wires the appointment screen's views and click handlers to the activity's fields and methods.
 * Each view is looked up by resource ID in `source`; a required view that is missing fails the
 * bind, and the description string names the field in that error. The binding runs on top of the
 * parent screen's binder. The views that carry click listeners are kept in the unbinder so that
 * `unbind` can detach the listeners and null out every field it set.
 */
package com.health.patient.videodiagnosis.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientParentActivity$$ViewBinder;
import com.seldafen.R;

public class VDAppointmentActivity$$ViewBinder<T extends com.health.patient.videodiagnosis.appointment.VDAppointmentActivity> extends AbsPatientParentActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Binds the parent class's views first. The cast holds because `createUnbinder` below returns
    // this class's `InnerUnbinder`, which the parent's `bind` is expected to create and return.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // `contentView` is kept as a plain `View`, so unlike the fields below no cast is needed.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, com.health.im.R.id.avatar, "field 'avatar'");
    // `castView` casts the found view to the declared type of the field. A layout view of the
    // wrong class fails here instead of later in the activity.
    target.avatar = finder.castView(view, com.health.im.R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.name, "field 'name'");
    target.name = finder.castView(view, com.huabei.ligong.R.id.name, "field 'name'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.job_title, "field 'jobTitle'");
    target.jobTitle = finder.castView(view, com.huabei.ligong.R.id.job_title, "field 'jobTitle'");
    view = finder.findRequiredView(source, com.health.im.R.id.department, "field 'department'");
    target.department = finder.castView(view, com.health.im.R.id.department, "field 'department'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.hospital_name, "field 'hospitalName'");
    target.hospitalName = finder.castView(view, com.huabei.ligong.R.id.hospital_name, "field 'hospitalName'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.doctor_right_info_ll, "field 'doctorRightInfoLl'");
    target.doctorRightInfoLl = finder.castView(view, com.huabei.ligong.R.id.doctor_right_info_ll, "field 'doctorRightInfoLl'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.right_arrow_iv, "field 'rightArrowIv'");
    target.rightArrowIv = finder.castView(view, com.huabei.ligong.R.id.right_arrow_iv, "field 'rightArrowIv'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.vd_appointment_time, "field 'appointmentTimeView'");
    target.appointmentTimeView = finder.castView(view, com.huabei.ligong.R.id.vd_appointment_time, "field 'appointmentTimeView'");
    // This view is bound both as a field and as a click target, which the description string
    // reflects.
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.video_diagnosis_appointment_time_ll, "field 'videoDiagnosisAppointmentTimeLl' and method 'onAppointmentTimeClick'");
    target.videoDiagnosisAppointmentTimeLl = finder.castView(view, com.huabei.ligong.R.id.video_diagnosis_appointment_time_ll, "field 'videoDiagnosisAppointmentTimeLl'");
    // The view is remembered so that `unbind` can remove its listener even after the field on the
    // target has been nulled.
    unbinder.appointmentTimeLlView = view;
    // `DebouncingOnClickListener` drops extra clicks that arrive close together, so a double tap
    // opens the time picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentTimeClick();
      }
    });
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.vd_appointment_price_amount, "field 'priceAmountView'");
    target.priceAmountView = finder.castView(view, com.huabei.ligong.R.id.vd_appointment_price_amount, "field 'priceAmountView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.vd_appointment_price_unit, "field 'priceUnitView'");
    target.priceUnitView = finder.castView(view, com.huabei.ligong.R.id.vd_appointment_price_unit, "field 'priceUnitView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.treat_people_info, "field 'treatPeopleInfoTv'");
    target.treatPeopleInfoTv = finder.castView(view, com.huabei.ligong.R.id.treat_people_info, "field 'treatPeopleInfoTv'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.select_treat_people, "field 'selectTreatPeople' and method 'onSelectTreatPeopleClick'");
    target.selectTreatPeople = finder.castView(view, com.huabei.ligong.R.id.select_treat_people, "field 'selectTreatPeople'");
    unbinder.selectTreatPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTreatPeopleClick();
      }
    });
    // Bound only for its click handler; the activity has no field for this view.
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.video_diagnosis_doctor_info_ll, "method 'onDoctorInfoClick'");
    unbinder.doctorInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoctorInfoClick();
      }
    });
    // `R` here is the `com.seldafen` resource class imported in this file, so `next_btn` and
    // `content_layout` come from that package.
    view = finder.findRequiredView(source, R.id.next_btn, "method 'onNextBtnClick'");
    unbinder.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
    // The returned unbinder owns the listener references needed to undo this binding.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds to the parent unbinder the four views that received click listeners here.
   */
  protected static class InnerUnbinder<T extends com.health.patient.videodiagnosis.appointment.VDAppointmentActivity> extends AbsPatientParentActivity$$ViewBinder.InnerUnbinder<T> {
    View appointmentTimeLlView;
    View selectTreatPeopleView;
    View doctorInfoLlView;
    View nextBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared first, then this screen's fields and listeners.
      super.unbind(target);
      target.contentView = null;

      target.avatar = null;
      target.name = null;
      target.jobTitle = null;
      target.department = null;
      target.hospitalName = null;
      target.doctorRightInfoLl = null;
      target.rightArrowIv = null;
      target.appointmentTimeView = null;
      // Clearing the listener breaks the link from the view back to `target`, which each anonymous
      // listener captures.
      appointmentTimeLlView.setOnClickListener(null);
      target.videoDiagnosisAppointmentTimeLl = null;
      target.priceAmountView = null;
      target.priceUnitView = null;
      target.treatPeopleInfoTv = null;
      selectTreatPeopleView.setOnClickListener(null);
      target.selectTreatPeople = null;
      doctorInfoLlView.setOnClickListener(null);
      nextBtnView.setOnClickListener(null);
    }
  }
}
