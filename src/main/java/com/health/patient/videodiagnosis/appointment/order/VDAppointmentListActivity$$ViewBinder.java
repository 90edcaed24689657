/*
 * Binds the status view of the appointment list screen on top of the views of the paging base
 * screen, and releases it again. bind lets the base binder bind its own views first and then adds
 * pageEmptyOrErrorView. unbind clears the base fields first and then this one.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity$$ViewBinder;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

public class VDAppointmentListActivity$$ViewBinder<T extends com.health.patient.videodiagnosis.appointment.order.VDAppointmentListActivity> extends com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description when the layout has no
    // page_status_view, so the activity layout must contain that id.
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    target.pageEmptyOrErrorView = finder.castView(view, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VDAppointmentListActivity> extends com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Cleared after the base fields, so the activity no longer holds the view once it is
      // unbound.
      target.pageEmptyOrErrorView = null;
    }
  }
}
