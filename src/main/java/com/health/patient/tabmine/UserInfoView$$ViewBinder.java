/*
 * Connects a UserInfoView to its layout. bind finds the avatar, name, membership icon and
 * telephone views in the given source and casts each one into the matching target field. It also
 * gives the avatar a debounced click listener that calls the target's onUserAvatarClick. The
 * returned unbinder keeps the avatar view so that it can remove that listener later, and it can
 * only be unbound once.
 */
package com.health.patient.tabmine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class UserInfoView$$ViewBinder<T extends com.health.patient.tabmine.UserInfoView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is not in the source, so all four ids must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIv' and method 'onUserAvatarClick'");
    target.userAvatarIv = finder.castView(view, R.id.user_avatar_iv, "field 'userAvatarIv'");
    // Kept on the unbinder because unbind nulls the target field but still has to remove the
    // listener from this view.
    unbinder.userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.membership_icon_iv, "field 'membershipIconIv'");
    target.membershipIconIv = finder.castView(view, R.id.membership_icon_iv, "field 'membershipIconIv'");
    view = finder.findRequiredView(source, R.id.user_telephone_tv, "field 'userTelephoneTv'");
    target.userTelephoneTv = finder.castView(view, R.id.user_telephone_tv, "field 'userTelephoneTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.health.patient.tabmine.UserInfoView> implements Unbinder {
    private T target;

    View userAvatarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      userAvatarView.setOnClickListener(null);
      target.userAvatarIv = null;

      target.userNameTv = null;
      target.membershipIconIv = null;
      target.userTelephoneTv = null;
    }
  }
}
