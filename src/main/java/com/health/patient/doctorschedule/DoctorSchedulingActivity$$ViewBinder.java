/*
 * ButterKnife binder for DoctorSchedulingActivity. bind finds the panel, avatar and name views in
 * source and assigns them to the activity's fields. The unbinder it returns sets those same three
 * fields back to null.
 */
package com.health.patient.doctorschedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.health.im.R;

public class DoctorSchedulingActivity$$ViewBinder<T extends DoctorSchedulingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent. castView
    // reports that description when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.doctor_info, "field 'mDoctorPanel'");
    target.mDoctorPanel = finder.castView(view, R.id.doctor_info, "field 'mDoctorPanel'");
    // The avatar id comes from the app's R class, while the panel and name ids come from the IM
    // module's R class, matching the activity's @BindView annotations.
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.doctor_avatar, "field 'mDoctorAvatar'");
    target.mDoctorAvatar = finder.castView(view, com.huabei.ligong.R.id.doctor_avatar, "field 'mDoctorAvatar'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'mDoctorName'");
    target.mDoctorName = finder.castView(view, R.id.doctor_name, "field 'mDoctorName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DoctorSchedulingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws. After the first one, target is set to null, so the binder no
      // longer references the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDoctorPanel = null;
      target.mDoctorAvatar = null;
      target.mDoctorName = null;
    }
  }
}
