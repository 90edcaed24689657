/*
 * Butter Knife binder that fills a PaymentChannelItemView's icon and name fields from its inflated
 * layout. It returns an unbinder that clears those fields again.
 */
package com.health.patient.newpaymentchannels.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class PaymentChannelItemView$$ViewBinder<T extends PaymentChannelItemView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both lookups are required, so a layout lacking either id fails during bind rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.payment_icon, "field 'payment_icon'");
    target.payment_icon = finder.castView(view, R.id.payment_icon, "field 'payment_icon'");
    view = finder.findRequiredView(source, R.id.payment_name, "field 'payment_name'");
    target.payment_name = finder.castView(view, R.id.payment_name, "field 'payment_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PaymentChannelItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; after the first call the target reference is dropped, so the view
      // is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.payment_icon = null;
      target.payment_name = null;
    }
  }
}
