/*
 * Binds four views of the sign-history screen onto the activity's fields and clears them again:
 * bind looks up each id in the given source, casts the view to the field's type and stores it, and
 * the returned unbinder later sets the same four fields back to null.
 */
package com.health.patient.signhistory.v.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;
import com.squareup.timessquare.CalendarPickerView;

// Generated code from Butter Knife. Do not modify!
public class SignDateActivity$$ViewBinder<T extends SignDateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id rather than returning null, and the quoted field name
    // goes into that failure's message.
    view = finder.findRequiredView(source, R.id.sign_title, "field 'mSignTitle'");
    target.mSignTitle = finder.castView(view, R.id.sign_title, "field 'mSignTitle'");
    view = finder.findRequiredView(source, R.id.sign, "field 'mCalendarPickerView'");
    target.mCalendarPickerView = finder.castView(view, R.id.sign, "field 'mCalendarPickerView'");
    view = finder.findRequiredView(source, R.id.front_month, "field 'mFrontMonth'");
    target.mFrontMonth = finder.castView(view, R.id.front_month, "field 'mFrontMonth'");
    view = finder.findRequiredView(source, R.id.back_month, "field 'mBackMonth'");
    target.mBackMonth = finder.castView(view, R.id.back_month, "field 'mBackMonth'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignDateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSignTitle = null;
      target.mCalendarPickerView = null;
      target.mFrontMonth = null;
      target.mBackMonth = null;
    }
  }
}
