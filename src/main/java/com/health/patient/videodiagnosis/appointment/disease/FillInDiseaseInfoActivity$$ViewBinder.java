/*
 * Binds FillInDiseaseInfoActivity's content view, view pager and next-step button to its fields,
 * and routes button taps to onNextClick. The returned Unbinder reverses this work.
 * findRequiredView fails when an id is missing from the layout, and castView fails when the found
 * view has the wrong type.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.health.im.R;

public class FillInDiseaseInfoActivity$$ViewBinder<T extends FillInDiseaseInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = view;
        view = finder.findRequiredView(source, com.huabei.ligong.R.id.disease_info_view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, com.huabei.ligong.R.id.disease_info_view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.button_text_view, "field 'nextStepView' and method 'onNextClick'");
        target.nextStepView = finder.castView(view, R.id.button_text_view, "field 'nextStepView'");
        // Kept on the unbinder so the click listener can still be removed during unbind, after the
        // target's field has been cleared.
        unbinder.nextStepView = view;
        // A debouncing listener, so rapid repeated taps do not call onNextClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FillInDiseaseInfoActivity> implements Unbinder {
        private T target;
        View nextStepView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is single-use: a second call throws, because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears all three fields and detaches the click listener, so the view no longer calls
         * back into the activity.
         */
        protected void unbind(T target) {
            target.contentView = null;
            target.viewPager = null;
            nextStepView.setOnClickListener(null);
            target.nextStepView = null;
        }
    }
}
