/*
 * Connects a MembershipInfoView to its layout. bind looks up each required child view by resource
 * id in the source and stores it into the matching field of the target. It also attaches click
 * listeners that forward taps to the target's handler methods. Each view that gets a listener is
 * also recorded in an InnerUnbinder, which bind returns so that one later unbind call can detach
 * all listeners and null all of the target's view fields. bind must run before any target field is
 * read.
 */
package com.health.patient.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

/**
 * Generic over T so subclasses of MembershipInfoView bind through the same code; every lookup uses
 * findRequiredView, so a layout lacking any of these ids fails inside bind instead of leaving a
 * null field.
 */
public class MembershipInfoView$$ViewBinder<T extends MembershipInfoView>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each view given a listener can be recorded in it as
        // binding proceeds; createUnbinder is the hook through which a subclass can supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = finder.findRequiredView(source, R.id.user_not_logged_in_layout,
                "field 'userNotLoggedInLayout' and method 'gotoLogin'");
        target.userNotLoggedInLayout = finder.castView(view,
                R.id.user_not_logged_in_layout,
                "field 'userNotLoggedInLayout'");
        // Recorded because unbind must reach this view again to clear its listener, independent of
        // the target field it nulls.
        unbinder.userNotLoggedInLayoutView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap starts the
        // login flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoLogin();
            }
        });
        // This layout and switch_treatment_card_layout both route to addOrSelectTreatmentCard,
        // each through its own listener instance.
        view = finder.findRequiredView(source, R.id.add_treatment_card_layout,
                "field 'addTreatmentCardLayout' and method 'addOrSelectTreatmentCard'");
        target.addTreatmentCardLayout = finder.castView(view,
                R.id.add_treatment_card_layout,
                "field 'addTreatmentCardLayout'");
        unbinder.addTreatmentCardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrSelectTreatmentCard();
            }
        });
        // Display-only views from here on get a target field but no listener and no unbinder
        // entry.
        view = finder.findRequiredView(source, R.id.membership_info_has_card_layout,
                "field 'membershipInfoHasCardLayout'");
        target.membershipInfoHasCardLayout = finder.castView(view,
                R.id.membership_info_has_card_layout,
                "field 'membershipInfoHasCardLayout'");
        view = finder.findRequiredView(source, R.id.treat_people_name,
                "field 'treatPeopleNameTv'");
        target.treatPeopleNameTv = finder.castView(view,
                R.id.treat_people_name, "field 'treatPeopleNameTv'");
        view = finder.findRequiredView(source, R.id.relationship,
                "field 'relationshipTv'");
        target.relationshipTv = finder.castView(view, R.id.relationship,
                "field 'relationshipTv'");
        // The card number text and treatment_card_icon both open showTreatmentCardInfo.
        view = finder.findRequiredView(source, R.id.treatment_card_number,
                "field 'treatmentCardNumberTv' and method 'showTreatmentCardInfo'");
        target.treatmentCardNumberTv = finder.castView(view,
                R.id.treatment_card_number,
                "field 'treatmentCardNumberTv'");
        unbinder.treatmentCardNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTreatmentCardInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.card_build_date,
                "field 'cardBuildDateTv'");
        target.cardBuildDateTv = finder.castView(view, R.id.card_build_date,
                "field 'cardBuildDateTv'");
        view = finder.findRequiredView(source, R.id.level_icon,
                "field 'levelIconIv'");
        target.levelIconIv = finder.castView(view, R.id.level_icon,
                "field 'levelIconIv'");
        view = finder.findRequiredView(source, R.id.level_description,
                "field 'levelDescriptionTv'");
        target.levelDescriptionTv = finder.castView(view, R.id.level_description,
                "field 'levelDescriptionTv'");
        view = finder.findRequiredView(source, R.id.membership_card_balance,
                "field 'membershipCardBalanceTv'");
        target.membershipCardBalanceTv = finder.castView(view,
                R.id.membership_card_balance,
                "field 'membershipCardBalanceTv'");
        view = finder.findRequiredView(source, R.id.membership_card_balance_unit,
                "field 'membershipCardBalanceUnitTv'");
        target.membershipCardBalanceUnitTv = finder.castView(view,
                R.id.membership_card_balance_unit,
                "field 'membershipCardBalanceUnitTv'");
        view = finder.findRequiredView(source, R.id.switch_treatment_card_layout,
                "field 'switchTreatmentCardLayout' and method 'addOrSelectTreatmentCard'");
        target.switchTreatmentCardLayout = finder.castView(view,
                R.id.switch_treatment_card_layout,
                "field 'switchTreatmentCardLayout'");
        unbinder.switchTreatmentCardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrSelectTreatmentCard();
            }
        });
        view = finder.findRequiredView(source, R.id.membership_level_right_part_layout,
                "field 'membershipLevelRightPartLayout' and method 'gotoLevelDescription'");
        // No castView here because the target field is declared as plain View, so the found view
        // is assigned as is.
        target.membershipLevelRightPartLayout = view;
        unbinder.membershipLevelRightPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The only handler that receives the clicked view, which gotoLevelDescription uses
                // to read the Boolean tag written by refreshLevelUI.
                target.gotoLevelDescription(p0);
            }
        });
        // Method-only binding: the target has no field for this id, so the unbinder field is the
        // sole reference kept to the view.
        view = finder.findRequiredView(source, R.id.treatment_card_icon,
                "method 'showTreatmentCardInfo'");
        unbinder.treatmentCardIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTreatmentCardInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.recharge,
                "method 'recharge'");
        unbinder.rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recharge();
            }
        });
        view = finder.findRequiredView(source, R.id.membership_balance_layout,
                "method 'gotoMembershipBillActivity'");
        unbinder.membershipBalanceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMembershipBillActivity();
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory; whatever it returns must be an InnerUnbinder, because bind writes that
     * class's package-level view fields directly.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target together with each view that received a listener; a null target doubles as
     * the flag that bindings are already cleared.
     */
    protected static class InnerUnbinder<T extends MembershipInfoView>
            implements Unbinder {
        private T target;
        View userNotLoggedInLayoutView;
        View addTreatmentCardLayoutView;
        View treatmentCardNumberView;
        View switchTreatmentCardLayoutView;
        View membershipLevelRightPartView;
        View treatmentCardIconView;
        View rechargeView;
        View membershipBalanceLayoutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of touching
            // released views.
            if (target == null) throw new IllegalStateException(
                    "Bindings already cleared.");
            // The per-view work happens in the protected overload first; target is nulled only
            // afterwards, so this unbinder stops holding the view.
            unbind(target);
            target = null;
        }

        /**
         * Clears each listener through the unbinder's own view references and nulls every target
         * field, so after this no bound view keeps a listener pointing back at the target.
         */
        protected void unbind(T target) {
            userNotLoggedInLayoutView.setOnClickListener(null);
            target.userNotLoggedInLayout = null;
            addTreatmentCardLayoutView.setOnClickListener(null);
            target.addTreatmentCardLayout = null;
            target.membershipInfoHasCardLayout = null;
            target.treatPeopleNameTv = null;
            target.relationshipTv = null;
            treatmentCardNumberView.setOnClickListener(null);
            target.treatmentCardNumberTv = null;
            target.cardBuildDateTv = null;
            target.levelIconIv = null;
            target.levelDescriptionTv = null;
            target.membershipCardBalanceTv = null;
            target.membershipCardBalanceUnitTv = null;
            switchTreatmentCardLayoutView.setOnClickListener(null);
            target.switchTreatmentCardLayout = null;
            membershipLevelRightPartView.setOnClickListener(null);
            target.membershipLevelRightPartLayout = null;
            treatmentCardIconView.setOnClickListener(null);
            rechargeView.setOnClickListener(null);
            membershipBalanceLayoutView.setOnClickListener(null);
        }
    }
}
