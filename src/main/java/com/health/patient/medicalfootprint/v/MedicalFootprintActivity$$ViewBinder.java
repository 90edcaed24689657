/*
 * Wires MedicalFootprintActivity's three count TextViews and its two click handlers to views found
 * through a ButterKnife Finder, and returns an unbinder that undoes this. bind looks up each id,
 * stores the text views in the target's fields, and hands the ignore and see views to the unbinder
 * so their listeners can be removed later.
 */
package com.health.patient.medicalfootprint.v;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class MedicalFootprintActivity$$ViewBinder<T extends MedicalFootprintActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.inspect, "field 'mInspect'");
    target.mInspect = finder.castView(view, R.id.inspect, "field 'mInspect'");
    view = finder.findRequiredView(source, R.id.criterion, "field 'mCriterion'");
    target.mCriterion = finder.castView(view, R.id.criterion, "field 'mCriterion'");
    view = finder.findRequiredView(source, R.id.ignore, "method 'onIgnoreClick'");
    unbinder.ignoreView = view;
    // ButterKnife's debouncing listener drops a second click that lands before the first has been
    // handled, so rapid taps call onIgnoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgnoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.see, "method 'onSeeClick'");
    unbinder.seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two clickable views; unbind may run only once per binding.
   */
  protected static class InnerUnbinder<T extends MedicalFootprintActivity> implements Unbinder {
    private T target;

    View ignoreView;

    View seeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three view fields and removes both click listeners so the views no longer call
     * into the activity.
     */
    protected void unbind(T target) {
      target.mRegister = null;
      target.mInspect = null;
      target.mCriterion = null;

      ignoreView.setOnClickListener(null);

      seeView.setOnClickListener(null);
    }
  }
}
