/*
 * A ButterKnife binder for paging activities. It first lets the parent binder bind the page status
 * view, then binds the pull-to-refresh recycler view on top. Through the overridden
 * `createUnbinder`, the parent's `bind` creates this class's `InnerUnbinder`, whose `unbind`
 * clears the parent's field first and then this one.
 */
package com.health.patient.videodiagnosis.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.R;

public class AbsPatientPagingLoadBaseActivity$$ViewBinder<T extends AbsPatientPagingLoadBaseActivity> extends AbsPatientParentActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the parent's `bind` gets its unbinder from `createUnbinder`, which is
    // overridden below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // This is a required view: a layout without this id makes binding fail instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = finder.castView(view, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends AbsPatientPagingLoadBaseActivity> extends AbsPatientParentActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // Reached through the parent unbinder's final `unbind()` after the superclass has nulled its
      // own field, so each binding is cleared once.
      target.pullToRefreshRecyclerView = null;
    }
  }
}
