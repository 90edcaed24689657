/*
 * Binds and unbinds the activity's status view on top of the paging base binder, whose bind runs
 * first for the inherited views. bind looks up page_status_view, failing with the quoted field
 * name if the layout lacks it, and casts it to PageNullOrErrorView. unbind runs the base unbinder
 * and then clears the field so the activity no longer holds the view.
 */
package com.health.patient.steps.records;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity$$ViewBinder;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

public class StepHistoryRecordsActivity$$ViewBinder<T extends StepHistoryRecordsActivity> extends AbsPatientPagingLoadBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    target.pageEmptyOrErrorView = (PageNullOrErrorView) finder.castView(view, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StepHistoryRecordsActivity> extends AbsPatientPagingLoadBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.pageEmptyOrErrorView = null;
    }
  }
}
