/*
 * Finds the activity's name and mobile TextViews and assigns them to its fields, then returns an
 * unbinder that clears those fields again.
 */
package com.health.patient.mydrugorder.v2.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class SearchDrugOrdersResultActivity$$ViewBinder<T extends SearchDrugOrdersResultActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is missing, and the description names the field in
        // that error; castView then casts the view to the field's TextView type.
        view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobileTextView'");
        target.mobileTextView = finder.castView(view, R.id.mobile, "field 'mobileTextView'");

        return unbinder;
    }

    /**
     * Создаёт класс используемый для отменения привязки полей активити.
     *
     * @param target target активити.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Класс, который используется для отключения привязки полей активити.
     */
    @SuppressWarnings("WeakerAccess")
    protected static class InnerUnbinder<T extends SearchDrugOrdersResultActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The unbinder works once: the first call clears the fields and drops the target, and
            // any later call throws.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // Dropping the target both releases the activity and marks the bindings as cleared for
            // the check above.
            target = null;
        }

        /**
         * Отменяем привязку данных.
         *
         * @param target target, к которому отменяем привязку.
         */
        protected void unbind(T target) {
            target.nameTextView = null;
            target.mobileTextView = null;
        }
    }
}
