/*
 * Binds the card selection activity's views with Butterknife on top of the parent activity's
 * bindings. bind finds the content layout, the recycler view and the sign button by id, stores
 * them in the activity's fields, and sends button clicks to signDoctor. The inner unbinder keeps
 * the button view so that unbind can clear its listener and null the fields after the parent has
 * unbound its own.
 */
package com.health.patient.binhai.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.health.patient.videodiagnosis.common.AbsPatientParentActivity$$ViewBinder;
import com.huabei.ligong.R;

public class SelectBHMembershipCardActivity$$ViewBinder<T extends SelectBHMembershipCardActivity> extends AbsPatientParentActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed id shows up as soon as the activity binds.
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
    view = finder.findRequiredView(source, com.health.im.R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.health.im.R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.health.im.R.id.button_text_view, "field 'signBtn' and method 'signDoctor'");
    target.signBtn = finder.castView(view, com.health.im.R.id.button_text_view, "field 'signBtn'");
    unbinder.signBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens the confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signDoctor();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectBHMembershipCardActivity> extends AbsPatientParentActivity$$ViewBinder.InnerUnbinder<T> {
    View signBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.contentLl = null;
      target.recyclerView = null;
      // The button is reached through the kept view so that its listener stops referring back to
      // the activity, even though the field is nulled on the next line.
      signBtnView.setOnClickListener(null);
      target.signBtn = null;
    }
  }
}
