/*
 * Binds the search screen's content container, phone input field, search button and status view to
 * the activity's fields, and returns an unbinder that nulls the same four fields. findRequiredView
 * locates each view by id in source; castView narrows it to the field's type, except for
 * contentView, which is a plain View. unbind works only once; a second call throws
 * IllegalStateException because the target reference is dropped after the first.
 */
package com.health.patient.mydrugorder.v2.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

/**
 * {@linkplain SearchDrugOrdersActivity} 的绑定类
 */
public class SearchDrugOrdersActivity$$ViewBinder<T extends SearchDrugOrdersActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first through an overridable factory so a subclass can clear extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View contentViewView = finder.findRequiredView(source, R.id.content_layout, "field 'contentView'");
        target.contentView = contentViewView;
        View view = finder.findRequiredView(source, com.huabei.ligong.R.id.account_value, "field 'inputAccountEditText'");
        // The description string names the field if the view is missing or has the wrong type.
        target.inputAccountEditText = finder.castView(view, com.huabei.ligong.R.id.account_value, "field " +
                "'inputAccountEditText'");
        view = finder.findRequiredView(source, com.huabei.ligong.R.id.button_view, "field 'buttonView'");
        target.buttonView = finder.castView(view, com.huabei.ligong.R.id.button_view, "field 'buttonView'");

        View pageEmptyOrErrorViewView = finder.findRequiredView(source, R.id.page_status_view,
                "field 'pageEmptyOrErrorView'");
        target.pageEmptyOrErrorView = finder.castView(pageEmptyOrErrorViewView, R.id.page_status_view, "field 'pageEmptyOrErrorView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only between bind and unbind.
     */
    protected static class InnerUnbinder<T extends SearchDrugOrdersActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the reference already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Must list every field that bind assigns, or a view stays referenced after unbinding.
         */
        protected void unbind(T target) {
            target.contentView = null;
            target.inputAccountEditText = null;
            target.buttonView = null;
            target.pageEmptyOrErrorView = null;
        }
    }
}
