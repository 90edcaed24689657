/*
 * Binds the four views that DepartmentListAbstractFragment uses. Each one is looked up in the
 * source through Finder and cast into the target's field, and bind returns an Unbinder that sets
 * those same fields back to null. createUnbinder is a hook: a subclass binder can supply its own
 * unbinder that clears extra fields while still reusing this bind. bind must run before unbind,
 * and unbind can succeed only once per binding.
 */
package com.health.patient.waitingqueue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.health.patient.view.LinearLayoutSubClass;
import com.seldafen.R;

public class DepartmentListAbstractFragment$$ViewBinder<T extends DepartmentListAbstractFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable hook, so a subclass's bind that calls super.bind
    // gets back its own unbinder type and can cast it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent, so each field
    // set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.search_ll, "field 'mHeaderSearchView'");
    target.mHeaderSearchView = finder.castView(view, R.id.search_ll, "field 'mHeaderSearchView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.department_main_list, "field 'mMainListView'");
    target.mMainListView = finder.castView(view, com.huabei.ligong.R.id.department_main_list, "field 'mMainListView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.department_sub_list, "field 'mSubListView'");
    target.mSubListView = finder.castView(view, com.huabei.ligong.R.id.department_sub_list, "field 'mSubListView'");
    view = finder.findRequiredView(source, com.huabei.ligong.R.id.linearLayoutSubClass, "field 'mLinearLayoutSubClass'");
    target.mLinearLayoutSubClass = finder.castView(view, com.huabei.ligong.R.id.linearLayoutSubClass, "field 'mLinearLayoutSubClass'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DepartmentListAbstractFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of working on
      // a cleared reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled is what makes the guard above trip on any
      // repeat call.
      target = null;
    }

    /**
     * Subclass unbinders override this and call super, so these base fields are cleared along with
     * their own.
     */
    protected void unbind(T target) {
      target.mHeaderSearchView = null;
      target.mMainListView = null;
      target.mSubListView = null;
      target.mLinearLayoutSubClass = null;
    }
  }
}
