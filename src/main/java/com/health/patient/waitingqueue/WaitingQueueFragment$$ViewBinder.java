/*
 * Extends the base binder for WaitingQueueFragment. super.bind fills the four shared fields, then
 * seven more views are looked up and stored. createUnbinder is overridden so that super.bind
 * builds this class's InnerUnbinder. Its unbind clears the base fields and then the seven added
 * here.
 */
package com.health.patient.waitingqueue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

public class WaitingQueueFragment$$ViewBinder<T extends WaitingQueueFragment> extends DepartmentListAbstractFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because super.bind obtains its unbinder from the createUnbinder override
    // below, so the object is this subclass's InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'mPageNullOrErrorView'");
    target.mPageNullOrErrorView = finder.castView(view, R.id.page_status_view, "field 'mPageNullOrErrorView'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentView'");
    // mContentView and mPromptView are plain View fields, so the found view is stored without
    // castView.
    target.mContentView = view;
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.update_time, "field 'mUpdateTimeView'");
    target.mUpdateTimeView = finder.castView(view, com.huabei.ligong.R.id.update_time, "field 'mUpdateTimeView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.waiting_queue_prompt_layout, "field 'mPromptView'");
    target.mPromptView = view;
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.prompt_icon, "field 'mPromptIconView'");
    target.mPromptIconView = finder.castView(view, com.huabei.ligong.R.id.prompt_icon, "field 'mPromptIconView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.prompt_text, "field 'mPromptTextView'");
    target.mPromptTextView = finder.castView(view, com.huabei.ligong.R.id.prompt_text, "field 'mPromptTextView'");
    view = finder.findRequiredView(source, R.id.search_ex_edit_text, "field 'mSearchTextView'");
    target.mSearchTextView = finder.castView(view, R.id.search_ex_edit_text, "field 'mSearchTextView'");
    return unbinder;
  }

  @Override
  protected WaitingQueueFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    // Returning the subclass unbinder is what makes the cast in bind valid and brings the extra
    // fields into unbinding.
    return new WaitingQueueFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WaitingQueueFragment> extends DepartmentListAbstractFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then the seven bound here; the outer unbind nulls
      // target afterwards.
      super.unbind(target);
      target.mPageNullOrErrorView = null;
      target.mContentView = null;
      target.mUpdateTimeView = null;
      target.mPromptView = null;
      target.mPromptIconView = null;
      target.mPromptTextView = null;
      target.mSearchTextView = null;
    }
  }
}
