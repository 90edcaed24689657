/*
 * Binds the activity's two view fields to views found in the layout and clears them again on
 * unbind. bind lets the parent binder handle its own fields first, then looks up the content and
 * list views; unbind clears the parent's fields first and then these two.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.health.im.R;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity$$ViewBinder;

public class FillInConditionActivity$$ViewBinder<T extends FillInConditionActivity> extends AbsPatientParentActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the parent's bind gets its unbinder from createUnbinder, which this
    // class overrides to return an InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name in its message if the layout lacks the id,
    // so a renamed id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.main_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.main_view, "field 'recyclerView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FillInConditionActivity> extends AbsPatientParentActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The fields are cleared after the parent's unbind so that nothing keeps the views after the
     * screen is gone.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.contentView = null;
      target.recyclerView = null;
    }
  }
}
