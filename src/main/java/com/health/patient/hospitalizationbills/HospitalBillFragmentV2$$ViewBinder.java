/*
 * Adds the record arrow to the parent fragment's Butter Knife binding. After the parent binds its
 * views, this finds the required arrow and routes debounced clicks to queryHospitalRecords. The
 * matching unbinder keeps the view so unbinding can clear that listener after the parent's own
 * cleanup.
 */
package com.health.patient.hospitalizationbills;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.huabei.ligong.R;

public class HospitalBillFragmentV2$$ViewBinder<T extends HospitalBillFragmentV2> extends HospitalBillParentFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The quoted text names the bound method in the error raised if the layout lacks this view.
    view = finder.findRequiredView(source, R.id.record_right_arrow_iv, "method 'queryHospitalRecords'");
    unbinder.recordRightArrowIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.queryHospitalRecords();
      }
    });
    return unbinder;
  }

  @Override protected HospitalBillFragmentV2$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new HospitalBillFragmentV2$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HospitalBillFragmentV2> extends HospitalBillParentFragment$$ViewBinder.InnerUnbinder<T> {
    View recordRightArrowIv;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing the listener drops the view's reference to the fragment.
      recordRightArrowIv.setOnClickListener(null);
    }
  }
}
