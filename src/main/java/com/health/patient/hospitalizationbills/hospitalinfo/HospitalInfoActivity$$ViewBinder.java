/*
 * Binds the views of the hospitalization info screen into HospitalInfoActivity fields and clears
 * them again. bind looks up each required view in the given source, casts it to the field's type
 * and returns an Unbinder holding the activity; calling unbind on it nulls the same nine fields.
 * The field lists in bind and in InnerUnbinder.unbind have to stay in step, or a view would stay
 * referenced after unbinding.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;
import com.seldafen.widget.SystemTitle;

public class HospitalInfoActivity$$ViewBinder<T extends HospitalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through createUnbinder, so a subclass can supply
    // its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when a required view is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.system_title, "field 'systemTitle'");
    target.systemTitle = finder.castView(view, R.id.system_title, "field 'systemTitle'");
    view = finder.findRequiredView(source, R.id.hospital_report, "field 'hospitalReport'");
    target.hospitalReport = finder.castView(view, R.id.hospital_report, "field 'hospitalReport'");
    view = finder.findRequiredView(source, R.id.hospital_bill, "field 'hospitalBill'");
    target.hospitalBill = finder.castView(view, R.id.hospital_bill, "field 'hospitalBill'");
    view = finder.findRequiredView(source, R.id.hospital_deposit, "field 'hospitalDeposit'");
    target.hospitalDeposit = finder.castView(view, R.id.hospital_deposit, "field 'hospitalDeposit'");
    view = finder.findRequiredView(source, R.id.selector_title, "field 'mSelectorTitleView'");
    target.mSelectorTitleView = finder.castView(view, R.id.selector_title, "field 'mSelectorTitleView'");
    view = finder.findRequiredView(source, R.id.span_line, "field 'spanLine'");
    target.spanLine = finder.castView(view, R.id.span_line, "field 'spanLine'");
    // The pager's id comes from another module's R class, unlike the other views.
    view = finder.findRequiredView(source, com.health.im.R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, com.health.im.R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HospitalInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the target reference is dropped after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields releases the views, so the activity no longer holds them once the
     * bindings are cleared.
     */
    protected void unbind(T target) {
      target.systemTitle = null;
      target.hospitalReport = null;
      target.hospitalBill = null;
      target.hospitalDeposit = null;
      target.mSelectorTitleView = null;
      target.spanLine = null;
      target.mPager = null;
      target.tv1 = null;
      target.tv2 = null;
    }
  }
}
