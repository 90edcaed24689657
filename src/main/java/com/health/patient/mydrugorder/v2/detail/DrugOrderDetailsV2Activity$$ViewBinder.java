/*
 * Binds the drug order detail screen's views to the activity's fields and returns an unbinder that
 * clears them again. bind looks up each view by id in source through the Finder, casts it to the
 * field's type where needed, and assigns it directly to the target's package-visible field. The
 * returned InnerUnbinder keeps the target until unbind is called, then nulls the same six fields
 * and drops its reference. Because the target is cleared after the first unbind, a second unbind
 * call throws IllegalStateException.
 */
package com.health.patient.mydrugorder.v2.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;
import com.seldafen.widget.SystemTitle;

/**
 * {@linkplain DrugOrderDetailsV2Activity} 的绑定类
 *
 */
public class DrugOrderDetailsV2Activity$$ViewBinder<T extends DrugOrderDetailsV2Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created through an overridable factory so a subclass can return an
        // InnerUnbinder that clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // contentView is declared as a plain View, so no castView is needed; the description
        // string names the field in the error raised when the id is not found in source.
        View contentViewView = (View) finder.findRequiredView(source, R.id.content_layout,
                "field 'contentView'");
        target.contentView = contentViewView;
        View view = (View) finder.findRequiredView(source, com.huabei.ligong.R.id.system_title,
                "field 'systemTitle'");
        // castView turns the found View into the field's declared type; the local view variable is
        // reused for each later lookup.
        target.systemTitle = finder.castView(view, com.huabei.ligong.R.id.system_title,
                "field 'systemTitle'");
        view = (View) finder.findRequiredView(source, com.huabei.ligong.R.id.drug_order_details_recycler_view,
                "field 'recyclerView'");
        target.recyclerView = finder.castView(view, com.huabei.ligong.R.id.drug_order_details_recycler_view,
                "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, com.huabei.ligong.R.id.bottom_btn_layout,
                "field 'bottomBtnLayout'");
        target.bottomBtnLayout = finder.castView(view, com.huabei.ligong.R.id.bottom_btn_layout,
                "field 'bottomBtnLayout'");
        view = (View) finder.findRequiredView(source, com.huabei.ligong.R.id.payment_text_view,
                "field 'payTextView'");
        target.payTextView = finder.castView(view, com.huabei.ligong.R.id.payment_text_view, "field 'payTextView'");

        View pageEmptyOrErrorViewView = (View) finder.findRequiredView(source, R.id.page_status_view,
                "field 'pageEmptyOrErrorView'");
        target.pageEmptyOrErrorView = finder.castView(pageEmptyOrErrorViewView, R.id.page_status_view, "field " +
                "'pageEmptyOrErrorView'");

        return unbinder;
    }

    /**
     * Hook for subclasses; the default keeps only the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DrugOrderDetailsV2Activity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Rejects a second unbind, because the target reference has already been dropped.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped; reversing these steps would pass
            // null to unbind(T).
            unbind(target);
            target = null;
        }

        /**
         * Must null every field that bind sets; a binding added above but not here keeps its view
         * reachable after unbind.
         */
        protected void unbind(T target) {
            target.contentView = null;
            target.systemTitle = null;
            target.recyclerView = null;
            target.bottomBtnLayout = null;
            target.payTextView = null;
            target.pageEmptyOrErrorView = null;
        }
    }
}
