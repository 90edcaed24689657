/*
 * Wires MineActivityV2HeaderView to its layout. bind looks up each child by resource id, stores it
 * in the target's matching field, and attaches click listeners that call the target's handler
 * methods. Each view that gets a listener is also kept in an InnerUnbinder, which bind returns.
 * Calling unbind on that object detaches those listeners and nulls the target's view fields, and
 * it may be called only once.
 */
package com.health.patient.membership;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.huabei.ligong.R;

public class MineActivityV2HeaderView$$ViewBinder<T extends com.health.patient.membership.MineActivityV2HeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind if the id is absent from source; the description names the
    // field and method that needed the view, for the error message.
    view = finder.findRequiredView(source, R.id.user_logged_out_tv, "field 'userLogOutLayoutTv' and method 'gotoLogin'");
    // castView converts the found View to the field's declared type, here TextView.
    target.userLogOutLayoutTv = finder.castView(view, R.id.user_logged_out_tv, "field 'userLogOutLayoutTv'");
    unbinder.loginView = view;
    // DebouncingOnClickListener drops a burst of repeat taps, so a quick double tap does not run
    // gotoLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoLogin();
      }
    });
    // This view and switch_treatment_card_layout both route to addOrSelectTreatmentCard, so either
    // one opens the card selection.
    view = finder.findRequiredView(source, R.id.add_treatment_card_tv, "field 'addTreatmentCardTv' and method 'addOrSelectTreatmentCard'");
    target.addTreatmentCardTv = finder.castView(view, R.id.add_treatment_card_tv, "field 'addTreatmentCardTv'");
    unbinder.addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addOrSelectTreatmentCard();
      }
    });
    view = finder.findRequiredView(source, R.id.simple_membership_info_card_view, "field 'membershipCardView'");
    target.membershipCardView = finder.castView(view, R.id.simple_membership_info_card_view, "field 'membershipCardView'");
    view = finder.findRequiredView(source, R.id.membership_info_detail_ll, "field 'membershipInfoDetailLl'");
    // The field is typed View, so the found view is assigned directly with no cast; the same holds
    // for membershipLevelLayout below.
    target.membershipInfoDetailLl = view;
    view = finder.findRequiredView(source, R.id.treat_people_name_tv, "field 'treatPeopleNameTv'");
    target.treatPeopleNameTv = finder.castView(view, R.id.treat_people_name_tv, "field 'treatPeopleNameTv'");
    view = finder.findRequiredView(source, R.id.level_icon_iv, "field 'levelIconIv'");
    target.levelIconIv = finder.castView(view, R.id.level_icon_iv, "field 'levelIconIv'");
    view = finder.findRequiredView(source, R.id.level_description_tv, "field 'levelDescriptionTv'");
    target.levelDescriptionTv = finder.castView(view, R.id.level_description_tv, "field 'levelDescriptionTv'");
    view = finder.findRequiredView(source, R.id.level_right_arrow_iv, "field 'levelRightArrowIv'");
    target.levelRightArrowIv = finder.castView(view, R.id.level_right_arrow_iv, "field 'levelRightArrowIv'");
    view = finder.findRequiredView(source, R.id.treatment_card_number_tv, "field 'treatmentCardNumberTv' and method 'showTreatmentCardInfo'");
    target.treatmentCardNumberTv = finder.castView(view, R.id.treatment_card_number_tv, "field 'treatmentCardNumberTv'");
    unbinder.cardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showTreatmentCardInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.treatment_card_balance_tv, "field 'treatmentCardBalanceTv'");
    target.treatmentCardBalanceTv = finder.castView(view, R.id.treatment_card_balance_tv, "field 'treatmentCardBalanceTv'");
    view = finder.findRequiredView(source, R.id.treatment_card_balance_unit_tv, "field 'treatmentCardBalanceUnitTv'");
    target.treatmentCardBalanceUnitTv = finder.castView(view, R.id.treatment_card_balance_unit_tv, "field 'treatmentCardBalanceUnitTv'");
    view = finder.findRequiredView(source, R.id.switch_treatment_card_layout, "field 'switchTreatmentCardLayout' and method 'addOrSelectTreatmentCard'");
    target.switchTreatmentCardLayout = finder.castView(view, R.id.switch_treatment_card_layout, "field 'switchTreatmentCardLayout'");
    unbinder.switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addOrSelectTreatmentCard();
      }
    });
    // The clicked view is forwarded to gotoLevelDescription, which reads the Boolean tag that the
    // header set on it.
    view = finder.findRequiredView(source, R.id.membership_level_ll, "field 'membershipLevelLayout' and method 'gotoLevelDescription'");
    target.membershipLevelLayout = view;
    unbinder.levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoLevelDescription(view);
      }
    });
    // recharge_tv and membership_balance_layout get listeners only; the target keeps no field for
    // them, so only the unbinder holds their references.
    view = finder.findRequiredView(source, R.id.recharge_tv, "method 'recharge'");
    unbinder.rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.recharge();
      }
    });
    view = finder.findRequiredView(source, R.id.membership_balance_layout, "method 'gotoMembershipBillActivity'");
    unbinder.billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoMembershipBillActivity();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a click listener, so those listeners can be
   * removed when the binding is released.
   */
  protected static class InnerUnbinder<T extends com.health.patient.membership.MineActivityV2HeaderView> implements Unbinder {
    private T target;

    View loginView;
    View addCardView;
    View cardNumberView;
    View switchView;
    View levelLayoutView;
    View rechargeView;
    View billView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is set to null next to clearing its field, so no view keeps a listener whose
     * body still refers to target.
     */
    protected void unbind(T target) {
      loginView.setOnClickListener(null);
      target.userLogOutLayoutTv = null;
      addCardView.setOnClickListener(null);
      target.addTreatmentCardTv = null;
      target.membershipCardView = null;
      target.membershipInfoDetailLl = null;
      target.treatPeopleNameTv = null;
      target.levelIconIv = null;
      target.levelDescriptionTv = null;
      target.levelRightArrowIv = null;
      cardNumberView.setOnClickListener(null);
      target.treatmentCardNumberTv = null;
      target.treatmentCardBalanceTv = null;
      target.treatmentCardBalanceUnitTv = null;
      switchView.setOnClickListener(null);
      target.switchTreatmentCardLayout = null;
      levelLayoutView.setOnClickListener(null);
      target.membershipLevelLayout = null;
      rechargeView.setOnClickListener(null);
      billView.setOnClickListener(null);
    }
  }
}
