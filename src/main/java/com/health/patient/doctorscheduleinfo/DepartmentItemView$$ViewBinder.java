/*
 * Looks up the key and value TextViews of a DepartmentItemView by resource id and assigns them to
 * its fields. bind finds each required view in the source, casts it, and returns an InnerUnbinder
 * holding the target. unbind nulls both fields and drops the target, so calling it a second time
 * throws.
 */
package com.health.patient.doctorscheduleinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.health.im.R;

public class DepartmentItemView$$ViewBinder<T extends DepartmentItemView> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.key, "field 'mKeyTextView'");
		target.mKeyTextView = finder.castView(view, R.id.key, "field 'mKeyTextView'");
		view = finder.findRequiredView(source, R.id.value, "field 'mValueTextView'");
		target.mValueTextView = finder.castView(view, R.id.value, "field 'mValueTextView'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends DepartmentItemView> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A null target means the bindings were already released, so each unbinder works once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mKeyTextView = null;
			target.mValueTextView = null;
		}
	}
}
