/*
 * Binds the search activity's views and its cancel click on top of the paging base binder. bind
 * first lets the superclass bind its own views and create the unbinder, then looks up the edit
 * text, the empty-result label, the content container and the cancel button by id. The unbinder
 * keeps the cancel view so unbind can remove its listener after the activity's fields are cleared.
 */
package com.health.patient.videodiagnosis.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity$$ViewBinder;
import com.huabei.ligong.R;
import com.seldafen.widget.ExEditText;

public class SearchVideoDiagnosisDoctorsActivity$$ViewBinder<T extends SearchVideoDiagnosisDoctorsActivity> extends AbsPatientPagingLoadBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is overridden to return this subclass's
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.search_edit_text, "field 'searchEditText'");
    view = finder.findRequiredView(source, com.health.im.R.id.none_tv, "field 'noneTv'");
    target.noneTv = finder.castView(view, com.health.im.R.id.none_tv, "field 'noneTv'");
    view = finder.findRequiredView(source, com.health.im.R.id.content_view, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.search_cancel, "method 'onCancelBtnClick'");
    unbinder.searchCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onCancelBtnClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClick();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchVideoDiagnosisDoctorsActivity> extends AbsPatientPagingLoadBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View searchCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.searchEditText = null;
      target.noneTv = null;
      target.contentView = null;
      // The kept cancel view lets the click listener be detached, so the view stops referencing
      // the activity.
      searchCancelView.setOnClickListener(null);
    }
  }
}
