/*
 * A ButterKnife binder for paging fragments. It first lets the parent binder bind its views, then
 * binds the pull-to-refresh recycler view on top. Through the overridden `createUnbinder`, the
 * parent's `bind` creates this class's `InnerUnbinder`, whose `unbind` clears the parent's fields
 * first and then this one.
 */
package com.health.patient.videodiagnosis.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.R;

public class AbsPatientPagingLoadBaseFragment$$ViewBinder<T extends AbsPatientPagingLoadBaseFragment> extends AbsPatientParentFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the parent's `bind` obtains its unbinder through `createUnbinder`,
    // which is overridden below to return this class's type.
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

  public static class InnerUnbinder<T extends AbsPatientPagingLoadBaseFragment> extends AbsPatientParentFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // Called after the superclass unbinder has cleared its own fields, so the subclass field is
      // the last one nulled.
      target.pullToRefreshRecyclerView = null;
    }
  }
}
