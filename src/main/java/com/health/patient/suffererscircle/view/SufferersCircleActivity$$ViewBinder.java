/*
 * Looks up the seven views SufferersCircleActivity uses and returns an unbinder that nulls them.
 * These are the pull-to-refresh list, the guide prompt, the status view, and the empty-page
 * container with its title, icon and content. Each lookup goes through findRequiredView, so a
 * layout that lacks any of these ids fails at bind time rather than at first use.
 */
package com.health.patient.suffererscircle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;
import com.evtario.appbase.view.PageNullOrErrorView;

public class SufferersCircleActivity$$ViewBinder<T extends SufferersCircleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_material_list_view, "field 'mPullToRefreshMaterialListView'");
    target.mPullToRefreshMaterialListView = finder.castView(view, R.id.pull_to_refresh_material_list_view, "field 'mPullToRefreshMaterialListView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.prompt, "field 'prompt'");
    target.prompt = finder.castView(view, com.huabei.ligong.R.id.prompt, "field 'prompt'");
    view = finder.findRequiredView(source, com.seldafen.R.id.page_status_view, "field 'mPageNullOrErrorView'");
    target.mPageNullOrErrorView = finder.castView(view, com.seldafen.R.id.page_status_view, "field 'mPageNullOrErrorView'");
    // The empty-page container is stored as a plain View, so it needs no cast, while every other
    // field is cast to its own type.
    view = finder.findRequiredView(source, R.id.null_page, "field 'mNullPage'");
    target.mNullPage = view;
    // Title, icon and content are found from the same source as every other view, not by searching
    // inside mNullPage.
    view = finder.findRequiredView(source, com.seldafen.R.id.title, "field 'mNullPageTitle'");
    target.mNullPageTitle = finder.castView(view, com.seldafen.R.id.title, "field 'mNullPageTitle'");
    view = finder.findRequiredView(source, com.seldafen.R.id.icon, "field 'mNullPageIcon'");
    target.mNullPageIcon = finder.castView(view, com.seldafen.R.id.icon, "field 'mNullPageIcon'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.content, "field 'mNullPageContent'");
    target.mNullPageContent = finder.castView(view, com.huabei.ligong.R.id.content, "field 'mNullPageContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SufferersCircleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice throws instead of
      // clearing the fields twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, which drops the activity's references to the views.
     */
    protected void unbind(T target) {
      target.mPullToRefreshMaterialListView = null;
      target.prompt = null;
      target.mPageNullOrErrorView = null;
      target.mNullPage = null;
      target.mNullPageTitle = null;
      target.mNullPageIcon = null;
      target.mNullPageContent = null;
    }
  }
}
