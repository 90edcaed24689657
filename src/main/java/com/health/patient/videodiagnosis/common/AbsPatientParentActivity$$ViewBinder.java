/*
 * A ButterKnife binder that looks up the page status view and stores it in `pageEmptyOrErrorView`.
 * It returns an unbinder that nulls that field. Subclass binders override `createUnbinder` so that
 * the unbinder built here is their own subtype, which clears their extra fields as well.
 */
package com.health.patient.videodiagnosis.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

public class AbsPatientParentActivity$$ViewBinder<T extends AbsPatientParentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable hook, not from a direct constructor call. That is
    // what lets subclass binders cast the result to their own `InnerUnbinder`.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    target.pageEmptyOrErrorView = finder.castView(view, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends AbsPatientParentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder works once. The target is nulled after the first call, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses extend this and call super first, so the fields are cleared from the base class
     * down.
     */
    protected void unbind(T target) {
      target.pageEmptyOrErrorView = null;
    }
  }
}
