/*
 * Binds the views of MyDrugOrderListActivity's layout to its annotated fields and clears them
 * again. bind looks up each required view ID in source through the Finder, casts it to the field's
 * type and assigns it to the activity's fields. It then returns an InnerUnbinder that holds the
 * activity until unbind sets those same fields back to null.
 */
package com.health.patient.mydrugorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;

public class MyDrugOrderListActivity$$ViewBinder<T extends MyDrugOrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; it only stores the target, and bind returns it
    // after every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookups fail with the quoted field description when the ID is missing from the
    // layout, so a layout change shows up here rather than as a later null.
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'mPullToRefreshRecycleView'");
    target.mPullToRefreshRecycleView = (PullToRefreshMaterialListView) finder.castView(view, R.id.order_list_view, "field 'mPullToRefreshRecycleView'");
    view = finder.findRequiredView(source, com.seldafen.R.id.page_status_view, "field 'mPageNullOrErrorView'");
    target.mPageNullOrErrorView = (PageNullOrErrorView) finder.castView(view, com.seldafen.R.id.page_status_view, "field 'mPageNullOrErrorView'");
    // No castView call here because mEmptyView is declared as a plain View.
    view = finder.findRequiredView(source, com.health.im.R.id.empty_view_include, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, com.health.im.R.id.none_tv, "field 'mEmptyPromptTextView'");
    target.mEmptyPromptTextView = (TextView) finder.castView(view, com.health.im.R.id.none_tv, "field 'mEmptyPromptTextView'");
    view = finder.findRequiredView(source, com.health.im.R.id.none_iv, "field 'mEmptyPromptImageView'");
    target.mEmptyPromptImageView = (ImageView) finder.castView(view, com.health.im.R.id.none_iv, "field 'mEmptyPromptImageView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyDrugOrderListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently running again, because target was set to
      // null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be released after unbinding.
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned; a field added to bind must also be
     * cleared here.
     */
    protected void unbind(T target) {
      target.mPullToRefreshRecycleView = null;
      target.mPageNullOrErrorView = null;
      target.mEmptyView = null;
      target.mEmptyPromptTextView = null;
      target.mEmptyPromptImageView = null;
    }
  }
}
