/*
 * Binds the waiting-room activity's two view fields with ButterKnife and clears them again. bind
 * finds each required view by id in the source, casts it to the field's type and assigns it. It
 * then returns an InnerUnbinder that holds the activity until unbind sets both fields back to
 * null.
 */
package com.health.patient.videodiagnosis.waitingroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

public class VideoDiagnosisWaitingRoomActivity$$ViewBinder<T extends VideoDiagnosisWaitingRoomActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name appears in that
    // error message.
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'mPageNullOrErrorView'");
    target.mPageNullOrErrorView = finder.castView(view, R.id.page_status_view, "field 'mPageNullOrErrorView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.material_listview, "field 'mPullToRefreshMaterialListView'");
    target.mPullToRefreshMaterialListView = finder.castView(view, com.huabei.ligong.R.id.material_listview, "field 'mPullToRefreshMaterialListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder that holds references to injected targets for providing a
   * more efficient {@link #unbind()} implementation.
   */
  protected static class InnerUnbinder<T extends VideoDiagnosisWaitingRoomActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPageNullOrErrorView = null;
      target.mPullToRefreshMaterialListView = null;
    }
  }
}
