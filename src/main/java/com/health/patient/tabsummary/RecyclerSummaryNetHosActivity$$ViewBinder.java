/*
 * Extends the parent activity's view binding so that the view with id ly_top is also bound into
 * mTopView and cleared on unbind. bind runs the parent binding first and then adds this field. The
 * nested unbinder runs the parent's unbind before nulling mTopView.
 */
package com.health.patient.tabsummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.huabei.ligong.R;

public class RecyclerSummaryNetHosActivity$$ViewBinder<T extends com.health.patient.tabsummary.RecyclerSummaryNetHosActivity> extends com.health.patient.tabsummary.RecyclerSummaryActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds its own fields first; its unbinder is cast to this class's InnerUnbinder
    // type, which createUnbinder below supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming mTopView if the layout has no ly_top view, so
    // the variant layout must contain it.
    view = finder.findRequiredView(source, R.id.ly_top, "field 'mTopView'");
    target.mTopView = view;

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.health.patient.tabsummary.RecyclerSummaryNetHosActivity> extends com.health.patient.tabsummary.RecyclerSummaryActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent fields are released first, then the field this subclass added.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTopView = null;
    }
  }
}
