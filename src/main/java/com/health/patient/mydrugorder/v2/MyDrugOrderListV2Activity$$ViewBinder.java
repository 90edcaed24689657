/*
 * Binds the four view fields of MyDrugOrderListV2Activity from its layout, and clears them again
 * later. bind looks up each id through the Finder, casts the view to the field's type and stores
 * it on the target. It then returns an InnerUnbinder holding that target, and calling unbind on it
 * nulls the same four fields.
 */
package com.health.patient.mydrugorder.v2;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;

public class MyDrugOrderListV2Activity$$ViewBinder<T extends MyDrugOrderListV2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned once every field is set. If a required view is
    // missing, findRequiredView fails, and the quoted field name says which one.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.drug_order_tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.drug_order_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.drug_order_view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.drug_order_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, com.seldafen.R.id.content_layout, "field 'contentView'");
    // No cast is needed here because the field is declared as a plain View.
    target.contentView = view;
    view = finder.findRequiredView(source, com.seldafen.R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    target.pageEmptyOrErrorView = (PageNullOrErrorView) finder.castView(view, com.seldafen.R.id.page_status_view, "field 'pageEmptyOrErrorView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyDrugOrderListV2Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is protected so a subclass unbinder can clear more fields; it nulls exactly the fields
     * that bind set.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.contentView = null;
      target.pageEmptyOrErrorView = null;
    }
  }
}
