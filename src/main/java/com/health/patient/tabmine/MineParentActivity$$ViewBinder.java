/*
 * Binds the pull-to-refresh list view of a MineParentActivity (or subclass) through ButterKnife,
 * and returns an unbinder that later clears that same field.
 */
package com.health.patient.tabmine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.R;

public class MineParentActivity$$ViewBinder<T extends MineParentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when this id is missing from the target's layout. The quoted
        // field name only labels the library's error message.
        view = finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'");
        target.pullToRefreshRecyclerView = finder.castView(view, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MineParentActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference is dropped after the first call, so a second unbind throws here
            // and unbinding happens at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }


        /**
         * This is an overridable hook for clearing further bound fields. It only nulls the field
         * reference and leaves the view itself untouched.
         */
        protected void unbind(T target) {
            target.pullToRefreshRecyclerView = null;
        }
    }
}
