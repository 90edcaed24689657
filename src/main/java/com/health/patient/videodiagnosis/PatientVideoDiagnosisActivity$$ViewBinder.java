/*
 * Binds the screen's views after the parent binder has bound its own. Each required view is found
 * by id, cast, and stored in an activity field. Three views get debounced click listeners that
 * call the activity's handlers. The unbinder keeps those three views so unbind can remove their
 * listeners, and it sets the view fields back to null. createUnbinder is overridden so that the
 * parent creates this subclass's unbinder, which bind then casts and fills.
 */
package com.health.patient.videodiagnosis;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientParentActivity$$ViewBinder;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.widget.SystemTitle;

public class PatientVideoDiagnosisActivity$$ViewBinder<T extends PatientVideoDiagnosisActivity> extends AbsPatientParentActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binds its fields first and returns the unbinder. The cast expects that unbinder
    // to be the InnerUnbinder made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field in that error, and castView uses it again if the type does not match.
    view = finder.findRequiredView(source, R.id.system_title, "field 'systemTitle'");
    target.systemTitle = finder.castView(view, R.id.system_title, "field 'systemTitle'");
    view = finder.findRequiredView(source, R.id.item_prescription_check, "field 'itemPrescriptionCheck'");
    target.itemPrescriptionCheck = finder.castView(view, R.id.item_prescription_check, "field 'itemPrescriptionCheck'");
    view = finder.findRequiredView(source, R.id.prescription_check_icon, "field 'prescriptionCheckIcon'");
    target.prescriptionCheckIcon = finder.castView(view, R.id.prescription_check_icon, "field 'prescriptionCheckIcon'");
    view = finder.findRequiredView(source, R.id.prescription_check_name, "field 'prescriptionCheckName'");
    target.prescriptionCheckName = finder.castView(view, R.id.prescription_check_name, "field 'prescriptionCheckName'");
    view = finder.findRequiredView(source, R.id.search_text_view, "field 'searchTextView'");
    target.searchTextView = finder.castView(view, R.id.search_text_view, "field 'searchTextView'");
    view = finder.findRequiredView(source, R.id.video_diagnosis_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.video_diagnosis_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.video_diagnosis_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.video_diagnosis_view_pager, "field 'viewPager'");
    // contentView and search_ll use ids from the com.seldafen resources, unlike the other views here.
    view = finder.findRequiredView(source, com.seldafen.R.id.content_layout, "field 'contentView'");
    // The field is a plain View, so no cast is needed.
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.doctor_schedule_ll, "field 'doctorSchedulingLl'");
    target.doctorSchedulingLl = finder.castView(view, R.id.doctor_schedule_ll, "field 'doctorSchedulingLl'");
    view = finder.findRequiredView(source, R.id.doctor_scheduling_empty_view, "field 'doctorSchedulingEmptyView'");
    target.doctorSchedulingEmptyView = finder.castView(view, R.id.doctor_scheduling_empty_view, "field 'doctorSchedulingEmptyView'");
    view = finder.findRequiredView(source, com.seldafen.R.id.search_ll, "method 'onSearchBarClick'");
    // The view is kept in the unbinder so unbind can remove the listener set on the next line.
    unbinder.searchLlView = view;
    // The debouncing listener ignores rapid repeated clicks, so the handler is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSearchBarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.item_my_appointment, "method 'onMyAppointmentClick'");
    unbinder.myAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onMyAppointmentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.item_waiting_room, "method 'onWaitingRoomClick'");
    unbinder.waitingRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onWaitingRoomClick();
      }
    });
    // The caller has to keep this unbinder and call it later to release the views and listeners.
    return unbinder;
  }

  /**
   * Overrides the parent's factory so the unbinder has fields for this screen's three clickable
   * views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clickable views beside the target, because only the views, not the target's fields,
   * carry the listeners.
   */
  protected static class InnerUnbinder<T extends PatientVideoDiagnosisActivity> extends AbsPatientParentActivity$$ViewBinder.InnerUnbinder<T> {
    View searchLlView;
    View myAppointmentView;
    View waitingRoomView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Unbinds the parent's bindings first, then this class's own. After this, the activity must
     * not use these fields, since they are null.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.systemTitle = null;
      target.itemPrescriptionCheck = null;
      target.prescriptionCheckIcon = null;
      target.prescriptionCheckName = null;
      target.searchTextView = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.contentView = null;
      target.doctorSchedulingLl = null;
      target.doctorSchedulingEmptyView = null;

      // Removing the listeners drops the anonymous listeners, and with them their reference to the
      // target activity.
      searchLlView.setOnClickListener(null);
      myAppointmentView.setOnClickListener(null);
      waitingRoomView.setOnClickListener(null);
    }
  }
}
