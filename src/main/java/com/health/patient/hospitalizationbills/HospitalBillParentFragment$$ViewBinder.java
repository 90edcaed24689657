/*
 * Binds HospitalBillParentFragment's views for ButterKnife. bind looks up each required view in
 * source and assigns it to the matching package-visible field. It also hooks the date text to
 * switchDate and the info icon to queryPatientBasicInfo through debounced click listeners. The
 * returned InnerUnbinder keeps the two clickable views, so unbind can detach their listeners and
 * null every bound field.
 */
package com.health.patient.hospitalizationbills;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.huabei.ligong.R;
import com.peldavan.materialList.view.ExpandableHeightListView;

public class HospitalBillParentFragment$$ViewBinder<T extends HospitalBillParentFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound view
    // tree, so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.record_right_arrow_iv, "field 'openHospitalRecordsView'");
    target.openHospitalRecordsView = view;
    // The patient name id comes from com.health.im's R class, not this module's.
    view = finder.findRequiredView(source, com.health.im.R.id.patient_name, "field 'patientNameTv'");
    target.patientNameTv = finder.castView(view, com.health.im.R.id.patient_name, "field 'patientNameTv'");
    view = finder.findRequiredView(source, R.id.bill_date_tv, "field 'billDateTv' and method 'switchDate'");
    target.billDateTv = finder.castView(view, R.id.bill_date_tv, "field 'billDateTv'");
    // The view is also kept on the unbinder, so unbind can remove its click listener without
    // reading the target's fields.
    unbinder.billDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchDate();
      }
    });
    view = finder.findRequiredView(source, R.id.expandable_height_list_view, "field 'summaryListView'");
    target.summaryListView = finder.castView(view, R.id.expandable_height_list_view, "field 'summaryListView'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'billListView'");
    target.billListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'billListView'");
    view = finder.findRequiredView(source, R.id.bill_footer_tv, "field 'footerTv'");
    target.footerTv = finder.castView(view, R.id.bill_footer_tv, "field 'footerTv'");
    // The info icon has no field on the fragment; its only binding is the click listener, so the
    // unbinder alone holds the view.
    view = finder.findRequiredView(source, R.id.query_hospital_info_icon, "method 'queryPatientBasicInfo'");
    unbinder.queryHospitalInfoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.queryPatientBasicInfo();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HospitalBillParentFragment> implements Unbinder {
    private T target;

    View billDateTvView;

    View queryHospitalInfoIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      billDateTvView.setOnClickListener(null);
      target.openHospitalRecordsView = null;
      target.patientNameTv = null;
      target.billDateTv = null;
      target.summaryListView = null;
      target.billListView = null;
      target.footerTv = null;
      queryHospitalInfoIconView.setOnClickListener(null);
    }
  }
}
