/*
 * Connects the view with id button in a SimpleDoctorItemView to its onRightButtonClick method
 * through a debouncing click listener. bind returns an InnerUnbinder that holds the view and
 * removes that listener. unbind works once; a second call throws IllegalStateException because the
 * target has already been cleared.
 */
package com.health.patient.mydoctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class SimpleDoctorItemView$$ViewBinder<T extends SimpleDoctorItemView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from source, and the string names this
        // binding in that error.
        view = finder.findRequiredView(source, R.id.button, "method 'onRightButtonClick'");
        unbinder.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightButtonClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SimpleDoctorItemView> implements Unbinder {

        private T target;

        View view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the target is what makes a repeated unbind throw.
            target = null;
        }

        protected void unbind(T target) {
            view.setOnClickListener(null);
        }


    }
}
