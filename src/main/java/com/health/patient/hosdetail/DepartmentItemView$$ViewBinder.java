/*
 * Butter Knife binder for DepartmentItemView: bind looks up five required views in source, casts
 * four of them to TextView and assigns all five to the target's fields, then returns an unbinder
 * that nulls those fields again. The bottom_line id comes from a different R class than the other
 * four.
 */
package com.health.patient.hosdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class DepartmentItemView$$ViewBinder<T extends DepartmentItemView> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before the lookups so that subclasses can supply their own unbinder through
        // createUnbinder.
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent and castView when the view is not a
        // TextView; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
        target.alpha = (TextView) finder.castView(view, R.id.alpha, "field 'alpha'");

        view = (View) finder.findRequiredView(source, R.id.department_line, "field 'department_line'");
        target.department_line = (TextView) finder.castView(view, R.id.department_line, "field 'department_line'");

        view = (View) finder.findRequiredView(source, R.id.department_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.department_title, "field 'tvTitle'");

        view = (View) finder.findRequiredView(source, com.health.im.R.id.bottom_line, "field 'bottom_line'");
        target.bottom_line = (TextView) finder.castView(view, com.health.im.R.id.bottom_line, "field 'bottom_line'");

        view = (View) finder.findRequiredView(source, R.id.hos_content_rl, "field 'hos_content_rl'");
        // Stored as a plain View, so no cast is needed.
        target.hos_content_rl = view;

        return unbinder;
    }

    protected InnerUnbinder createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends DepartmentItemView> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is cleared after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {

            target.alpha = null;
            target.department_line = null;
            target.tvTitle = null;
            target.bottom_line = null;
            target.hos_content_rl = null;
        }
    }
}
