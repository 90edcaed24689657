/*
 * Shows the four views of a CommentItemView (the avatar image and the mobile, comment and date
 * text) by looking them up from a ButterKnife source, and returns an unbinder that clears them
 * again. bind looks up each id with findRequiredView, casts the result to the field's type, and
 * returns the InnerUnbinder that createUnbinder supplies.
 */
package com.health.patient.suffererscircle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.health.im.R;

public class CommentItemView$$ViewBinder<T extends CommentItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, com.huabei.ligong.R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, com.huabei.ligong.R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    return unbinder;
  }

  /**
   * Overridable hook, and bind always returns its result, so a subclass can supply its own
   * unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommentItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call ends up here and throws instead
      // of quietly doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.avatar = null;
      target.mobile = null;
      target.comment = null;
      target.date = null;
    }
  }
}
