/*
 * Adds the count-down TextView to the parent activity's bindings. bind lets the parent bind its
 * fields first, then finds R.id.count_down and casts it into countDown. createUnbinder returns
 * this subclass's InnerUnbinder, whose unbind clears countDown after the parent's fields.
 */
package com.health.patient.doctorscheduleinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldafen.R;

public class NewDoctorScheduleInfoActivity$$ViewBinder<T extends NewDoctorScheduleInfoActivity> extends AbsDoctorScheduleInfoActivity$$ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast relies on the parent's bind having built its unbinder through the overridden
		// createUnbinder.
		InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.count_down, "field 'countDown'");
		target.countDown = finder.castView(view, R.id.count_down, "field 'countDown'");
		return unbinder;
	}

	@Override protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends NewDoctorScheduleInfoActivity> extends AbsDoctorScheduleInfoActivity$$ViewBinder.InnerUnbinder<T> {
		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override protected void unbind(T target) {
			super.unbind(target);
			target.countDown = null;
		}
	}
}
