/*
 * Binds the activity's pull-to-refresh list and next button from a source, and returns an unbinder
 * that later clears both fields. bind looks up each view as required, casts it to the field's type
 * and stores it on the target. The unbinder keeps the target until unbind, which nulls the two
 * fields and then drops its own reference, so a second unbind throws.
 */
package com.health.patient.doctorscheduleinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;

public class AbsDoctorScheduleInfoActivity$$ViewBinder<T extends AbsDoctorScheduleInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_material_list_view, "field 'mPullToRefreshMaterialListView'");
    target.mPullToRefreshMaterialListView = finder.castView(view, R.id.pull_to_refresh_material_list_view, "field 'mPullToRefreshMaterialListView'");
    // This uses the com.seldafen R id for next_btn, while the list uses com.health.im's R.
    view = finder.findRequiredView(source, com.seldafen.R.id.next_btn, "field 'mNextButton'");
    target.mNextButton = finder.castView(view, com.seldafen.R.id.next_btn, "field 'mNextButton'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return an InnerUnbinder subclass whose
   * unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AbsDoctorScheduleInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields, so a repeated unbind() reaches the exception
      // above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshMaterialListView = null;
      target.mNextButton = null;
    }
  }
}
