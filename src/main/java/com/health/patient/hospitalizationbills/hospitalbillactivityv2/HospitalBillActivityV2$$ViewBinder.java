/*
 * ButterKnife binder for HospitalBillActivityV2. bind finds the pay-deposit button and the
 * hospital-information icon and attaches debouncing click listeners that call the activity's
 * gotoPayDeposit and gotoHospitalInformation. It returns an unbinder that keeps both views.
 * Unbinding removes the two listeners and is allowed only once.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class HospitalBillActivityV2$$ViewBinder<T extends HospitalBillActivityV2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the bound method so the failure shows which binding broke.
    view = finder.findRequiredView(source, R.id.pay_deposit_tv, "method 'gotoPayDeposit'");
    unbinder.payDepositView = view;
    // DebouncingOnClickListener ignores clicks that follow one still being handled, so a rapid
    // double tap does not start the action twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.gotoPayDeposit();
          }
        });
    view = finder.findRequiredView(source, R.id.query_hospital_info_icon, "method 'gotoHospitalInformation'");
    unbinder.queryHospitalInfoIconView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.gotoHospitalInformation();
          }
        });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HospitalBillActivityV2> implements Unbinder {
    private T target;

    View payDepositView;

    View queryHospitalInfoIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listeners drops the anonymous classes that hold the activity as target.
      payDepositView.setOnClickListener(null);
      queryHospitalInfoIconView.setOnClickListener(null);
    }
  }
}
