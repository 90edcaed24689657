/*
 * Binds and unbinds the fragment's page status view for Butter Knife, on top of the base
 * fragment's binder. The parent binds its own views first, then one required view is looked up;
 * the matching unbinder clears that field after the parent clears its own.
 */
package com.health.patient.membership.bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseFragment$$ViewBinder;
import com.huabei.ligong.R;

public class MembershipBillFragment$$ViewBinder<T extends MembershipBillFragment> extends AbsPatientPagingLoadBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so the parent builds this
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.page_empty_or_error_layout, "field 'pageStatusLayout'");
    target.pageStatusLayout = view;

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MembershipBillFragment> extends AbsPatientPagingLoadBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.pageStatusLayout = null;
    }
  }
}
