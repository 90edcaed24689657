/*
 * Connects a DepartmentItemView2 to its inflated layout. Each of six ids is found in the source
 * and cast into the matching target field, and the unbinder later sets all six back to null. No
 * click listeners are attached, so unbinding only clears fields, and it can run only once.
 */
package com.health.patient.taborder2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class DepartmentItemView2$$ViewBinder<T extends com.health.patient.taborder2.DepartmentItemView2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.alpha, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.department_line, "field 'department_line'");
    target.department_line = finder.castView(view, R.id.department_line, "field 'department_line'");
    view = finder.findRequiredView(source, R.id.department_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.department_title, "field 'tvTitle'");
    // This id comes from the com.health.im resource class, not the app's own R, so the layout must
    // include that module's bottom_line view.
    view = finder.findRequiredView(source, com.health.im.R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = finder.castView(view, com.health.im.R.id.bottom_line, "field 'bottom_line'");
    view = finder.findRequiredView(source, R.id.icon_arrow_right, "field 'icon_arrow_right'");
    target.icon_arrow_right = finder.castView(view, R.id.icon_arrow_right, "field 'icon_arrow_right'");
    view = finder.findRequiredView(source, R.id.hos_content_rl, "field 'hos_content_rl'");
    // Stored without castView because the field is a plain View, so any view type with this id is
    // accepted.
    target.hos_content_rl = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.health.patient.taborder2.DepartmentItemView2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing sets target to null, so a repeat call throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.alpha = null;
      target.department_line = null;
      target.tvTitle = null;
      target.bottom_line = null;
      target.icon_arrow_right = null;
      target.hos_content_rl = null;
    }
  }
}
