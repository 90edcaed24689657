/*
 * Binds RecyclerSummaryActivity's pull-to-refresh list field and network prompt field to views
 * found in the given source. Returns an unbinder that clears both fields again.
 */
package com.health.patient.tabsummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class RecyclerSummaryActivity$$ViewBinder<T extends com.health.patient.tabsummary.RecyclerSummaryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the id, so every
    // subclass layout must contain both ids.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecycleView'");
    target.mPullToRefreshRecycleView = finder.castView(view, R.id.pull_to_refresh_recycler_view, "field 'mPullToRefreshRecycleView'");
    view = finder.findRequiredView(source, R.id.network_disconnected_prompt, "field 'mNetworkPromptView'");
    target.mNetworkPromptView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.health.patient.tabsummary.RecyclerSummaryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields lets the views be released while the activity object lives on.
      target.mPullToRefreshRecycleView = null;
      target.mNetworkPromptView = null;
    }
  }
}
