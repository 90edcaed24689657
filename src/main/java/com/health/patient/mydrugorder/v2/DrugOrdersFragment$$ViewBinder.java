/*
 * Binds the two views that DrugOrdersFragment adds to its base fragment's views, and releases them
 * on unbind. bind and InnerUnbinder both extend the base fragment's binder, so base-class fields
 * are handled by the superclass first.
 */
package com.health.patient.mydrugorder.v2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseFragment$$ViewBinder;
import com.huabei.ligong.R;

public class DrugOrdersFragment$$ViewBinder<T extends DrugOrdersFragment> extends DrugOrdersBaseFragment$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // super.bind runs first so the base fragment's fields are bound; the unbinder it returns
        // comes from createUnbinder below, which is why the cast to InnerUnbinder holds.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.bottom_btn_layout, "field 'bottomBtnLayout'");
        target.bottomBtnLayout = finder.castView(view, R.id.bottom_btn_layout, "field 'bottomBtnLayout'");
        view = finder.findRequiredView(source, R.id.pay_orders_for_others_view, "field 'payForOthersView'");
        target.payForOthersView = finder.castView(view, R.id.pay_orders_for_others_view, "field 'payForOthersView'");
        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DrugOrdersFragment> extends DrugOrdersBaseFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * After the base fields are cleared the two added fields are nulled too, so the fragment
         * keeps no references to views that are gone.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);

            target.bottomBtnLayout = null;
            target.payForOthersView = null;
        }
    }
}
