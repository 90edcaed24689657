/*
 * Finds the key and value text views in a row's view tree and stores them on the row's fields,
 * then returns an unbinder that sets both fields back to null. The unbinder can be used only once.
 */
package com.health.patient.paymentresult.v;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.health.im.R;

/**
 * Binds the key and value views of a section row.
 */
public class SectionItemView$$ViewBinder<T extends SectionItemView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both lookups are required views, so a row layout that lacks R.id.key or R.id.value fails
    // here; the quoted field name is the description passed along with the id.
    view = finder.findRequiredView(source, R.id.key, "field 'mKeyTextView'");
    target.mKeyTextView = finder.castView(view, R.id.key, "field 'mKeyTextView'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValueTextView'");
    target.mValueTextView = finder.castView(view, R.id.value, "field 'mValueTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SectionItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbind has run, target is null, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields drops the row's references to its text views after unbinding.
      target.mKeyTextView = null;
      target.mValueTextView = null;
    }
  }
}
