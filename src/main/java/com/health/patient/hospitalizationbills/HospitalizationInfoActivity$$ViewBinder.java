/*
 * Binds HospitalizationInfoActivity's four annotated view fields by resource id and clears them
 * again on unbind. bind looks up each id in the source, and the Finder fails if a required view is
 * absent. It then casts the view to the field's type, assigns it, and returns an InnerUnbinder
 * holding the target.
 */
package com.health.patient.hospitalizationbills;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;
import com.seldafen.widget.SystemTitle;

public class HospitalizationInfoActivity$$ViewBinder<T extends HospitalizationInfoActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.system_title, "field 'system_title'");
        target.system_title = finder.castView(view, R.id.system_title, "field 'system_title'");
        view = finder.findRequiredView(source, R.id.btn_hospital_bill, "field 'btn_hospital_bill'");
        target.btn_hospital_bill = finder.castView(view, R.id.btn_hospital_bill, "field 'btn_hospital_bill'");
        view = finder.findRequiredView(source, R.id.btn_hospital_report, "field 'btn_hospital_report'");
        target.btn_hospital_report = finder.castView(view, R.id.btn_hospital_report, "field 'btn_hospital_report'");
        view = finder.findRequiredView(source, R.id.hospital_info_list, "field 'hospital_info_list'");
        target.hospital_info_list = finder.castView(view, R.id.hospital_info_list, "field 'hospital_info_list'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HospitalizationInfoActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Single use: the target is dropped after its fields are cleared, so a second call throws
         * IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same four fields that bind assigned, so a field added to bind needs a matching
         * line here.
         */
        protected void unbind(T target) {
            target.system_title = null;
            target.btn_hospital_bill = null;
            target.btn_hospital_report = null;
            target.hospital_info_list = null;
        }
    }
}
