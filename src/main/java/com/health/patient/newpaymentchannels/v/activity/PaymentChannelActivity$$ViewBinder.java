/*
 * Butter Knife binder for PaymentChannelActivity. It looks up the countdown text, the spacer above
 * it and the LinearLayout that receives the channel rows, and assigns them to the activity's
 * fields. It returns an unbinder that nulls all three again.
 */
package com.health.patient.newpaymentchannels.v.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.seldafen.R;

public class PaymentChannelActivity$$ViewBinder<T extends PaymentChannelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The countdown id comes from com.seldafen.R while the other two come from com.huabei.ligong.R,
    // matching the fields in the activity.
    view = finder.findRequiredView(source, R.id.count_down, "field 'countDown'");
    target.countDown = finder.castView(view, R.id.count_down, "field 'countDown'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.top_span, "field 'topSpan'");
    // topSpan is kept as a plain View, so this lookup needs no cast.
    target.topSpan = view;
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.counseling_price_settings_view, "field 'channelListView'");
    target.channelListView = finder.castView(view, com.huabei.ligong.R.id.counseling_price_settings_view, "field 'channelListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PaymentChannelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because the first call already cleared the
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.countDown = null;
      target.topSpan = null;
      target.channelListView = null;
    }
  }
}
