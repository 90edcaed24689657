/*
 * Connects MedicationReminderListActivity to its layout by finding the required page_status_view
 * and storing it in pageNullOrErrorView, then returns an unbinder that clears that field again.
 * bind must run after the activity's content view exists, because the view is looked up from the
 * source.
 */
package com.health.patient.medicationreminder.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

public class MedicationReminderListActivity$$ViewBinder<T extends MedicationReminderListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageNullOrErrorView'");
    target.pageNullOrErrorView = finder.castView(view, R.id.page_status_view, "field 'pageNullOrErrorView'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplest unbinder possible.
   *
   * @param <T> Activity or View (or subclass) were unbinder should operate.
   */
  protected static class InnerUnbinder<T extends MedicationReminderListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled after the first, so each unbinder can be
     * released only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pageNullOrErrorView = null;
    }
  }
}
