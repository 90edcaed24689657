/*
 * Binds DrugOrdersBaseFragment's three view fields from the inflated fragment view and returns an
 * InnerUnbinder that clears them. Each id is looked up through the Finder, cast to the field's
 * type where the field needs it, and stored on the target. unbind nulls the same three fields.
 */
package com.health.patient.mydrugorder.v2.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;

public class DrugOrdersBaseFragment$$ViewBinder<T extends DrugOrdersBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // source is the view passed to ButterKnife.bind in onViewCreated, so every id must be in the
    // subclass layout. A missing id makes findRequiredView fail, and the quoted field name says
    // which one.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.drug_orders_view, "field 'drugOrdersView'");
    target.drugOrdersView = view;
    view = finder.findRequiredView(source, com.seldafen.R.id.page_status_view, "field 'pageNullOrErrorView'");
    target.pageNullOrErrorView = (PageNullOrErrorView) finder.castView(view, com.seldafen.R.id.page_status_view, "field 'pageNullOrErrorView'");
    view = finder.findRequiredView(source, com.health.im.R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'");
    target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, com.health.im.R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends DrugOrdersBaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.drugOrdersView = null;
      target.pageNullOrErrorView = null;
      target.pullToRefreshRecyclerView = null;
    }
  }
}
